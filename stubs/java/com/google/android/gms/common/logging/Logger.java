// Stand-in for Play services' Logger: android.util.Log under a tag, messages formatted with their arguments.
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {
    private final String tag;
    private final String prefix;

    public Logger(String tag, String... prefixes) {
        this.tag = tag;
        this.prefix = prefixes.length == 0 ? "" : "[" + String.join(",", prefixes) + "] ";
    }

    private String format(String message, Object... args) {
        return prefix + (args == null || args.length == 0 ? message : String.format(message, args));
    }

    public void i(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void v(String message, Object... args) {
        // Always logs; the real Logger writes verbose lines only when Log.isLoggable allows them.
        Log.v(tag, format(message, args));
    }
}
