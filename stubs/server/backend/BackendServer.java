/*
 * Serves a small HTTP API on the loopback address, keeps its state in one in-memory JSON tree, and
 * records every request so a caller can inspect it afterwards. Requests under API are parsed from
 * URL-encoded or multipart bodies into a Received, logged, and then answered by answer(), which
 * runs under the server's lock and passes the request to a handler that reads or changes that
 * tree; every answer has HTTP status 200 and carries its outcome in a status flag. Files sent with
 * a request are kept and served back under /brand/uploads/, and any path under /brand/assets/
 * returns a solid-colour PNG generated on the fly. The constructor sets url before it calls
 * reset(), because reset() puts that address in place of {server} in the seed file. failNext()
 * makes the next call on a path, and only that call, return a refusal.
 */
package backend;

// Stands for the app's REST backend (POST .../brand/api/v1/<path>, see com.dorrinor.core.remote.ApiService):
// a small working replacement on this machine, plain JDK HTTP server, data from seed.json beside this file.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** The system property the app's RetrofitClient reads to find this server. */
    public static final String CLIENT_PROPERTY = "dorrinor.server";
    public static final String API = "/brand/api/v1/";
    static final int CATEGORY_PAGE = 3;
    static final int PRODUCT_PAGE = 9;

    /** One request as it arrived: its path under API, its form fields or text parts, its file parts. */
    public static class Received {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public String authorization;
        public String contentType;

        Received(String path) {
            this.path = path;
        }

        public String field(String name) {
            return fields.get(name);
        }
    }

    /** A file part; an empty one (filename "", no bytes) stands for "no file". */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public boolean isEmpty() {
            return filename.isEmpty() && bytes.length == 0;
        }
    }

    private final HttpServer http;
    private final String url;
    private final Gson gson = new Gson();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    private final Map<String, String[]> failNext = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private JsonObject data;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Starts a server and points the app (RetrofitClient) at it. */
    public static BackendServer startForApp(int port) throws IOException {
        BackendServer server = start(port);
        System.setProperty(CLIENT_PROPERTY, server.url());
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 7000);
        System.out.println("backend listening on " + server.url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed data; uploads and the request log are dropped. */
    public synchronized void reset() throws IOException {
        String path = System.getProperty("backend.seed", "stubs/server/seed.json");
        String seed = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(seed.replace("{server}", url)).getAsJsonObject();
        uploads.clear();
        received.clear();
        failNext.clear();
    }

    /** The live data the server holds (users, businesses, categories, states, packages, settings, ...). */
    public JsonObject data() {
        return data;
    }

    /** Every request received since the last reset, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request received on a path (e.g. "users/addUser"), or null. */
    public Received last(String path) {
        List<Received> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) return all.get(i);
        }
        return null;
    }

    /** Requests being answered right now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Refuses the next call on path with this message and error {field: message} (for tests of error paths). */
    public synchronized void failNext(String path, String message, String field) {
        failNext.put(path, new String[]{message, field});
    }

    public synchronized JsonObject findUserByMobile(String mobileNumber) {
        return find(data.getAsJsonArray("users"), "mobile_number", mobileNumber);
    }

    public synchronized List<JsonObject> businessesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("businesses")) {
            if (str(e.getAsJsonObject(), "user_id").equals(userId)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(API)) {
                Received request = new Received(path.substring(API.length()).trim());
                request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
                request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                readBody(exchange, request);
                received.add(request);
                JsonObject answer;
                synchronized (this) {
                    answer = "POST".equals(exchange.getRequestMethod()) ? answer(request)
                            : refusal("Method not allowed", null, null);
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/brand/uploads/")) {
                Upload upload;
                synchronized (this) {
                    upload = uploads.get(path.substring("/brand/uploads/".length()));
                }
                if (upload == null) send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, upload.contentType, upload.bytes);
            } else if (path.startsWith("/brand/assets/")) {
                send(exchange, 200, "image/png", placeholder(path));
            } else if (path.equals("/remote_config")) {
                String file = System.getProperty("backend.remote_config", "stubs/server/remote_config.json");
                String config = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8).replace("{server}", url);
                send(exchange, 200, "application/json; charset=utf-8", config.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/json/")) {
                JsonElement location;
                synchronized (this) {
                    location = data.get("location");
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(location).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/brand/pages/")) {
                String name = path.substring("/brand/pages/".length());
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void readBody(HttpExchange exchange, Received request) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = request.contentType == null ? "" : request.contentType;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                request.fields.put(name, value);
            }
        } else if (type.startsWith("multipart/form-data")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) readParts(body, type.substring(b + 9).replace("\"", "").trim(), request);
        }
    }

    // multipart/form-data: text parts become fields, parts with a filename become files.
    private static void readParts(byte[] body, String boundary, Received request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (name != null) {
                if (filename == null) {
                    request.fields.put(name, new String(content, StandardCharsets.UTF_8));
                } else {
                    String partType = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) partType = line.substring(13).trim();
                    }
                    request.files.put(name, new Upload(filename, partType, content));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(param + "=")) return p.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // A blank solid-colour PNG, one colour per path.
    private synchronized byte[] placeholder(String path) {
        return placeholders.computeIfAbsent(path, p -> png(300, 300, 0xA0A0A0 | (p.hashCode() & 0x5F5F5F)));
    }

    static byte[] png(int width, int height, int rgb) {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) raw.write(row, 0, row.length);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(header, 0, width);
        putInt(header, 4, height);
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] length = new byte[4];
        putInt(length, 0, body.length);
        out.writeBytes(length);
        CRC32 crc = new CRC32();
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(name);
        crc.update(body);
        out.writeBytes(name);
        out.writeBytes(body);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.writeBytes(sum);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    // ---------------------------------------------------------------- the API

    private JsonObject answer(Received r) {
        String[] fail = failNext.remove(r.path);
        if (fail != null) return refusal(fail[0], fail[1], fail[0]);
        switch (r.path) {
            case "users/check_mobile_number": return checkMobileNumber(r);
            case "users/addUser": return addUser(r);
            case "users/update_profile": return updateProfile(r);
            case "users/mobile_number": return ok("Support number", obj("mobile_number", str(settings(), "support_number")));
            case "users/addDigitalUser": return addDigitalUser(r);
            case "users/signout": return signOut(r);
            case "users/state_list": return ok("State list", obj("state_list", data.get("states")));
            case "users/update_state_id": return updateState(r);
            case "users/is_state_added": return isStateAdded(r);
            case "users/user_image_list": return userImageList(r);
            case "users/transaction_status": return transactionStatus(r);
            case "category/list_category": return listCategory(r);
            case "category/product_list": return productList(r);
            case "category/get_business_category_list":
                return ok("Business categories", obj("business_category_list", category("4").get("sub_category")));
            case "category/get_business_sub_category_list": return businessSubCategory(r);
            case "search": return search(r);
            case "business/get_business_list": return businessList(r);
            case "business/add_business": return saveBusiness(r, null);
            case "business/edit_business": return saveBusiness(r, r.field("business_id"));
            case "business/delete_business": return deleteBusiness(r);
            case "subscription/check_business_count":
                return ok("Business count", obj("business_count", businessesOf(value(r, "user_id")).size()));
            case "subscription/list_subscription": return ok("Subscription list", obj("subscription_list", data.get("packages")));
            case "subscription/add_subscription": return addSubscription(r);
            case "subscription/check_subscription": return checkSubscription(r);
            case "subscription/login_image": return ok("Settings", obj("login_image", str(settings(), "login_image")));
            case "notification/notification_list": return notificationList(r);
            default: return refusal("Unknown path " + r.path, null, null);
        }
    }

    private JsonObject checkMobileNumber(Received r) {
        String mobile = value(r, "mobile_number");
        if (mobile.isEmpty()) return refusal("Mobile number is required", "mobile_number", "The mobile number field is required.");
        JsonObject user = findUserByMobile(mobile);
        if (user == null) return ok("User not found", obj("is_found", 0));
        if (!value(r, "device_token").isEmpty()) user.addProperty("device_token", value(r, "device_token"));
        return ok("User found", userOut(user));
    }

    private JsonObject addUser(Received r) {
        String mobile = value(r, "mobile_number");
        if (value(r, "name").isEmpty()) return refusal("Name is required", "name", "The name field is required.");
        if (mobile.isEmpty()) return refusal("Mobile number is required", "mobile_number", "The mobile number field is required.");
        if (findUserByMobile(mobile) != null) {
            return refusal("Mobile number already registered", "mobile_number", "The mobile number has already been taken.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("users"));
        user.addProperty("role_id", "2");
        for (String key : new String[]{"name", "email", "mobile_number", "company_name", "company_email", "company_website",
                "address", "description", "company_social", "sub_category_id", "device_token"}) {
            user.addProperty(key, value(r, key));
        }
        user.addProperty("mobile_number2", "");
        user.addProperty("profile_image", saveFile(r, "profile_image", ""));
        user.addProperty("company_logo", saveFile(r, "company_logo", ""));
        user.addProperty("package_id", "");
        user.addProperty("start_date", "");
        user.addProperty("end_date", "");
        user.addProperty("business_count", str(settings(), "free_business_count"));
        user.addProperty("state_id", "");
        user.addProperty("created_at", now());
        data.getAsJsonArray("users").add(user);
        if (!value(r, "company_name").isEmpty()) {
            JsonObject business = new JsonObject();
            business.addProperty("id", nextId("businesses"));
            business.addProperty("user_id", str(user, "id"));
            business.addProperty("company_name", value(r, "company_name"));
            business.addProperty("company_logo", str(user, "company_logo"));
            business.addProperty("mobile_number", mobile);
            business.addProperty("mobile_number2", "");
            business.addProperty("company_email", value(r, "company_email"));
            business.addProperty("company_website", value(r, "company_website"));
            business.addProperty("company_address", value(r, "address"));
            business.addProperty("company_description", value(r, "description"));
            business.addProperty("company_social", value(r, "company_social"));
            business.addProperty("sub_category_id", value(r, "sub_category_id"));
            business.addProperty("created_at", now());
            data.getAsJsonArray("businesses").add(business);
        }
        return ok("User registered successfully", userOut(user));
    }

    private JsonObject updateProfile(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        if (value(r, "name").isEmpty()) return refusal("Name is required", "name", "The name field is required.");
        user.addProperty("name", value(r, "name"));
        user.addProperty("profile_image", saveFile(r, "profile_image", str(user, "profile_image")));
        return ok("Profile updated successfully", userOut(user));
    }

    private JsonObject addDigitalUser(Received r) {
        if (value(r, "user_name").isEmpty()) return refusal("Name is required", "user_name", "The user name field is required.");
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId("digital_cards"));
        for (Map.Entry<String, String> field : r.fields.entrySet()) card.addProperty(field.getKey(), field.getValue());
        card.addProperty("profile_image", saveFile(r, "profile_image", ""));
        card.addProperty("company_logo", saveFile(r, "company_logo", ""));
        card.addProperty("created_at", now());
        data.getAsJsonArray("digital_cards").add(card);
        JsonObject out = card.deepCopy();
        out.addProperty("name", value(r, "user_name"));
        out.addProperty("mobile_number", value(r, "phone"));
        return ok("Digital card saved", out);
    }

    private JsonObject signOut(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        user.addProperty("device_token", "");
        return ok("Signed out", null);
    }

    private JsonObject updateState(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        if (find(data.getAsJsonArray("states"), "id", value(r, "state_id")) == null) {
            return refusal("Please select a state", "state_id", "The selected state is invalid.");
        }
        user.addProperty("state_id", value(r, "state_id"));
        return ok("State updated successfully", obj("state_id", value(r, "state_id")));
    }

    // state_id answers "1" when the user has chosen a state, "0" when not.
    private JsonObject isStateAdded(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        return ok("State status", obj("state_id", str(user, "state_id").isEmpty() ? "0" : "1"));
    }

    private JsonObject userImageList(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        JsonArray frames = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("custom_frames")) {
            if (str(e.getAsJsonObject(), "user_id").equals(str(user, "id"))) frames.add(e);
        }
        return ok("Custom frames", obj("custom_frame_list", frames));
    }

    private JsonObject transactionStatus(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", nextId("transactions"));
        transaction.addProperty("user_id", str(user, "id"));
        transaction.addProperty("transaction_status", value(r, "transaction_status"));
        transaction.addProperty("created_at", now());
        data.getAsJsonArray("transactions").add(transaction);
        JsonObject answer = ok("Transaction saved", null);
        answer.add("transaction_data", transaction);
        return answer;
    }

    // {categoryId, page}: that category with one page of its sub-categories; {categoryId}: all of them;
    // {sub_category_id}: every category whole.
    private JsonObject listCategory(Received r) {
        JsonArray categories = new JsonArray();
        int totalPage = 1;
        if (r.fields.containsKey("categoryId")) {
            JsonObject category = category(value(r, "categoryId"));
            if (category != null) {
                JsonArray subs = category.getAsJsonArray("sub_category");
                JsonObject copy = category.deepCopy();
                if (r.fields.containsKey("page")) {
                    int page = number(value(r, "page"), 1);
                    totalPage = Math.max(1, (subs.size() + CATEGORY_PAGE - 1) / CATEGORY_PAGE);
                    copy.add("sub_category", slice(subs, (page - 1) * CATEGORY_PAGE, CATEGORY_PAGE));
                }
                categories.add(copy);
            }
        } else {
            categories = data.getAsJsonArray("categories");
        }
        JsonObject body = new JsonObject();
        body.add("category_list", categories);
        body.add("slider", data.get("slider"));
        JsonObject answer = ok("Category list", body);
        answer.addProperty("totalpage", totalPage);
        return answer;
    }

    // The products of a sub-category (or of every sub-category of a category), one page at a time.
    private JsonObject productList(Received r) {
        JsonArray products = new JsonArray();
        String categoryId = value(r, "category_id");
        String subCategoryId = value(r, "sub_category_id");
        for (JsonElement c : data.getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sub_category")) {
                JsonObject sub = s.getAsJsonObject();
                boolean match = subCategoryId.isEmpty() ? !categoryId.isEmpty() && str(sub, "category_id").equals(categoryId)
                        : str(sub, "id").equals(subCategoryId);
                if (match) products.addAll(sub.getAsJsonArray("product_list"));
            }
        }
        int page = number(value(r, "page"), 1);
        JsonObject answer = ok("Product list", obj("product_list", slice(products, (page - 1) * PRODUCT_PAGE, PRODUCT_PAGE)));
        answer.addProperty("totalpage", (products.size() + PRODUCT_PAGE - 1) / PRODUCT_PAGE);
        return answer;
    }

    private JsonObject businessSubCategory(Received r) {
        JsonObject sub = find(category("4").getAsJsonArray("sub_category"), "id", value(r, "sub_category_id"));
        if (sub == null) return refusal("Business category not found", "sub_category_id", "The selected business category is invalid.");
        JsonObject body = new JsonObject();
        body.add("product_list", sub.get("product_list"));
        body.add("business_category", sub);
        return ok("Business category", body);
    }

    // Products whose sub-category or category name holds the words searched for (case ignored).
    private JsonObject search(Received r) {
        String term = value(r, "search").trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        if (!term.isEmpty()) {
            for (JsonElement c : data.getAsJsonArray("categories")) {
                String categoryName = str(c.getAsJsonObject(), "category_name").toLowerCase(Locale.ROOT);
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sub_category")) {
                    String name = str(s.getAsJsonObject(), "sub_category_name").toLowerCase(Locale.ROOT);
                    if (name.contains(term) || categoryName.contains(term)) {
                        result.addAll(s.getAsJsonObject().getAsJsonArray("product_list"));
                    }
                }
            }
        }
        return ok(result.size() == 0 ? "No result found" : "Search result", obj("result", result));
    }

    // offset is a page index: the answer holds items [offset * limit, offset * limit + limit).
    private JsonObject businessList(Received r) {
        int limit = number(value(r, "limit"), 10);
        int offset = number(value(r, "offset"), 0);
        JsonArray all = new JsonArray();
        for (JsonObject business : businessesOf(value(r, "user_id"))) all.add(business);
        return ok("Business list", obj("business_list", slice(all, offset * limit, limit)));
    }

    private JsonObject saveBusiness(Received r, String businessId) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        JsonObject business = null;
        if (businessId != null) {
            business = find(data.getAsJsonArray("businesses"), "id", businessId);
            if (business == null || !str(business, "user_id").equals(str(user, "id"))) {
                return refusal("Business not found", "business_id", "The selected business is invalid.");
            }
        }
        if (value(r, "company_name").isEmpty()) {
            return refusal("Company name is required", "company_name", "The company name field is required.");
        }
        if (business == null) {
            int limit = number(str(user, "business_count"), 0);
            if (businessesOf(str(user, "id")).size() >= limit) {
                return refusal("Your plan allows " + limit + " businesses", "business_count",
                        "You have reached the business limit of your plan.");
            }
            business = new JsonObject();
            business.addProperty("id", nextId("businesses"));
            business.addProperty("user_id", str(user, "id"));
            business.addProperty("company_logo", "");
            business.addProperty("created_at", now());
            data.getAsJsonArray("businesses").add(business);
        }
        for (String key : new String[]{"company_name", "company_email", "company_website", "mobile_number", "mobile_number2",
                "company_address", "company_description", "company_social", "sub_category_id"}) {
            business.addProperty(key, value(r, key));
        }
        business.addProperty("company_logo", saveFile(r, "company_logo", str(business, "company_logo")));
        return ok(businessId == null ? "Business added successfully" : "Business updated successfully", business);
    }

    private JsonObject deleteBusiness(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        JsonObject business = find(data.getAsJsonArray("businesses"), "id", value(r, "business_id"));
        if (business == null || !str(business, "user_id").equals(str(user, "id"))) {
            return refusal("Business not found", "business_id", "The selected business is invalid.");
        }
        data.getAsJsonArray("businesses").remove(business);
        return ok("Business deleted successfully", null);
    }

    private JsonObject addSubscription(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        if (find(data.getAsJsonArray("packages"), "id", value(r, "package_id")) == null) {
            return refusal("Package not found", "package_id", "The selected package is invalid.");
        }
        for (String key : new String[]{"package_id", "start_date", "end_date", "business_count"}) {
            user.addProperty(key, value(r, key));
        }
        return ok("Subscription added successfully", userOut(user));
    }

    // 1 while the user's package runs (end_date, yyyy-MM-dd, not before today), else 0.
    private JsonObject checkSubscription(Received r) {
        JsonObject user = user(r);
        if (user == null) return noUser();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        boolean active = !str(user, "package_id").isEmpty() && str(user, "end_date").compareTo(today) >= 0;
        return ok("Subscription status", obj("subscription_data", obj("subscription_status", active ? 1 : 0)));
    }

    private JsonObject notificationList(Received r) {
        int limit = number(value(r, "limit"), 10);
        int offset = number(value(r, "offset"), 0);
        return ok("Notification list", obj("notification_list", slice(data.getAsJsonArray("notifications"), offset * limit, limit)));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject userOut(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("device_token");
        out.addProperty("is_found", 1);
        JsonArray business = new JsonArray();
        for (JsonObject b : businessesOf(str(user, "id"))) business.add(b);
        out.add("business", business);
        return out;
    }

    private JsonObject user(Received r) {
        return find(data.getAsJsonArray("users"), "id", value(r, "user_id"));
    }

    private JsonObject noUser() {
        return refusal("User not found", "user_id", "The selected user is invalid.");
    }

    private JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    private JsonObject category(String id) {
        return find(data.getAsJsonArray("categories"), "id", id);
    }

    // Stores a non-empty file part and gives its URL; an empty part keeps the old URL.
    private String saveFile(Received r, String part, String old) {
        Upload upload = r.files.get(part);
        if (upload == null || upload.isEmpty()) return old;
        String name = (uploads.size() + 1) + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, upload);
        return url + "/brand/uploads/" + name;
    }

    private String nextId(String table) {
        if (!data.has(table)) data.add(table, new JsonArray());
        int max = 0;
        for (JsonElement e : data.getAsJsonArray(table)) max = Math.max(max, number(str(e.getAsJsonObject(), "id"), 0));
        return String.valueOf(max + 1);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray slice(JsonArray array, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < array.size() && i < from + count; i++) out.add(array.get(i));
        return out;
    }

    private static String value(Received r, String field) {
        String v = r.fields.get(field);
        return v == null ? "" : v;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        return o;
    }

    private static JsonObject ok(String message, JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", message);
        if (body != null) answer.add("data", body);
        return answer;
    }

    // The app reads a refusal as status false, its message, and an "error" object {field: text}.
    private static JsonObject refusal(String message, String field, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", message);
        if (field != null) {
            JsonObject error = new JsonObject();
            error.addProperty(field, text);
            answer.add("error", error);
        }
        return answer;
    }
}
