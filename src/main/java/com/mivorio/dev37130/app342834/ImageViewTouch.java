package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The zoomable image view: pinch and double tap zoom, scroll pans, fling glides, and a long press
 * is reported.
 */
final class ImageViewTouch extends ImageViewTouchBase {
    /**
     * The zoom a pinch scales from.
     */
    float scaleFactor = 1f;
    /**
     * Set by a pinch; cleared when a new gesture starts.
     */
    boolean scaled;
    /**
     * 1 while double taps zoom in; -1 once they reach max zoom, so the next goes back to 1.
     */
    int doubleTapDirection = 1;
    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    ImageViewTouch(Context context) {
        super(context);
        final ZoomListener zoomListener = new ImageScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return zoomListener.onZoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
        gestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    static void notifyLongPress() {
        Log.i("ImageViewTouch", "long press");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            scaled = false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The double tap's target: one step of 1 toward max zoom, or 1 once max zoom was reached.
     */
    final float onDoubleTapPost(float scale, float maxZoom) {
        if (doubleTapDirection == 1 && scale < maxZoom) {
            float target = Math.min(scale + 1f, maxZoom);
            if (target == maxZoom)
                doubleTapDirection = -1;
            return target;
        }
        doubleTapDirection = 1;
        return 1f;
    }

    final void animateZoomTo(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        handler.post(new ZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
    }

    final void animateScrollBy(float dx, float dy) {
        handler.post(new CenterAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
    }
}
