package com.dorrinor.core.pojo;

import json.JsonKey;

public class AddBusinessResponse extends ResponseStatus {

    @JsonKey("data")
    private BusinessList data;

    public BusinessList getData () {
        return data;
    }
}
