/*
 * Adds a fixed Authorization header to every request passing through an OkHttp client. The token
 * is set once at construction, and RetrofitClient compares interceptors by it so that equal ones
 * are not stacked.
 */
package com.dorrinor.core.remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("NullableProblems")
public class AuthenticationInterceptor implements Interceptor {

    private String authToken;

    public AuthenticationInterceptor(String token) {
        this.authToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();
        // header() replaces any Authorization value already on the request rather than adding a
        // second one, and the token is sent verbatim, e.g. a Basic value from Credentials.basic.
        builder.header("Authorization", authToken);

        Request request = builder.build();
        return chain.proceed(request);
    }

    // Two interceptors with the same token are one, so RetrofitClient adds it to its client once.
    @Override
    public boolean equals(Object other) {
        return other instanceof AuthenticationInterceptor && authToken.equals(((AuthenticationInterceptor) other).authToken);
    }

    @Override
    public int hashCode() {
        return authToken.hashCode();
    }
}
