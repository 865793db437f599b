/*
 * Adapts a Retrofit callback into the two-method VPNICallBack listener, turning each outcome into
 * onResponse with the body or onFailure with a status, a message and an optional error object. A
 * successful HTTP reply whose body reports a false status still goes to onFailure, after the body
 * is re-serialised through Gson to pull out its "error" and "warning" entries. Null responses,
 * empty bodies, false statuses and transport failures all report status 201, while non-successful
 * HTTP replies pass through their own code and message.
 */
package com.dorrinor.core.remote;

import com.google.gson.internal.Primitives;

import com.dorrinor.core.pojo.ResponseStatus;

import java.util.HashMap;
import java.util.Objects;

import com.google.gson.internal.LinkedTreeMap;

import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VPNCallBack<T extends ResponseStatus> implements Callback<T> {

    private static final String TAG = "VPNCallBack";
    public VPNICallBack<T> vpniCallBack;


    /**
     * Every path through onResponse and onFailure calls this listener exactly once, with no null
     * check.
     */
    public VPNCallBack(VPNICallBack<T> vpniCallBack) {
        this.vpniCallBack = vpniCallBack;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response != null) {
            Objects.toString(response.body());

            if (response.isSuccessful()) {

                if (response.body() != null) {
                    ResponseStatus responseStatus = (T) response.body();
                    // Only a true status from the body counts as success; a 2xx reply with a false
                    // status is routed to onFailure below.
                    boolean status = responseStatus.getResponse();
                    if (status) {
                        vpniCallBack.onResponse(response.body());
                        return;
                    }
                    Object errorObject = null;

                    // The body's own message is the fallback if no "error" or "warning" entry
                    // replaces it.
                    String message = responseStatus.getMessage();

                    // Re-read the response as a map to pick up its "error" and "warning" entries
                    Gson jsonMapper = new Gson();
                    try {
                        String value = jsonMapper.toJson(responseStatus);
                        // Parsing into a HashMap makes Gson turn nested JSON objects into
                        // LinkedTreeMap and numbers into Double, which is why the "error" value is
                        // cast to LinkedTreeMap below.
                        Object parsed = new Gson().fromJson(value, HashMap.class);
                        HashMap hashMapResponse = (HashMap) Primitives.wrap(HashMap.class).cast(parsed);

                        hashMapResponse.toString();

                        if (hashMapResponse.containsKey("error") & true) {
                            try {
                                // A non-object "error", such as a plain string, fails this cast
                                // and is handled by the catch, which uses its text as the message.
                                LinkedTreeMap jsonObject = (LinkedTreeMap) hashMapResponse.get("error");
                                if (jsonObject != null) {
                                    if (jsonObject.size() > 0) {
                                        jsonObject.toString();

                                        // The first error entry supplies the message
                                        for (Object key : jsonObject.keySet()) {
                                            if (jsonObject.get(key) != null) {
                                                message = jsonObject.get(key).toString();
                                            }
                                            break;
                                        }
                                        // The error map is written to a JsonElement tree and read
                                        // back as Object, so the caller gets a Gson-built map as
                                        // errorObject.
                                        JsonTreeWriter init = new JsonTreeWriter();
                                        Class<Object> newClass = (Class<Object>)Object.class;
                                        jsonMapper.toJson(jsonObject, LinkedTreeMap.class, init);
                                        JsonElement result = init.get();
                                        Object obj = (result == null)?null:jsonMapper.fromJson(new JsonTreeReader(result), newClass);

                                        errorObject =  Primitives.wrap(newClass).cast(obj);
                                    }
                                }
                            } catch (ClassCastException classCastException) {
                                classCastException.printStackTrace();
                                message = hashMapResponse.get("error").toString();
                            }
                        }


                        // "warning" is checked last, so it overrides any message taken from
                        // "error".
                        if (hashMapResponse.containsKey("warning") & true) {
                            message = hashMapResponse.get("warning").toString();

                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }


                    // A false status is always reported as 201, never as the HTTP code.
                    vpniCallBack.onFailure(201, message, errorObject);
                    return;

                } else {
                    vpniCallBack.onFailure(201, "Application is unable to connect with server", null);
                    return;
                }
            } else {
                // Non-2xx replies keep the server's HTTP status code and reason phrase.
                vpniCallBack.onFailure(response.code(), response.message(), response.body());
                return;

            }
        } else {
            vpniCallBack.onFailure(201, "Application is unable to connect with server", null);
            return;
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        String message = t.getMessage();

        String message1 = RetrofitErrorHelper.getMessage(t);
        vpniCallBack.onFailure(201, message1, null);


    }

    /**
     * stat is either an HTTP status code or 201 from the paths above.
     */
    public interface VPNICallBack<T> {
        void onFailure(int stat, String msg, Object errorObject);

        void onResponse(T response);
    }
}
