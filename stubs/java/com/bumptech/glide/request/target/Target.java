// Stand-in for Glide's com.bumptech.glide.request.target.Target: the receiver of a load. It extends the
// obfuscated name o0OoO0o.Oooo000 that other callers use, so one target serves both.
package com.bumptech.glide.request.target;

public interface Target<R> extends o0OoO0o.Oooo000<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
