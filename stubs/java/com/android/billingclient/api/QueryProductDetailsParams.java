// Stand-in for Play Billing's QueryProductDetailsParams, with its builders as the app calls them.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> products;

    public QueryProductDetailsParams(Builder builder) {
        this.products = new ArrayList<>(builder.products);
    }

    public static final class Builder {
        List<Product> products = new ArrayList<>();

        /** Sets the product list. */
        public Builder OooO00o(List<Product> list) {
            this.products = list;
            return this;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            this.productId = builder.OooO00o;
            this.productType = builder.OooO0O0;
        }

        public static final class Builder {
            /** The product id. */
            public String OooO00o;
            /** The product type. */
            public String OooO0O0;

            /**
             * No null check is made here, while the library's build throws when the product id or
             * type is missing.
             */
            public Product OooO00o() {
                return new Product(this);
            }
        }
    }
}
