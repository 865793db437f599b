/*
 * Base of the reply types here; it decodes the status, message, error and warning keys. Only
 * status (through getResponse) and message can be read.
 */
package com.dorrinor.core.pojo;

import json.JsonKey;

public class ResponseStatus {

    @JsonKey("status")
    private boolean response;

    @JsonKey("message")
    private String message;

    @JsonKey("error")
    private Object error;

    @JsonKey("warning")
    private String warning;

    public boolean getResponse () {
        return response;
    }

    public String getMessage () {
        return message;
    }
}
