/*
 * Callback that sets a loaded drawable on an ImageView only if the view still carries the Integer
 * tag it had when the request was made. A view that has been re-tagged for another position
 * ignores stale results.
 */
package com.mivorio.dev37130.app342834;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
    /**
     * The view is held softly, so if it has been collected the result is simply dropped.
     */
    private final SoftReference imageViewRef;
    private final int tagValue;

    public ImageViewTarget(ImageView image, int requestTag) {
        this.imageViewRef = new SoftReference(image);
        this.tagValue = requestTag;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        ImageView view = (ImageView) this.imageViewRef.get();
        if (view != null) {
            Object curTag = view.getTag();
            if (curTag != null && (curTag instanceof Integer)) {
                Integer positionTag = (Integer) curTag;
                if (positionTag.intValue() == this.tagValue) {
                    // Clearing the tag means any later delivery for this target is ignored.
                    view.setTag(null);
                    view.setImageDrawable(drawable);
                }
            }
        }
    }
}
