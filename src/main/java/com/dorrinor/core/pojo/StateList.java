/*
 * Holds one state entry from the server: the id and name strings decoded from the "id" and "name"
 * keys.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;

import json.JsonKey;

public class StateList implements Serializable {

    @JsonKey("id")
    private String id;

    @JsonKey("name")
    private String name;

    public String getId () {
        return id;
    }

    public String getName () {
        return name;
    }
}
