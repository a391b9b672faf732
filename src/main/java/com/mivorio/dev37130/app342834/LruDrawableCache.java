/*
 * DrawableCache backed by Picasso's LruCache and keyed by the position as a decimal string, so
 * position 5 is stored under "5". Drawables are stored as bitmaps. Each get wraps the stored
 * bitmap in a BitmapDrawable, using resources from a weakly held context.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private final LruCache lruCache;
    private WeakReference contextRef = null;

    public LruDrawableCache(Context context) {
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final void put(int position, Drawable drawable) {
        Bitmap cacheBitmap;
        // A BitmapDrawable gives its bitmap directly. Any other drawable is drawn into a new
        // ARGB_8888 bitmap at its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            cacheBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // A drawable without an intrinsic size reports -1 and is drawn into a 1x1 bitmap,
            // because createBitmap rejects zero or negative dimensions.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            cacheBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas drawCanvas = new Canvas(cacheBitmap);
            // The bounds are set to the bitmap's size so the drawable fills the whole bitmap.
            drawable.setBounds(0, 0, drawCanvas.getWidth(), drawCanvas.getHeight());
            drawable.draw(drawCanvas);
        }
        // A BitmapDrawable can hold a null bitmap, and such a bitmap is not stored.
        if (cacheBitmap != null) {
            this.lruCache.set(Integer.toString(position), cacheBitmap);
        }
    }

    @Override
    public final boolean contains(int position) {
        // This only checks for a stored bitmap, so it can return true while get returns null after
        // the context has been collected.
        return this.lruCache.get(Integer.toString(position)) != null;
    }

    @Override
    public final Drawable get(int position) {
        Bitmap cacheBitmap = this.lruCache.get(Integer.toString(position));
        Resources resources = null;
        if (this.contextRef != null) {
            Context context = (Context) this.contextRef.get();
            if (context != null) {
                resources = context.getResources();
            }
        }
        // Each call builds a new BitmapDrawable around the cached bitmap, and returns null if
        // either the bitmap or the resources are missing.
        return (cacheBitmap == null || resources == null) ? null : new BitmapDrawable(resources, cacheBitmap);
    }
}
