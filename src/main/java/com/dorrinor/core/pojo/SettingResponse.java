/*
 * Decodes the settings reply: the ResponseStatus fields plus a data object carrying one string,
 * read from the "login_image" key.
 */
package com.dorrinor.core.pojo;

import json.JsonKey;

public class SettingResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("login_image")
        private String loginImage;

        public String getLoginImage () {
            return loginImage;
        }
    }
}
