// Stand-in for Glide's entry point under its obfuscated name: OooOO0O(Context) = Glide.with(Context).
package com.bumptech.glide;

import android.content.Context;

public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    public static RequestManager OooOO0O(Context context) {
        return Glide.with(context);
    }
}
