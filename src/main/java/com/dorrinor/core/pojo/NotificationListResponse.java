/*
 * Decodes a notification reply; its data is kept as an untyped object with no getter.
 */
package com.dorrinor.core.pojo;

import json.JsonKey;

public class NotificationListResponse extends ResponseStatus {

    @JsonKey("data")
    private Object data;
}
