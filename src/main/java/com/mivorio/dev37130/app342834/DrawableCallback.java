/*
 * Receives a drawable once an icon request has been fulfilled.
 */
package com.mivorio.dev37130.app342834;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
