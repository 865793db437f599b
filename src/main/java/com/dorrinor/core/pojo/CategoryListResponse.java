/*
 * Decodes a category-list reply, adding a page count and a data object to the status fields
 * inherited from ResponseStatus. The data object holds the category list and the slider images.
 * Both lists start empty, so a fresh Data returns empty lists rather than null. totalpage is a
 * public field with no getter.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonKey;

public class CategoryListResponse extends ResponseStatus {

    @JsonKey("totalpage")
    public int totalpage;

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("category_list")
        private ArrayList<CategoryList> categoryList = new ArrayList<>();

        @JsonKey("slider")
        private ArrayList<Slider> sliderArrayList = new ArrayList<>();

        public ArrayList<CategoryList> getCategoryList () {
            return categoryList;
        }

        public ArrayList<Slider> getSliderArrayList () {
            return sliderArrayList;
        }
    }

    public static class Slider implements Serializable {

        @JsonKey("imgurl")
        private String imgurl;

        public String getImgurl () {
            return imgurl;
        }
    }
}
