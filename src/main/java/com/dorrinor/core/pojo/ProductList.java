/*
 * Holds one product with its id, image and frame_type strings. It is the shared item type of the
 * product-list, business-category and search replies.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;

import json.JsonKey;

public class ProductList implements Serializable {

    @JsonKey("id")
    private String id;

    @JsonKey("image")
    private String image;

    @JsonKey("frame_type")
    private String frameType;

    public String getId () {
        return id;
    }

    public String getImage () {
        return image;
    }

    public String getFrameType () {
        return frameType;
    }
}
