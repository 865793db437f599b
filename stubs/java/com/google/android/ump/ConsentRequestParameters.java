// Stand-in for Google User Messaging Platform (consent SDK): com.google.android.ump.ConsentRequestParameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * This Builder takes no options, unlike the library's, which sets an under-age tag and
         * debug settings.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
