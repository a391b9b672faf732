package com.mivorio.dev37130.app342834;

import android.graphics.RectF;

/**
 * Pans over 500 ms with ease-out. Each frame pans by the change since the last one, so the totals
 * reach targetX on x and targetY on y.
 */
final class CenterAnimationRunnable implements Runnable {
  final ImageViewTouchBase view;
  final long startTime;
  float lastX;
  float lastY;
  final float duration;
  final float targetX;
  final float targetY;

  CenterAnimationRunnable(ImageViewTouchBase imageViewTouchBase, long startTime, float targetX, float targetY) {
    this.view = imageViewTouchBase;
    duration = 500.0F;
    this.startTime = startTime;
    this.targetX = targetX;
    this.targetY = targetY;
    this.lastX = 0.0F;
    this.lastY = 0.0F;
  }

  public final void run() {
    long now = System.currentTimeMillis();
    // Elapsed time is capped at duration, so the last frame lands exactly on target.
    float currentMs = Math.min(this.duration, now - this.startTime);
    float currentX = Easing.easeOut(currentMs, this.targetX, this.duration);
    float currentY = Easing.easeOut(currentMs, this.targetY, this.duration);
    this.view.panBy(currentX - this.lastX, currentY - this.lastY);
    this.lastX = currentX;
    this.lastY = currentY;
    if (currentMs < this.duration)
      this.view.handler.post(this);
    else {
      // After the last frame, any remaining center offset is scrolled away.
      RectF centered = this.view.getCenterOffset();
      if ((centered.left != 0.0F) || (centered.top != 0.0F))
        this.view.scrollBy(centered.left, centered.top);
    }
  }
}
