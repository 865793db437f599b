// Stand-in for Play Billing's Purchase: a purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final String OooO00o;
    public final JSONObject OooO0OO;

    public Purchase(String json) throws JSONException {
        this.OooO00o = json;
        this.OooO0OO = new JSONObject(json);
    }

    /** The product ids of the purchase. */
    public List<String> OooO00o() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = OooO0OO.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (OooO0OO.has("productId")) {
            ids.add(OooO0OO.optString("productId"));
        }
        return ids;
    }

    /** The purchase state: 1 purchased, 2 pending (JSON state 4). */
    public int OooO0O0() {
        return OooO0OO.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    @Override
    public String toString() {
        return "Purchase. Json: ".concat(OooO00o);
    }
}
