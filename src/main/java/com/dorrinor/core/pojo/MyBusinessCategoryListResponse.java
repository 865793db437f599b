/*
 * Decodes a reply that pairs one business category with its products. "data" holds a
 * "product_list" array, kept in a list that starts empty. It also holds a single
 * "business_category" object, which is null until the decoder sets it.
 */
package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class MyBusinessCategoryListResponse extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("product_list")
        private ArrayList<ProductList> productLists = new ArrayList<>();

        @JsonKey("business_category")
        private BusinessCategoryList businessCategoryList;

        public ArrayList<ProductList> getProductLists () {
            return productLists;
        }

        public BusinessCategoryList getBusinessCategoryList () {
            return businessCategoryList;
        }
    }
}
