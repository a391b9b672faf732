/*
 * Holds the state shared with IconLoaderTask: a drawable cache, a queue of pending IconRequests, a
 * Handler for delivering results, and weak references to the context and to the TypedArray of
 * icons. The task drains the queue on its own thread. When the weak array reference has been
 * cleared, the task calls reloadIcons to obtain the array again.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    final DrawableCache cache;
    WeakReference contextRef;
    WeakReference iconsRef;
    private int iconsResId;
    Thread loaderThread;
    final IconLoaderTask loaderTask;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the loader, and
     * results are posted to it.
     */
    final Handler handler = new Handler();
    /**
     * Holds IconRequests that IconLoaderTask takes from the front.
     */
    final ArrayList pendingRequests = new ArrayList();

    IconLoader(DrawableCache cacheImpl, Context curContext) {
        this.iconsResId = 0;
        this.loaderTask = new IconLoaderTask(this);
        this.iconsRef = null;
        this.contextRef = null;
        // The worker thread is created here but not started.
        this.loaderThread = new Thread(this.loaderTask);

        this.cache = cacheImpl;
        // The resource id is kept so that reloadIcons can obtain the same array again.
        this.iconsResId = R.array.activity_icons;
        this.contextRef = new WeakReference(curContext);
        Resources res = curContext.getResources();
        if (res != null) {
            this.iconsRef = new WeakReference(res.obtainTypedArray(R.array.activity_icons));
        }
    }

    public final void recycleIcons() {
        if (this.iconsRef != null) {
            TypedArray icons = (TypedArray) this.iconsRef.get();
            if (icons != null) {
                icons.recycle();
            }
            // A recycled array may not be recycled again, so it is dropped here.
            this.iconsRef = null;
        }
    }

    /**
     * The current array is recycled before a new one is obtained. With null resources, the loader
     * is left with no array.
     */
    public final void reloadIcons(Resources res) {
        recycleIcons();
        if (res != null) {
            this.iconsRef = new WeakReference(res.obtainTypedArray(this.iconsResId));
        }
    }
}
