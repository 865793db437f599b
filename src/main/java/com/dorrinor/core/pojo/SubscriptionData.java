package com.dorrinor.core.pojo;

import java.io.Serializable;

import json.JsonKey;

/**
 * Wraps the subscription_status value from JSON as a nullable Integer; it stays null until set, so
 * unboxing it into an int without a check throws NullPointerException.
 */
public class SubscriptionData implements Serializable {

    @JsonKey("subscription_status")
    private Integer subscriptionStatus;


    @Override
    public String toString () {
        return "SubscriptionData{" +
                "subscriptionStatus=" + subscriptionStatus +
                '}';
    }

    public Integer getSubscriptionStatus () {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus (Integer subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
