package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class BusinessCategoryListResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("business_category_list")
        private ArrayList<BusinessCategoryList> businessCategoryLists = new ArrayList<>();

        public ArrayList<BusinessCategoryList> getBusinessCategoryLists () {
            return businessCategoryLists;
        }
    }
}
