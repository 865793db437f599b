/*
 * Describes one subscription package read from JSON, each field bound to its key with @JsonKey.
 * Prices, period, interval and business count are all held as strings, so any caller that compares
 * or adds them must parse them first and handle text that is not a number. The accessors only read
 * and overwrite single fields, with no check between related values such as price and
 * original_price.
 */
package com.dorrinor.core.pojo;

import java.io.Serializable;

import json.JsonKey;

public class SubscriptionList implements Serializable {

    @JsonKey("id")
    private String id;
    @JsonKey("package_name")
    private String packageName;
    /**
     * Kept as text exactly as received; a value such as "9.99" stays a string and is never rounded
     * or checked here.
     */
    @JsonKey("price")
    private String price;
    @JsonKey("original_price")
    private String originalPrice;
    @JsonKey("description")
    private String description;
    @JsonKey("period")
    private String period;
    @JsonKey("subscription_image")
    private String subscriptionImage;
    @JsonKey("period_interval")
    private String periodInterval;
    @JsonKey("status")
    private String status;
    /**
     * A string, not a number, so "10" and "010" count as different values when compared as text.
     */
    @JsonKey("business_count")
    private String businessCount;
    @JsonKey("created_at")
    private String createdAt;

    @Override
    public String toString () {
        // Every field is a string and is quoted, so an unset field shows as 'null' rather than
        // being left out; fields print in declaration order.
        return "SubscriptionList{" +
                "id='" + id + '\'' +
                ", packageName='" + packageName + '\'' +
                ", price='" + price + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", description='" + description + '\'' +
                ", period='" + period + '\'' +
                ", subscriptionImage='" + subscriptionImage + '\'' +
                ", periodInterval='" + periodInterval + '\'' +
                ", status='" + status + '\'' +
                ", businessCount='" + businessCount + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }

    public String getBusinessCount () {
        return businessCount;
    }

    public String getCreatedAt () {
        return createdAt;
    }

    public String getDescription () {
        return description;
    }

    public String getId () {
        return id;
    }

    public String getOriginalPrice () {
        return originalPrice;
    }

    public String getPackageName () {
        return packageName;
    }

    public String getPeriod () {
        return period;
    }

    public String getPeriodInterval () {
        return periodInterval;
    }

    /**
     * Returns the raw price string; no currency or number format is applied.
     */
    public String getPrice () {
        return price;
    }

    public String getStatus () {
        return status;
    }

    public String getSubscriptionImage () {
        return subscriptionImage;
    }

    public void setBusinessCount (String businessCount) {
        this.businessCount = businessCount;
    }

    public void setCreatedAt (String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setOriginalPrice (String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackageName (String packageName) {
        this.packageName = packageName;
    }

    public void setPeriod (String period) {
        this.period = period;
    }

    public void setPeriodInterval (String periodInterval) {
        this.periodInterval = periodInterval;
    }

    public void setPrice (String price) {
        this.price = price;
    }

    public void setStatus (String status) {
        this.status = status;
    }

    public void setSubscriptionImage (String subscriptionImage) {
        this.subscriptionImage = subscriptionImage;
    }
}
