package com.dorrinor.core.remote;

import OooOoo.o00000O_2;

import com.dorrinor.core.pojo.ResponseStatus;

import java.util.HashMap;
import java.util.Objects;

import o00O0OoO.o000000O_2;

import o00O0Ooo.o0000OO0_2;
import o00O0Ooo.o000_2;

import oo0oOO0.OooOOO0_2;
import oo0oOO0.OooOo_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VPNCallBack<T extends ResponseStatus> implements Callback<T> {

    private static final String TAG = "VPNCallBack";
    public VPNICallBack<T> vpniCallBack;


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
                    boolean status = responseStatus.getResponse();
                    if (status) {
                        vpniCallBack.onResponse(response.body());
                        return;
                    }
                    Object errorObject = null;

                    String message = responseStatus.getMessage();

                    // Re-read the response as a map to pick up its "error" and "warning" entries
                    OooOOO0_2 jsonMapper = new OooOOO0_2();
                    try {
                        String value = jsonMapper.OooO0oO(responseStatus);
                        Object parsed = new OooOOO0_2().OooO0O0(value, HashMap.class);
                        HashMap hashMapResponse = (HashMap) o00000O_2.OooOoO0(HashMap.class).cast(parsed);

                        hashMapResponse.toString();

                        if (hashMapResponse.containsKey("error") & true) {
                            try {
                                o000000O_2 jsonObject = (o000000O_2) hashMapResponse.get("error");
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
                                        o000_2 init = new o000_2();
                                        Class<Object> newClass = (Class<Object>)Object.class;
                                        jsonMapper.OooO0oo(jsonObject, o000000O_2.class, init);
                                        OooOo_2 result = init.OoooOoO();
                                        Object obj = (result == null)?null:jsonMapper.OooO0OO(new o0000OO0_2(result), newClass);

                                        errorObject =  o00000O_2.OooOoO0(newClass).cast(obj);
                                    }
                                }
                            } catch (ClassCastException classCastException) {
                                classCastException.printStackTrace();
                                message = hashMapResponse.get("error").toString();
                            }
                        }


                        if (hashMapResponse.containsKey("warning") & true) {
                            message = hashMapResponse.get("warning").toString();

                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }


                    vpniCallBack.onFailure(201, message, errorObject);
                    return;

                } else {
                    vpniCallBack.onFailure(201, "Application is unable to connect with server", null);
                    return;
                }
            } else {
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

    public interface VPNICallBack<T> {
        void onFailure(int stat, String msg, Object errorObject);

        void onResponse(T response);
    }
}
