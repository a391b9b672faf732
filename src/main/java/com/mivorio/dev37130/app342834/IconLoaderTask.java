/*
 * Worker that drains IconLoader's pending request queue while holding this task's lock. If a
 * request's icon is already cached, it posts a cached delivery. Otherwise it loads the icon from
 * the TypedArray, stores it in the cache, and posts the loaded drawable. Icons are read on the
 * worker's thread, and callbacks run on the handler's thread.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {
    final IconLoader loader;

    IconLoaderTask(IconLoader iconLoaderRef) {
        this.loader = iconLoaderRef;
    }

    @Override
    public final void run() {
        synchronized (this) {
            while (this.loader.pendingRequests.size() > 0) {
                Context curContext = null;
                // Requests are taken from the front, so they are served in the order they were
                // queued; null entries are skipped.
                IconRequest curRequest = (IconRequest) this.loader.pendingRequests.remove(0);
                if (curRequest != null) {
                    // An entry counts as cached only if get also returns a drawable.
                    // LruDrawableCache.get returns null once its context is gone, and that forces
                    // a reload.
                    if (!this.loader.cache.contains(curRequest.position) || this.loader.cache.get(curRequest.position) == null) {
                        if (this.loader.contextRef != null) {
                            curContext = (Context) this.loader.contextRef.get();
                        }
                        TypedArray iconsArray = null;
                        if (this.loader.iconsRef != null) {
                            iconsArray = (TypedArray) this.loader.iconsRef.get();
                        }
                        // If the weak array reference was cleared, the array is obtained again
                        // from the context's resources before the request is given up.
                        if (iconsArray == null && curContext != null) {
                            this.loader.reloadIcons(curContext.getResources());
                            if (this.loader.iconsRef != null) {
                                iconsArray = (TypedArray) this.loader.iconsRef.get();
                            }
                        }
                        if (!(curContext == null || iconsArray == null)) {
                            // The position must be at least 0, below 16777215 and below the array
                            // length. For example, with 10 icons, position 10 is skipped and gets
                            // no callback.
                            if (!(curRequest == null || curRequest.position < 0 || curRequest.position >= 16777215 || curRequest.position >= iconsArray.length())) {
                                // A missing resource is caught and ignored, so that request gets
                                // no callback.
                                try {
                                    Drawable icon = iconsArray.getDrawable(curRequest.position);
                                    if (icon != null) {
                                        this.loader.cache.put(curRequest.position, icon);
                                        this.loader.handler.post(new DeliverDrawableRunnable(this, curRequest, icon));
                                    }
                                } catch (Resources.NotFoundException e) {
                                }
                            }
                        }
                    } else {
                        this.loader.handler.post(new DeliverCachedRunnable(this, curRequest));
                    }
                }
            }
        }
    }
}
