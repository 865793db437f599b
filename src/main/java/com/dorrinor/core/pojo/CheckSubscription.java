/*
 * Decodes the subscription-check reply: the ResponseStatus fields plus a "data" object whose
 * "subscription_data" key holds one SubscriptionData.
 */
package com.dorrinor.core.pojo;

import json.JsonKey;

public class CheckSubscription extends ResponseStatus {

    @JsonKey("data")
    private Data data;

    public Data getData () {
        return data;
    }

    public static class Data {

        @JsonKey("subscription_data")
        private SubscriptionData subscriptionData;

        public SubscriptionData getSubscriptionData () {
            return subscriptionData;
        }
    }
}
