/*
 * Holds a bitmap with its size and the size of its bounding box after rotation. setBitmap
 * recomputes both; a null bitmap leaves all sizes as they were, which is 0 after construction.
 */
package com.mivorio.dev37130.app342834;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
  int rotation = 0;
  Bitmap bitmap;
  int width;
  int height;
  int rotatedWidth;
  int rotatedHeight;

  public RotatedBitmap()
  {
    setBitmap(null);
  }

  /**
   * Only the box size is read, so the translations do not change it: a 100x50 bitmap at rotation
   * 90 gives rotatedWidth 50 and rotatedHeight 100. A changed rotation needs another call here.
   */
  final void updateRotatedSize() {
    Matrix matrix = new Matrix();
    int halfWidth = this.width / 2;
    matrix.preTranslate(-halfWidth, -(this.height / 2));
    matrix.postRotate(this.rotation);
    matrix.postTranslate(halfWidth, halfWidth);
    RectF bounds = new RectF(0.0F, 0.0F, this.width, this.height);
    matrix.mapRect(bounds);
    this.rotatedWidth = (int)bounds.width();
    this.rotatedHeight = (int)bounds.height();
  }

  public final void setBitmap(Bitmap bitmap)
  {
    this.bitmap = bitmap;
    if (this.bitmap != null)
    {
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
      updateRotatedSize();
    }
  }
}
