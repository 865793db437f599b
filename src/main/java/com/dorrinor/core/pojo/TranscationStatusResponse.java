/*
 * Adds to ResponseStatus the details of one transaction, read from the JSON key transaction_data
 * rather than data, with its status, id, user id and creation time all kept as strings.
 */
package com.dorrinor.core.pojo;

import json.JsonKey;

public class TranscationStatusResponse extends ResponseStatus {

    @Override
    public String toString () {
        return "TranscationStatusResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Public as well as reachable through getData and setData, so code can replace it directly; it
     * stays null until assigned.
     */
    @JsonKey("transaction_data")
    public Data data;

    public Data getData () {
        return data;
    }

    public void setData (Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an instance can only be created through an enclosing response
     * object.
     */
    public class Data {

        @JsonKey("transaction_status")
        private String transactionStatus;

        @JsonKey("id")
        private String id;

        @JsonKey("user_id")
        private String userId;

        @JsonKey("created_at")
        private String createdAt;

        public String getCreatedAt () {
            return createdAt;
        }

        public String getId () {
            return id;
        }

        public String getTransactionStatus () {
            return transactionStatus;
        }

        public String getUserId () {
            return userId;
        }

        public void setCreatedAt (String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId (String id) {
            this.id = id;
        }

        public void setTransactionStatus (String transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        public void setUserId (String userId) {
            this.userId = userId;
        }
    }
}
