// Stand-in for Play services' GoogleApiClient: the app only holds one (never built), as a type.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
