package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * An ImageView showing one bitmap through a base matrix, which fits the bitmap in the view, and a
 * supplementary matrix for zoom and pan.
 */
class ImageViewTouchBase extends ImageView {
    final Handler handler = new Handler(Looper.getMainLooper());
    final RotatedBitmap bitmapDisplayed = new RotatedBitmap();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        bitmapDisplayed.setBitmap(bitmap);
        fitBitmap();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitBitmap();
    }

    /**
     * Sets the base matrix so the whole bitmap fits the view, centred.
     */
    private void fitBitmap() {
        float width = bitmapDisplayed.width;
        float height = bitmapDisplayed.height;
        float scale = Math.min(getWidth() / width, getHeight() / height);
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        setImageMatrix(imageViewMatrix());
    }

    private Matrix imageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * The zoom over the fitted bitmap: 1 shows it whole.
     */
    final float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Twice the larger bitmap to view size ratio, and at least 2. For example, 600x600 in 400x400
     * gives 3.
     */
    final float getMaxZoom() {
        float ratio = Math.max(bitmapDisplayed.width / (float) getWidth(), bitmapDisplayed.height / (float) getHeight());
        return Math.max(2f, ratio * 2f);
    }

    /**
     * Zooms around the given point, then brings the image back in bounds.
     */
    final void zoomTo(float scale, float centerX, float centerY) {
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        scrollBy(0f, 0f);
    }

    /**
     * Pans, then brings the image back in bounds.
     */
    final void scrollBy(float x, float y) {
        panBy(x, y);
        RectF offset = getCenterOffset();
        panBy(offset.left, offset.top);
    }

    /**
     * Pans freely, even out of bounds.
     */
    final void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(imageViewMatrix());
    }

    /**
     * Left and top hold the pan that centres the image on an axis where it is smaller than the
     * view, and elsewhere closes any gap at an edge.
     */
    final RectF getCenterOffset() {
        RectF rect = new RectF(0f, 0f, bitmapDisplayed.width, bitmapDisplayed.height);
        imageViewMatrix().mapRect(rect);
        return new RectF(centerOffset(rect.left, rect.right, getWidth()), centerOffset(rect.top, rect.bottom, getHeight()), 0f, 0f);
    }

    private static float centerOffset(float start, float end, int size) {
        if (end - start < size)
            return (size - start - end) / 2;
        if (start > 0f)
            return -start;
        return Math.max(0f, size - end);
    }
}
