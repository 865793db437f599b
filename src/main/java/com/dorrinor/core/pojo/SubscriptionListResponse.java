/*
 * Adds to ResponseStatus a data object read from the JSON key data, which holds the
 * subscription_list array as SubscriptionList entries.
 */
package com.dorrinor.core.pojo;

import java.util.ArrayList;

import json.JsonKey;

public class SubscriptionListResponse extends ResponseStatus {

    @Override
    public String toString () {
        return "SubscriptionListResponse{" +
                "data=" + data +
                '}';
    }

    @JsonKey("data")
    public Data data;

    public Data getData () {
        return data;
    }

    public void setData (Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Data instance is tied to an enclosing response object; its
     * list starts empty rather than null.
     */
    public class Data {

        @JsonKey("subscription_list")
        private ArrayList<SubscriptionList> subscriptionLists = new ArrayList<>();

        public ArrayList<SubscriptionList> getSubscriptionLists () {
            return subscriptionLists;
        }

        public void setSubscriptionLists (ArrayList<SubscriptionList> subscriptionLists) {
            this.subscriptionLists = subscriptionLists;
        }
    }
}
