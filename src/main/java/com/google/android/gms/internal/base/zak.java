package com.google.android.gms.internal.base;

import cache.SizedCache;

import android.graphics.drawable.Drawable;

public final class zak extends SizedCache<Object, Drawable> {
    public zak() {
        // Fixed capacity of 10 passed to SizedCache; no constructor lets callers change it.
        super(10);
    }
}
