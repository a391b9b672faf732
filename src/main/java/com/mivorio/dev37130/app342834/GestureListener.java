/*
 * Gesture callbacks that drive an ImageViewTouch. A double tap asks onDoubleTapPost for a target
 * scale, clamps it to between 0.9 and maxZoom, stores it and animates to it over 200 ms. A fling
 * scrolls by a third of its velocity. A drag pans only when the scale is not 1. Flings and drags
 * are ignored during a pinch or with more than one pointer. A long press fires only if the scaled
 * flag, which ImageScaleListener sets, is still false.
 */
package com.mivorio.dev37130.app342834;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touchView;

    GestureListener(ImageViewTouch touch) {
        super();
        touchView = touch;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        float currentScale = touchView.getScale();
        float targetScale = touchView.onDoubleTapPost(currentScale, touchView.getMaxZoom());
        // The result is clamped: for example, 0.5 with maxZoom 3 becomes 0.9, and 5 becomes 3.
        targetScale = Math.min(touchView.getMaxZoom(), Math.max(targetScale, 0.9f));

        // Stored so that the next pinch in ImageScaleListener multiplies from this scale.
        touchView.scaleFactor = targetScale;
        touchView.animateZoomTo(targetScale, e.getX(), e.getY(), 200);
        touchView.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        // A fling without its start event, multi-touch flings, and flings during a pinch are ignored.
        if (e1 == null || e2 == null) {
            result = false;
        } else if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            result = false;
        } else if (touchView.scaleDetector.isInProgress()) {
            result = false;
        } else {
            // For example, a fling of 3000 px/s on x scrolls by 1000.
            touchView.animateScrollBy(velocityX / 3, velocityY / 3);
            touchView.invalidate();
            result = super.onFling(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        if (!touchView.scaled) {
            touchView.performLongClick();
            ImageViewTouch.notifyLongPress();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean result = false;
        if (e1 == null || e2 == null) {
            result = false;
        } else if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            result = false;
        } else if (touchView.scaleDetector.isInProgress()) {
            result = false;
        } else {
            if (touchView.getScale() != 1f) {
                // GestureDetector gives distances as previous minus current, so they are negated
                // to make the content follow the finger.
                touchView.scrollBy(-distanceX, -distanceY);
                touchView.invalidate();
                result = super.onScroll(e1, e2, distanceX, distanceY);
            }
        }
        return result;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // The superclass is consulted only when performClick returns false.
        return touchView.performClick() || super.onSingleTapConfirmed(e);
    }
}
