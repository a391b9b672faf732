/*
 * Marker type whose package-visible constructor delegates to the private one.
 */
package com.mivorio.dev37130.app342834;

public final class PrivateCtorTag {
    private PrivateCtorTag() {
    }

    PrivateCtorTag(byte b) {
        this();
    }
}
