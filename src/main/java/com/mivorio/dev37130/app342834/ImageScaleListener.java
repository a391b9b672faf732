/*
 * Pinch handler. It multiplies the stored scaleFactor by each incremental factor, clamps the
 * result to between 0.9 and maxZoom, and zooms about the focus point. It also sets scaled and
 * resets doubleTapDirection to 1. For example, 2.0 × 1.1 gives 2.2.
 */
package com.mivorio.dev37130.app342834;

final class ImageScaleListener implements ZoomListener {
    final ImageViewTouch touchView;

    ImageScaleListener(ImageViewTouch touch) {
        touchView = touch;
    }

    @Override
    public final boolean onZoom(float scaleFactor, float focusX, float focusY) {
        touchView.scaled = true;
        float newScale = touchView.scaleFactor * scaleFactor;
        newScale = Math.min(touchView.getMaxZoom(), Math.max(newScale, 0.9f));
        touchView.zoomTo(newScale, focusX, focusY);
        touchView.scaleFactor = Math.min(touchView.getMaxZoom(), Math.max(newScale, 0.9f));
        touchView.doubleTapDirection = 1;
        touchView.invalidate();
        return true;
    }
}
