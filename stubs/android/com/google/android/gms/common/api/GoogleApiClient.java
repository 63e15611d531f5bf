/*
 * Stand-in for Google Play services' GoogleApiClient: the bare type, which only a field uses.
 */
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
