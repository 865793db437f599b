/*
 * Decodes one page of products: the ResponseStatus fields, a public totalpage count and a data
 * object. The product list in data starts empty, so a fresh Data returns an empty list rather than
 * null.
 */
package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class ProductListResponse extends ResponseStatus {

    @JsonKey("totalpage")
    public int totalpage;

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("product_list")
        private ArrayList<ProductList> productList = new ArrayList<>();

        public ArrayList<ProductList> getProductList () {
            return productList;
        }
    }
}
