/*
 * Runnable posted to the loader's handler when a requested icon is already cached; it passes the
 * cached drawable to the request's callback.
 */
package com.mivorio.dev37130.app342834;

import android.graphics.drawable.Drawable;

final class DeliverCachedRunnable implements Runnable {
    final IconLoaderTask loadTask;
    final IconRequest request;

    DeliverCachedRunnable(IconLoaderTask iconLoaderTaskRef, IconRequest request) {
        this.loadTask = iconLoaderTaskRef;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            // The cache is read again when the runnable runs, so an entry that is gone by then
            // produces no callback.
            Drawable cachedDrawable = this.loadTask.loader.cache.get(this.request.position);
            if (cachedDrawable != null) {
                this.request.callback.onDrawableLoaded(cachedDrawable);
            }
        }
    }
}
