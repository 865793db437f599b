/*
 * Holds one custom frame from the server, its id and its image, of which only the image can be
 * read.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;

import json.JsonKey;

public class CustomFrameList implements Serializable {

    @JsonKey("id")
    private String id;

    @JsonKey("image")
    private String image;

    public String getImage () {
        return image;
    }
}
