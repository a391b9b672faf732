/*
 * Queued icon lookup that holds the array position to load and the callback to notify.
 */
package com.mivorio.dev37130.app342834;

final class IconRequest {
    public DrawableCallback callback;
    final IconLoader owner;
    public int position;

    IconRequest(IconLoader iconLoaderRef) {
        this.owner = iconLoaderRef;
    }
}
