// Stand-in for Glide's com.bumptech.glide.RequestBuilder: one load of a model (URL, path, File, Uri,
// resource id, Bitmap) into an ImageView or a Target, with listeners. It really loads: local sources are
// decoded with BitmapFactory at once, http(s) URLs are fetched on a background thread; results and failures
// reach the listeners and the target on the main thread. Obfuscated option names (OooOO0, OooO0o, ...) are
// the ones the callers use; the stand-in keeps no cache and delivers the picture as decoded.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o000O0.o0OOO0o_2;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestBuilder<T> extends RequestOptions {
    private static final ExecutorService SOURCE_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    /** The request currently bound to each ImageView; a newer into() replaces (cancels) the older one. */
    static final Map<ImageView, Object> VIEW_REQUESTS = Collections.synchronizedMap(new WeakHashMap<>());

    private final RequestManager requestManager;
    private final Class<T> transcodeClass;
    private Object model;
    private final List<RequestListener<T>> listeners = new ArrayList<>();
    public float thumbnailMultiplier = 1f;

    RequestBuilder(RequestManager requestManager, Class<T> transcodeClass) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<T> load(String string) {
        this.model = string;
        return this;
    }

    public RequestBuilder<T> load(File file) {
        this.model = file;
        return this;
    }

    public RequestBuilder<T> load(Uri uri) {
        this.model = uri;
        return this;
    }

    public RequestBuilder<T> load(Integer resourceId) {
        this.model = resourceId;
        return this;
    }

    public RequestBuilder<T> load(Bitmap bitmap) {
        this.model = bitmap;
        return this;
    }

    /**
     * Stores the multiplier, but no thumbnail load is made, while Glide first loads a smaller
     * copy.
     */
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        this.thumbnailMultiplier = sizeMultiplier;
        return this;
    }

    @Override
    public RequestBuilder<T> OooOO0() {
        super.OooOO0();
        return this;
    }

    @Override
    public RequestBuilder<T> OooO0o() {
        super.OooO0o();
        return this;
    }

    public RequestBuilder<T> OooOOOo() {
        optionOooOOOo = true;
        return this;
    }

    @Override
    public RequestBuilder<T> OooOOo(o0OOO0o_2 transformation, boolean optional) {
        super.OooOOo(transformation, optional);
        return this;
    }

    /**
     * Only stored: this stub caches nothing on disk or in memory, whatever the strategy.
     */
    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        if (options != null && options != this) options.copyTo(this);
        return this;
    }

    /** Replaces the listeners with this one (null clears them). */
    public RequestBuilder<T> listener(RequestListener<T> listener) {
        listeners.clear();
        if (listener != null) listeners.add(listener);
        return this;
    }

    public Target<T> into(ImageView view) {
        ImageViewTarget<T> target = new ImageViewTarget<>(view);
        // Unlike Glide, the ImageView's scale type adds no centerCrop or fitCenter transformation,
        // and the picture is not downsampled to the view's size.
        start(target, null, com.bumptech.glide.util.Executors.mainThreadExecutor(), view);
        return target;
    }

    public <Y extends Target<T>> Y into(Y target) {
        start(target, null, com.bumptech.glide.util.Executors.mainThreadExecutor(), null);
        return target;
    }

    /** into(target, targetListener, options, callbackExecutor): the target's listener is told too. */
    public Target<T> into(Target<T> target, RequestListener<T> targetListener, RequestOptions options, Executor callbackExecutor) {
        if (options != null && options != this) apply(options);
        start(target, targetListener, callbackExecutor == null ? com.bumptech.glide.util.Executors.mainThreadExecutor() : callbackExecutor, null);
        return target;
    }

    private void start(Target<T> target, RequestListener<T> targetListener, Executor callbackExecutor, ImageView view) {
        final Object request = new Object();
        final Object requestModel = model;
        final List<RequestListener<T>> requestListeners = new ArrayList<>(listeners);
        if (targetListener != null) requestListeners.add(targetListener);
        if (view != null) VIEW_REQUESTS.put(view, request);
        final Context context = requestManager.context;
        // Always passes null, whatever the options, where Glide passes the request's placeholder.
        target.onLoadStarted(null);
        Runnable load = () -> {
            Object resource = null;
            GlideException failure = null;
            try {
                resource = convert(context, decode(context, requestModel));
            } catch (Exception e) {
                failure = e instanceof GlideException ? (GlideException) e
                        : new GlideException("Failed to load resource: " + e, e);
            }
            final Object result = resource;
            final GlideException error = failure;
            final DataSource dataSource = isRemote(requestModel) ? DataSource.REMOTE : DataSource.LOCAL;
            callbackExecutor.execute(() -> {
                // A view that got a newer into() drops this result, while Glide clears the older
                // request when the new one starts.
                if (view != null && VIEW_REQUESTS.get(view) != request) return; // replaced by a newer load
                deliver(target, requestListeners, requestModel, result, error, dataSource);
            });
        };
        if (isRemote(requestModel)) {
            SOURCE_EXECUTOR.execute(load);
        } else {
            // Local models decode on the calling thread, before into returns. Glide decodes every
            // model on background threads and calls back later.
            load.run();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Target<T> target, List<RequestListener<T>> requestListeners, Object requestModel,
                         Object resource, GlideException error, DataSource dataSource) {
        boolean handled = false;
        if (error == null) {
            for (RequestListener<T> l : requestListeners) {
                handled |= l.onResourceReady((T) resource, requestModel, target, dataSource, true);
            }
            if (!handled) target.onResourceReady((T) resource);
        } else {
            for (RequestListener<T> l : requestListeners) {
                handled |= l.onLoadFailed(error, requestModel, target, true);
            }
            // The failure drawable is always null here, while Glide passes the request's error or
            // fallback drawable.
            if (!handled) target.onLoadFailed(null);
        }
    }

    private static boolean isRemote(Object model) {
        String s = model instanceof String ? (String) model : model instanceof Uri ? model.toString() : null;
        return s != null && (s.startsWith("http://") || s.startsWith("https://"));
    }

    /** Reads the model into a Bitmap (files, streams, URLs) or a Drawable (resource ids). */
    private static Object decode(Context context, Object model) throws IOException, GlideException {
        if (model == null) throw new GlideException("Received null model");
        if (model instanceof Bitmap || model instanceof Drawable) return model;
        if (model instanceof Integer) {
            Drawable drawable = context.getResources().getDrawable((Integer) model, context.getTheme());
            if (drawable == null) throw new GlideException("No drawable for resource " + model);
            return drawable;
        }
        if (model instanceof File) return decodeFile((File) model);
        Uri uri;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else {
            String s = model.toString();
            if (s.isEmpty()) throw new GlideException("Received empty model");
            if (!s.contains("://")) return decodeFile(new File(s));
            uri = Uri.parse(s);
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) return fetch(uri.toString());
        if ("file".equals(scheme)) return decodeFile(new File(uri.getPath()));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("No content at " + uri);
        try {
            return decodeBytes(readAll(in), uri.toString());
        } finally {
            in.close();
        }
    }

    private static Bitmap decodeFile(File file) throws IOException, GlideException {
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) throw new GlideException("Failed to decode " + file.getPath());
        return bitmap;
    }

    private static Bitmap fetch(String url) throws IOException, GlideException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits 15 seconds to connect and to read, while Glide's default HTTP loader uses 2500 ms.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new GlideException("Http request failed, status code: " + code + " (" + url + ")");
            InputStream in = connection.getInputStream();
            try {
                return decodeBytes(readAll(in), url);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static Bitmap decodeBytes(byte[] bytes, String source) throws GlideException {
        Bitmap bitmap = bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw new GlideException("Failed to decode " + source);
        return bitmap;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Turns the decoded Bitmap or Drawable into what the request asked for (Bitmap or Drawable). */
    private Object convert(Context context, Object decoded) {
        if (transcodeClass == Bitmap.class) {
            if (decoded instanceof Bitmap) return decoded;
            Drawable drawable = (Drawable) decoded;
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }
        if (decoded instanceof Drawable) return decoded;
        return new BitmapDrawable(context.getResources(), (Bitmap) decoded);
    }

    /** The target that into(ImageView) loads into. */
    static final class ImageViewTarget<R> implements Target<R> {
        private final ImageView view;

        ImageViewTarget(ImageView view) {
            this.view = view;
        }

        public ImageView getView() {
            return view;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onResourceReady(R resource) {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }
    }
}
