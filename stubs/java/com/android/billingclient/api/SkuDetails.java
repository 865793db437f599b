// Stand-in for Play Billing's SkuDetails: a product read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String OooO00o;
    public final JSONObject OooO0O0;

    public SkuDetails(String json) throws JSONException {
        this.OooO00o = json;
        this.OooO0O0 = new JSONObject(json);
    }

    /** The introductory price, "" when there is none. */
    public String OooO00o() {
        return OooO0O0.optString("introductoryPrice");
    }

    /** The formatted price. */
    public String OooO0O0() {
        return OooO0O0.optString("price");
    }

    /** The product id. */
    public String OooO0OO() {
        return OooO0O0.optString("productId");
    }

    @Override
    public String toString() {
        return "SkuDetails: ".concat(OooO00o);
    }
}
