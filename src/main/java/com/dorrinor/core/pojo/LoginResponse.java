/*
 * Decodes the login reply: the ResponseStatus fields plus a data object that is a UserDetail with
 * nothing added.
 */
package com.dorrinor.core.pojo;

import json.JsonKey;

public class LoginResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data extends UserDetail {
    }
}
