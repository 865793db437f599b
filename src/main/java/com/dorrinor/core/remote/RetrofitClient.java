package com.dorrinor.core.remote;

import OooO0oO.OooOOO0_2;

import android.text.TextUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import o00Ooo0o.OkHttpClient;
import o00Ooo0o.RequestBody;

import o00OooO0.o000O000_2;

import oo00oO.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl("http://203.0.113.10:7000/brand/api/v1/")
            .addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(
            Class<S> serviceClass) {
        return createService(serviceClass, null);
    }

    public static <S> S createServiceWithAuth(
            Class<S> serviceClass) {
        if ((!TextUtils.isEmpty("<API_USERNAME>"))
                && (!TextUtils.isEmpty("<API_PASSWORD>"))) {
            return createService(serviceClass, OooOOO0_2.OooO0OO("<API_USERNAME>"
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
        httpClient.OooOOoo = o000O000_2.OooO0O0(timeOut, unit);
        httpClient.OooOo0 = o000O000_2.OooO0O0(timeOut, unit);
        httpClient.OooOo00 = o000O000_2.OooO0O0(timeOut, unit);

        if (!TextUtils.isEmpty(authToken)) {
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            if (!httpClient.OooO0OO.contains(interceptor)) {
                httpClient.OooO0OO.add(interceptor);

                builder.client(new OkHttpClient(httpClient));
            }
        }

        return builder.build().create(serviceClass);
    }

    public static <S> S createServiceWithAuth(
            Class<S> serviceClass, String username, String password) {
        if ((!TextUtils.isEmpty(username))
                && (!TextUtils.isEmpty(password))) {
            return createService(serviceClass, OooOOO0_2.OooO0OO(username, password));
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
                if (annotation instanceof Json) {
                    return new DelegateToStringConverter<>(delegateFactory
                            .requestBodyConverter(type,
                                    annotations, new Annotation[0], retrofit));
                }
            }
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
                    e.printStackTrace();
                }
                return buffer.Oooo0o0();
            }
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Json {
    }

}
