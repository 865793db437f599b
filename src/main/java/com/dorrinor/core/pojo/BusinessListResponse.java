package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class BusinessListResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("business_list")
        private ArrayList<BusinessList> businessList = new ArrayList<>();

        public ArrayList<BusinessList> getBusinessList () {
            return businessList;
        }
    }
}
