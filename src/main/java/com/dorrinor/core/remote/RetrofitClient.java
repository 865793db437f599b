/*
 * Builds Retrofit implementations of API interfaces such as ApiService from one shared
 * OkHttpClient.Builder and one shared Retrofit.Builder. Every service it creates therefore shares
 * the same interceptors, Gson converter and callback executor. Each request first passes through
 * toServer, which moves it to the server named by a system property. Gson maps pojo fields by
 * their @JsonKey names, and enqueued callbacks run on the Android main thread. When createService
 * gets a non-empty token it adds an AuthenticationInterceptor to the shared builder, so services
 * created later carry it as well.
 */
package com.dorrinor.core.remote;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import json.JsonKey;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /** Names the server every call goes to, e.g. "http://127.0.0.1:7000" (the replacement backend). */
    public static final String SERVER_PROPERTY = "dorrinor.server";
    /**
     * Registered when the class loads, so this interceptor is part of every client built from this
     * builder, including the ones rebuilt in createService.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(RetrofitClient::toServer);
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://203.0.113.10:7000/brand/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setFieldNamingStrategy(RetrofitClient::jsonKey).create()))
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .client(httpClient.build());

    // The scheme, host and port of every request are those of the server named by SERVER_PROPERTY.
    private static okhttp3.Response toServer(Interceptor.Chain chain) throws IOException {
        // The property is read on every request, so a change takes effect on the next call. A
        // value HttpUrl cannot parse makes HttpUrl.get throw IllegalArgumentException.
        HttpUrl server = HttpUrl.get(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:7000"));
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    // A pojo field is read and written under the name its @JsonKey gives.
    private static String jsonKey(Field field) {
        JsonKey key = field.getAnnotation(JsonKey.class);
        // A field without @JsonKey keeps its Java name, so a field userId maps to the JSON key
        // "userId".
        return key != null ? key.value() : field.getName();
    }

    public static <S> S createService(
            Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    public static <S> S createServiceWithAuth(
            Class<S> serviceClass) {
        // Both arguments are non-empty string literals, so this always builds a Basic
        // Authorization value from them and never reaches the else branch.
        if ((!TextUtils.isEmpty("<API_USERNAME>"))
                && (!TextUtils.isEmpty("<API_PASSWORD>"))) {
            return createService(serviceClass, Credentials.basic("<API_USERNAME>"
                    , "<API_PASSWORD>"));
        } else {
            return createService(serviceClass, null);
        }
    }

    public static <S> S createService(
            Class<S> serviceClass, String authToken) {
        TimeUnit unit = TimeUnit.SECONDS;
        int timeOut = 60;
        // Apply the same timeout to the three client timeouts.
        httpClient.connectTimeout(timeOut, unit);
        httpClient.readTimeout(timeOut, unit);
        httpClient.writeTimeout(timeOut, unit);

        // A null or empty token adds nothing, and the service then uses whatever client the shared
        // builder already holds, including any interceptor an earlier call added.
        if (!TextUtils.isEmpty(authToken)) {
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            // The client is rebuilt only when the interceptor is newly added; whether an equal one
            // counts as present depends on AuthenticationInterceptor's equals.
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.interceptors().add(interceptor);

                builder.client(httpClient.build());
            }
        }

        // A new Retrofit is built on each call, so the returned service keeps the client the
        // shared builder holds at this moment.
        return builder.build().create(serviceClass);
    }

    public static <S> S createServiceWithAuth(
            Class<S> serviceClass, String username, String password) {
        if ((!TextUtils.isEmpty(username))
                && (!TextUtils.isEmpty(password))) {
            return createService(serviceClass, Credentials.basic(username, password));
        } else {
            return createService(serviceClass, null);
        }
    }

    public static class JsonStringConverterFactory extends
            Converter.Factory {

        private final Converter.Factory delegateFactory;

        public JsonStringConverterFactory(Converter.Factory delegateFactory) {
            this.delegateFactory = delegateFactory;
        }

        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                    Retrofit retrofit) {
            for (Annotation annotation : annotations) {
                // Only a parameter carrying @Json gets a string converter: the delegate's
                // request-body converter serializes the value, and its bytes become the string.
                if (annotation instanceof Json) {
                    return new DelegateToStringConverter<>(delegateFactory
                            .requestBodyConverter(type,
                                    annotations, new Annotation[0], retrofit));
                }
            }
            // Returning null lets Retrofit fall back to the next factory for every parameter
            // without @Json.
            return null;
        }

        public static class DelegateToStringConverter<T> implements Converter<T,
                String>, com.dorrinor.core.remote
                .DelegateToStringConverter {

            private final Converter<T, RequestBody> delegate;

            public DelegateToStringConverter(Converter<T, RequestBody> delegate) {
                this.delegate = delegate;
            }

            @Override
            public String convert(T value) throws IOException {
                final Buffer buffer = new Buffer();
                try {
                    delegate.convert(value).writeTo(buffer);
                } catch (IOException e) {
                    // On IOException the trace is printed and whatever reached the buffer is
                    // returned instead of failing the call.
                    e.printStackTrace();
                }
                return buffer.readUtf8();
            }
        }
    }

    /**
     * Runtime retention is needed because the annotation is found by reflection among the
     * parameter annotations passed to stringConverter.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Json {
    }

}
