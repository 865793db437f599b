/*
 * Holds one category decoded from server JSON, with "id", "category_name" and "sub_category"
 * mapped onto fields by @JsonKey. The sub-category list is created empty, so a fresh object
 * returns an empty list rather than null.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonKey;

public class CategoryList implements Serializable {

    @JsonKey("id")
    private String id;

    @JsonKey("category_name")
    private String categoryName;

    @JsonKey("sub_category")
    private ArrayList<SubCategory> subCategory = new ArrayList<>();

    public String getId () {
        return id;
    }

    public String getCategoryName () {
        return categoryName;
    }

    public ArrayList<SubCategory> getSubCategory () {
        return subCategory;
    }
}
