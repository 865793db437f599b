/*
 * Decodes a custom-frame reply: the ResponseStatus fields plus a "data" object whose
 * "custom_frame_list" array fills a list. That list starts empty, so a fresh Data never returns
 * null.
 */
package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class CustomFrameListResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("custom_frame_list")
        private ArrayList<CustomFrameList> customFrameLists = new ArrayList<>();

        public ArrayList<CustomFrameList> getCustomFrameLists () {
            return customFrameLists;
        }
    }
}
