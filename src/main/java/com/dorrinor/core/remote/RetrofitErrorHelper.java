/*
 * Turns a failure into a user-facing message. getMessage sorts a thrown network exception into a
 * no-internet or a no-server text. handleServerError reads an error field from the JSON body of an
 * okhttp3 response with status 401, 404 or 422, falling back to the same no-server text.
 */
package com.dorrinor.core.remote;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

import com.google.gson.Gson;

public class RetrofitErrorHelper {
    public static String getMessage(Object error) {
        // ConnectException or UnknownHostException gives the internet message; anything else,
        // including a SocketTimeoutException or a null argument, gives the server message.
        if (!((error instanceof SocketTimeoutException)) &&
                (isNetworkProblem(error))) {
            return "Application is unable to connect with internet.";

        }

        return "Application is unable to connect with server.";
    }

    private static boolean isNetworkProblem(Object exc) {
        return ((exc instanceof ConnectException)) || ((exc instanceof UnknownHostException));
    }

    private static boolean isServerProblem(Object exc) {
        return exc instanceof UnknownHostException;
    }

    private static String handleServerError(Object error) {
        // The argument must be an okhttp3.Response or the cast throws. networkResponse is null
        // when the response did not come from the network, which skips straight to the fallback.
        Response response = ((Response) error).networkResponse();

        if (response != null) {
            int statusCode = response.code();
            switch (statusCode) {
                case 401:
                case HttpURLConnection.HTTP_NOT_FOUND:
                case 422:
                    try {
                        Gson gson = new Gson();
                        String errString = new String(response.body().string());
                        TypeToken<Map<String, String>> token = new
                                TypeToken<Map<String, String>>() {
                                };
                        Type type = token.getType();
                        HashMap<String, String> error1 = gson.fromJson(errString, type);

                        // The body is parsed as a flat string map, so {"error":"Invalid user"}
                        // returns "Invalid user". Other status codes, a missing key or any parse
                        // failure end in the fallback text.
                        if ((error1 != null) && (error1.containsKey("error"))) {
                            return error1.get("error");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
        return "Application is unable to connect with server.";
    }

}
