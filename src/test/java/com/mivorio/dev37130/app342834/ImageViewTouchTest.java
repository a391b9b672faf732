/*
 * Drives ImageViewTouch with hand-built MotionEvents on a 400×400 view showing a 600×600 bitmap,
 * and reads zoom from getScale and pan from the image matrix's translation. touch builds a single
 * event with one or more pointers and advances a shared clock, so double taps, pinches, drags,
 * flings and long presses see consistent timing. Animated steps are posted to the main looper, so
 * tests idle it before asserting. The tests cover double-tap zoom steps, pinch limits around the
 * focus, a fling without a seen DOWN, panning, a fling that glides to an edge, and long press.
 */
package com.mivorio.dev37130.app342834;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup.LayoutParams;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    /**
     * The pointer-down action encoded for pointer index 1, meaning a second finger.
     */
    private static final int POINTER_DOWN = ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT;
    private ImageViewTouch view;
    /**
     * Event clock, advanced 20 ms before each event so that consecutive events never share a
     * timestamp.
     */
    private long time = SystemClock.uptimeMillis();
    private boolean longPressed;

    @Before
    public void showBitmapLargerThanView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageViewTouch(activity);
        view.setImageBitmap(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        activity.setContentView(view, new LayoutParams(400, 400));
        // Forces the 400×400 size straight away, since no real layout pass runs before the test
        // touches the view.
        view.layout(0, 0, 400, 400);
        view.setOnLongClickListener(v -> longPressed = true);
    }

    private void touch(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 20;
        view.dispatchTouchEvent(obtain(time, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void doubleTap(float x, float y) {
        touch(ACTION_DOWN, x, y);
        touch(ACTION_UP, x, y);
        // Places the second DOWN 70 ms after the first UP: 50 ms here plus 20 ms in touch.
        time += 50;
        touch(ACTION_DOWN, x, y);
        touch(ACTION_UP, x, y);
    }

    /** Pinches from 1 to 1.5 around (200, 100), leaving both fingers down. */
    private void pinch() {
        touch(ACTION_DOWN, 100, 100);
        touch(POINTER_DOWN, 100, 100, 300, 100);
        // The fingers are 240 px apart here and 360 px apart after the next move, a ratio of 1.5,
        // all centred on (200, 100).
        touch(ACTION_MOVE, 80, 100, 320, 100);
        touch(ACTION_MOVE, 20, 100, 380, 100);
    }

    private float translation(int index) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void doubleTapZoomsInOneStepUpToMaxZoomThenBackOut() {
        doubleTap(100, 100);
        assertEquals(1f, view.getScale(), 0f); // animated: posted, not yet run
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, view.getScale(), 0.01f);
        doubleTap(100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3f, view.getScale(), 0.01f);
        doubleTap(100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, view.getScale(), 0.01f);
    }

    @Test
    public void pinchZoomsAroundTheFocusBetween09AndMaxZoom() {
        pinch();
        assertEquals(1.5f, view.getScale(), 0.01f);
        // Scaling by 1.5 about (200, 100) from zero translation gives 200 − 1.5 × 200 = −100 on x.
        assertEquals(-100f, translation(Matrix.MTRANS_X), 0.5f);
        // Likewise 100 − 1.5 × 100 = −50 on y.
        assertEquals(-50f, translation(Matrix.MTRANS_Y), 0.5f);
        // The span grows from 360 to 1200 px; 1.5 × 3.33 is held at the maximum of 3.
        touch(ACTION_MOVE, -400, 100, 800, 100); // x3.3: held at max zoom 3
        assertEquals(3f, view.getScale(), 0.01f);
        // The span shrinks from 1200 to 240 px, so 3 × 0.2 = 0.6 is raised to the 0.9 floor.
        touch(ACTION_MOVE, 80, 100, 320, 100); // x0.2: held at 0.9
        assertEquals(0.9f, view.getScale(), 0.01f);
    }

    @Test
    public void aFlingWhoseDownWasNotSeenIsIgnored() {
        // No DOWN is sent, so the moves and the UP must not start a pan or a fling.
        touch(ACTION_MOVE, 200, 200);
        touch(ACTION_MOVE, 150, 200);
        touch(ACTION_UP, 100, 200);
        shadowOf(Looper.getMainLooper()).idle();
        // The translation is still exactly 0, so nothing moved.
        assertEquals(0f, translation(Matrix.MTRANS_X), 0f);
    }

    @Test
    public void zoomedImagePansAndGlidesAndAHeldPressIsALongPress() {
        pinch();
        // The 500 ms gap keeps the finger lifts that follow from counting as a tap on the pinch.
        time += 500;
        touch(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 20, 100, 380, 100);
        touch(ACTION_UP, 20, 100);
        // The image spans x -100..500: a 50 px drag left, then the fling glides to its right edge.
        touch(ACTION_DOWN, 200, 200);
        touch(ACTION_MOVE, 175, 200);
        touch(ACTION_MOVE, 150, 200);
        // Starting from −100, the 50 px drag left gives −150.
        assertEquals(-150f, translation(Matrix.MTRANS_X), 0.5f);
        touch(ACTION_UP, 150, 200);
        shadowOf(Looper.getMainLooper()).idle();
        // The glide stops at −200, where the image's right edge, 600 px wide, meets the view's
        // right edge at 400.
        assertEquals(-200f, translation(Matrix.MTRANS_X), 0.5f);
        touch(ACTION_DOWN, 200, 200); // a new gesture after the pinch, held
        // Holding the press for 2 s of looper time lets the long-press timeout fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(longPressed);
    }
}
