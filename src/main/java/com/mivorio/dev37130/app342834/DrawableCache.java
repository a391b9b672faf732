/*
 * Store of drawables keyed by icon position, used by the icon loader for lookups.
 */
package com.mivorio.dev37130.app342834;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    boolean contains(int position);

    Drawable get(int position);

    void put(int position, Drawable drawable);
}
