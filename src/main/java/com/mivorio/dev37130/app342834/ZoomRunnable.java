/*
 * Animates a zoom on an ImageViewTouchBase. Each run sets the scale from the elapsed time about a
 * fixed center and posts itself again on the view's handler until the duration has passed. The
 * elapsed time is capped at the duration, so the last frame lands exactly on startScale +
 * scaleRate × duration.
 */
package com.mivorio.dev37130.app342834;

/**
 * The duration is in ms. Scale grows linearly: 1 + 0.005 × 200
 * ms gives 2.
 */
final class ZoomRunnable implements Runnable {
  final ImageViewTouchBase view;
  final long startTime;
  final float startScale;
  final float scaleRate;
  final float centerX;
  final float centerY;
  final float duration;
  
  /**
   * duration comes before startTime in the argument list, and both are in milliseconds.
   */
  ZoomRunnable(ImageViewTouchBase imageViewTouchBase, float duration, long startTime, float startScale, float scaleRate, float centerX, float centerY)
  {
    this.view = imageViewTouchBase;
    this.duration = duration;
    this.startTime = startTime;
    this.startScale = startScale;
    this.scaleRate = scaleRate;
    this.centerX = centerX;
    this.centerY = centerY;
  }
  
  public final void run() {
    long now = System.currentTimeMillis();
    float currentMs = Math.min(this.duration, now - this.startTime);
    this.view.zoomTo(this.startScale + this.scaleRate * currentMs, this.centerX, this.centerY);
    // Once the elapsed time reaches the duration the runnable stops posting itself, and the last
    // zoomTo already used the final scale.
    if (currentMs < this.duration)
      this.view.handler.post(this);
  }
}
