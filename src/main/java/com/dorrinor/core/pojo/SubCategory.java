/*
 * Holds one sub-category record read from JSON, with each field bound to its JSON key by @JsonKey,
 * plus the ProductList entries that belong to it. Every scalar value is kept as a plain string
 * with no parsing or checks, including ids, dates and flags. The getters and setters only read and
 * replace single fields.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonKey;

public class SubCategory implements Serializable {

    @JsonKey("id")
    private String id;

    @JsonKey("category_id")
    private String categoryId;

    @JsonKey("sub_category_name")
    private String subCategoryName;

    @JsonKey("sub_category_image")
    private String subCategoryImage;

    @JsonKey("created_at")
    private String createdAt;

    @JsonKey("display_date")
    private String displayDate;

    @JsonKey("status")
    private String status;

    @JsonKey("category_name")
    private String categoryName;

    @JsonKey("url")
    private String url;

    /**
     * Starts as an empty list rather than null, so getProductList returns a usable list until
     * setProductList is called; passing null to that setter replaces it with null.
     */
    @JsonKey("product_list")
    private ArrayList<ProductList> productList = new ArrayList<>();

    @JsonKey("is_new")
    private String isNew;

    @Override
    public String toString () {
        // Text fields are wrapped in single quotes, so a null id prints as id='null', the same as
        // the four-letter string; productList comes last even though isNew is declared after it,
        // and it prints through ArrayList's own toString.
        return "SubCategory{" +
                "id='" + id + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", subCategoryName='" + subCategoryName + '\'' +
                ", subCategoryImage='" + subCategoryImage + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", displayDate='" + displayDate + '\'' +
                ", status='" + status + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", url='" + url + '\'' +
                ", isNew='" + isNew + '\'' +
                ", productList=" + productList +
                '}';
    }

    public String getCategoryId () {
        return categoryId;
    }

    public String getCategoryName () {
        return categoryName;
    }

    public String getCreatedAt () {
        return createdAt;
    }

    public String getDisplayDate () {
        return displayDate;
    }

    public String getId () {
        return id;
    }

    public String getIsNew () {
        return isNew;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public ArrayList<ProductList> getProductList () {
        return productList;
    }

    public String getStatus () {
        return status;
    }

    public String getSubCategoryImage () {
        return subCategoryImage;
    }

    public String getSubCategoryName () {
        return subCategoryName;
    }

    public String getUrl () {
        return url;
    }

    public void setCategoryId (String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName (String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreatedAt (String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayDate (String displayDate) {
        this.displayDate = displayDate;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setIsNew (String isNew) {
        this.isNew = isNew;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void setProductList (ArrayList<ProductList> productList) {
        this.productList = productList;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public void setSubCategoryImage (String subCategoryImage) {
        this.subCategoryImage = subCategoryImage;
    }

    public void setSubCategoryName (String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public void setUrl (String url) {
        this.url = url;
    }
}
