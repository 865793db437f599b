/*
 * Holds the five text values of one premium offer, set once through the constructor and read back
 * unchanged through getters. Prices are kept as strings, so any formatting or arithmetic is left
 * to the caller.
 */
package com.dorrinor.core.pojo;

public class PremiumModal {

    private String offerName;

    private String price;

    private String offerPrice;

    private String offerPer;

    private String freeTrial;

    /**
     * Arguments are taken in field order: offerName, price, offerPrice, offerPer, freeTrial. All
     * are strings, so swapping two of them still compiles.
     */
    public PremiumModal (String offerName, String price, String offerPrice, String offerPer, String freeTrial) {
        this.offerName = offerName;
        this.price = price;
        this.offerPrice = offerPrice;
        this.offerPer = offerPer;
        this.freeTrial = freeTrial;
    }

    public String getOfferName () {
        return offerName;
    }

    public String getPrice () {
        return price;
    }

    public String getOfferPrice () {
        return offerPrice;
    }

    public String getOfferPer () {
        return offerPer;
    }

    public String getFreeTrial () {
        return freeTrial;
    }
}
