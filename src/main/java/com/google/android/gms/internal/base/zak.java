/*
 * Least-recently-used cache from any key to a Drawable; since entries count as one each by
 * default, it holds at most ten.
 */
package com.google.android.gms.internal.base;

import android.util.LruCache;

import android.graphics.drawable.Drawable;

public final class zak extends LruCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
