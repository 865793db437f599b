package com.dorrinor.core.pojo;

import json.JsonKey;

public class BusinessCountResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("business_count")
        private Integer businessCount;

        public Integer getBusinessCount () {
            return businessCount;
        }
    }
}
