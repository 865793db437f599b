/*
 * Holds two untyped values and renders them according to kind. Kind 1 stores two o0 values and
 * prints them as JSON under the keys "from" and "to". Kind 0 stores a list and a billing result.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.onesignal.o0;

import java.util.List;

import org.json.JSONObject;

public final class SwitchJsonPair {
    public final int kind;

    public Object first;
    public Object second;

    public SwitchJsonPair(BillingResult billingResult, List list) {
        // Kind 0 holds a list and a billing result; toString falls back to Object.toString()
        kind = 0;

        this.first = list;
        this.second = billingResult;
    }

    public SwitchJsonPair(o0 from, o0 to) {
        this.kind = 1;

        this.first = from;
        this.second = to;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                var json = new JSONObject();
                try {
                    json.put("from", ((o0) this.first).OooO0O0());
                    json.put("to", ((o0) this.second).OooO0O0());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return json.toString();
            case 0:
            default:
                return super.toString();

        }
    }
}
