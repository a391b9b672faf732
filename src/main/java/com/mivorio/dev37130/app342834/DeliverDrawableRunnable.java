/*
 * Runnable posted by IconLoaderTask after it loads an icon. It hands the loaded drawable to the
 * request's callback on the handler's thread and skips requests that have no callback.
 */
package com.mivorio.dev37130.app342834;

import android.graphics.drawable.Drawable;

final class DeliverDrawableRunnable implements Runnable {
    final Drawable drawable;
    final IconLoaderTask loadTask;
    final IconRequest request;

    DeliverDrawableRunnable(IconLoaderTask iconLoaderTaskRef, IconRequest request, Drawable drawable) {
        this.loadTask = iconLoaderTaskRef;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onDrawableLoaded(this.drawable);
        }
    }
}
