// Stand-in for GMS's Scope (play-services, not served): an OAuth scope URI and its version.
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;
    public final int version;

    public Scope(String uri, int version) {
        this.uri = uri;
        this.version = version;
    }
}
