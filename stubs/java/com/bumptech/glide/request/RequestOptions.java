// Stand-in for Glide's com.bumptech.glide.request.RequestOptions: a set of options that
// RequestBuilder.apply(...) copies. Each option returns the options themselves.
// The stand-in loads pictures as decoded: the options that shape caching, animation or cropping are
// recorded only.
package com.bumptech.glide.request;

import o000O0.o0OOO0o_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public boolean optionOooOO0;
    public boolean optionOooO0o;
    public boolean optionOooOOOo;
    public DiskCacheStrategy diskCacheStrategy;
    public o0OOO0o_2 transformation;

    public RequestOptions() {
    }

    public RequestOptions OooOO0() {
        optionOooOO0 = true;
        return this;
    }

    public RequestOptions OooO0o() {
        optionOooO0o = true;
        return this;
    }

    public RequestOptions OooOOo(o0OOO0o_2 transformation, boolean optional) {
        this.transformation = transformation;
        return this;
    }

    public void copyTo(RequestOptions other) {
        other.optionOooOO0 |= optionOooOO0;
        other.optionOooO0o |= optionOooO0o;
        other.optionOooOOOo |= optionOooOOOo;
        if (diskCacheStrategy != null) other.diskCacheStrategy = diskCacheStrategy;
        if (transformation != null) other.transformation = transformation;
    }
}
