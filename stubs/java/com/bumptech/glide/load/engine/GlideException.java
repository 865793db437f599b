// Stand-in for Glide's com.bumptech.glide.load.engine.GlideException: why a load failed.
package com.bumptech.glide.load.engine;

public class GlideException extends o000OoO.o000O00O_2 {
    public GlideException(String message) {
        super(message);
    }

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
