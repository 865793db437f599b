// Stand-in for OneSignal's subscription state: its JSON form.
package com.onesignal;

import org.json.JSONObject;

public final class o0 {
    public final JSONObject state;

    public o0(JSONObject state) {
        this.state = state;
    }

    public Object OooO0O0() {
        return state;
    }
}
