package com.mivorio.dev37130.app342834;

import android.graphics.drawable.Drawable;

/**
 * Drawables stored under an int key. get can return null even when contains is true.
 */
public interface DrawableCache {
    boolean contains(int resourceId);

    Drawable get(int resourceId);

    void put(int resourceId, Drawable drawable);
}
