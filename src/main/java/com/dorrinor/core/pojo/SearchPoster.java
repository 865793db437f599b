/*
 * Decodes a search reply whose data holds a "result" array of ProductList items. The list starts
 * empty, so a fresh Data returns it empty rather than null.
 */
package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class SearchPoster extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("result")
        private ArrayList<ProductList> result = new ArrayList<>();

        public ArrayList<ProductList> getResult () {
            return result;
        }
    }
}
