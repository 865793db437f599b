package com.dorrinor.core.remote;

import android.os.Looper;

import com.dorrinor.core.pojo.CategoryListResponse;
import com.dorrinor.core.pojo.LoginResponse;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import backend.BackendServer;
import retrofit2.http.POST;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private BackendServer server;

    /** What a VPNCallBack handed on, and on which looper. */
    static class Outcome<T> implements VPNCallBack.VPNICallBack<T> {
        T response;
        boolean failed;
        int code;
        String message;
        Object errorObject;
        boolean onMainThread;

        @Override
        public void onResponse(T response) {
            this.response = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(int stat, String msg, Object errorObject) {
            failed = true;
            code = stat;
            message = msg;
            this.errorObject = errorObject;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        boolean done() {
            return response != null || failed;
        }
    }

    private ApiService api() {
        return RetrofitClient.createServiceWithAuth(ApiService.class);
    }

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @Test
    public void categoryPageIsParsedIntoPojosOnTheMainThread() {
        Outcome<CategoryListResponse> outcome = new Outcome<>();
        api().categoryListPagination("1", 2).enqueue(new VPNCallBack<>(outcome));
        TestServer.await(outcome::done);

        assertTrue(outcome.onMainThread);
        CategoryListResponse response = outcome.response;
        assertEquals(2, response.totalpage);
        assertEquals("Daily Image", response.getData().getCategoryList().get(0).getCategoryName());
        SubCategory sub = response.getData().getCategoryList().get(0).getSubCategory().get(0);
        assertEquals("Thought of the Day", sub.getSubCategoryName());
        assertEquals("Active", sub.getStatus());
        assertEquals("0", sub.getIsNew());
        assertTrue(sub.getProductList().get(0).getImage().startsWith(server.url() + "/brand/assets/"));
        assertEquals(3, response.getData().getSliderArrayList().size());

        BackendServer.Received request = server.last("category/list_category");
        assertEquals("2", request.field("page"));
        assertEquals("Basic PEFQSV9VU0VSTkFNRT46PEFQSV9QQVNTV09SRD4=", request.authorization);
        // each endpoint is named over TLS; only the setting points a run at this machine's server
        for (Method method : ApiService.class.getDeclaredMethods()) {
            assertTrue(method.getName(), method.getAnnotation(POST.class).value().startsWith("https://"));
        }
    }

    @Test
    public void userAddedWithPicturesIsFoundAgainByMobileNumber() throws Exception {
        File picture = File.createTempFile("face", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        Outcome<LoginResponse> added = new Outcome<>();
        api().userSignUp(RequestUtils.createPartFromString("Asha Rao"), RequestUtils.createPartFromString("asha@example.com"),
                RequestUtils.createPartFromString(""), RequestUtils.createPartFromString("+919811122233"),
                RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""),
                RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString("token-1"),
                RequestUtils.createPartFromString(""),
                RequestUtils.prepareFilePart(null, RequestUtils.CONST_KEY_PROFILE_IMAGE, picture),
                RequestUtils.prepareFilePart(null, RequestUtils.CONST_KEY_COMPANY_FILE, null)).enqueue(new VPNCallBack<>(added));
        TestServer.await(added::done);

        BackendServer.Received request = server.last("users/addUser");
        assertEquals("Asha Rao", request.field("name"));
        assertEquals("image/png", request.files.get("profile_image").contentType);
        assertEquals(picture.getName(), request.files.get("profile_image").filename);
        assertTrue(request.files.get("company_logo").isEmpty());

        Outcome<LoginResponse> found = new Outcome<>();
        api().userCheckNumber("+919811122233", "token-2").enqueue(new VPNCallBack<>(found));
        TestServer.await(found::done);

        LoginResponse.Data user = found.response.getData();
        assertEquals(1, user.getIsfound());
        assertEquals(added.response.getData().getId(), user.getId());
        assertEquals("Asha Rao", user.getName());
        assertEquals(0, user.getBusinessLists().size());
        assertArrayEquals(bytes, new URL(user.getProfileImage()).openStream().readAllBytes());
    }

    @Test
    public void refusalAndUnreachableServerReachTheFailureSide() throws Exception {
        Outcome<LoginResponse> refused = new Outcome<>();
        api().userSignUp(RequestUtils.createPartFromString("Ravi"), RequestUtils.createPartFromString(""),
                RequestUtils.createPartFromString(""), RequestUtils.createPartFromString("+919800000001"),
                RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""),
                RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""),
                RequestUtils.createPartFromString(""), RequestUtils.prepareFilePart(null, "profile_image", null),
                RequestUtils.prepareFilePart(null, "company_logo", null)).enqueue(new VPNCallBack<>(refused));
        TestServer.await(refused::done);

        assertNull(refused.response);
        assertEquals(201, refused.code);
        assertEquals("The mobile number has already been taken.", refused.message);
        assertEquals("The mobile number has already been taken.", ((Map<?, ?>) refused.errorObject).get("mobile_number"));

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);
        Outcome<LoginResponse> unreachable = new Outcome<>();
        api().userCheckNumber("+919800000001", "").enqueue(new VPNCallBack<>(unreachable));
        TestServer.await(unreachable::done);

        assertTrue(unreachable.onMainThread);
        assertEquals("Application is unable to connect with internet.", unreachable.message);
        assertNull(unreachable.errorObject);
    }
}
