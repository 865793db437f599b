// Stand-in for Play Billing's ProductDetails of a subscription: its offers and their pricing phases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    /** The subscription offers (SubscriptionOfferDetails). */
    public final List OooO0oo = new ArrayList();
    /** The one-time purchase offer: none for a subscription. */
    public final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.oneTimeOffer = "subs".equals(productType) ? null : new OneTimePurchaseOfferDetails(formattedPrice);
        // A subscription gets one offer with one pricing phase, and a one-time product keeps an
        // empty offer list, where the library gives null.
        if ("subs".equals(productType)) {
            OooO0oo.add(new SubscriptionOfferDetails("offer-" + productId, formattedPrice));
        }
    }

    public OneTimePurchaseOfferDetails OooO00o() {
        return oneTimeOffer;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String OooO00o;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.OooO00o = formattedPrice;
        }
    }

    public static final class SubscriptionOfferDetails {
        /** The offer token. */
        public final String OooO00o;
        public final PricingPhases OooO0O0;

        SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.OooO00o = offerToken;
            this.OooO0O0 = new PricingPhases();
            this.OooO0O0.OooO00o.add(new PricingPhase(formattedPrice));
        }
    }

    public static final class PricingPhases {
        public final List OooO00o = new ArrayList();
    }

    public static final class PricingPhase {
        /** The formatted price. */
        public final String OooO00o;

        PricingPhase(String formattedPrice) {
            this.OooO00o = formattedPrice;
        }
    }
}
