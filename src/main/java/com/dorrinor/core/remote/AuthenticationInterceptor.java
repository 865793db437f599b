package com.dorrinor.core.remote;

import java.io.IOException;

import o00Ooo0o.Interceptor;
import o00Ooo0o.Request;
import o00Ooo0o.Response;

@SuppressWarnings("NullableProblems")
public class AuthenticationInterceptor implements Interceptor {

    private String authToken;

    public AuthenticationInterceptor(String token) {
        this.authToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = new Request.Builder(original);
        builder.OooO0O0("Authorization", authToken);

        Request request = builder.OooO00o();
        return chain.proceed(request);
    }
}
