// Stand-in for Play services' GoogleApiClient: the connection to Play services APIs, bound to a context.
package com.google.android.gms.common.api;

import android.content.Context;

public abstract class GoogleApiClient {
    public abstract Context getContext();
}
