// Stand-in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy. The stand-in keeps no disk cache,
// so the strategy is only recorded on the request.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy OooO0O0 = new DiskCacheStrategy();
}
