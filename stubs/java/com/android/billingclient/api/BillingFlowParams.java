// Stand-in for Play Billing's BillingFlowParams, with its builders as the app calls them.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public final ArrayList<ProductDetailsParams> productDetailsParams;

    BillingFlowParams(Builder builder) {
        this.productDetailsParams = builder.OooO00o;
    }

    public static final class Builder {
        public ArrayList OooO00o;

        public BillingFlowParams OooO00o() {
            // No check is made here, while the library's build rejects a missing or empty product
            // list.
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.OooO00o;
            this.offerToken = builder.OooO0O0;
        }

        public static final class Builder {
            public ProductDetails OooO00o;
            public String OooO0O0;
        }
    }
}
