package com.dorrinor.core.pojo;

import java.io.Serializable;

import json.JsonKey;

public class BusinessCategoryList implements Serializable {

    @JsonKey("id")
    private String id;

    @JsonKey("sub_category_name")
    private String subCategoryName;

    public String getId () {
        return id;
    }

    public String getSubCategoryName () {
        return subCategoryName;
    }
}
