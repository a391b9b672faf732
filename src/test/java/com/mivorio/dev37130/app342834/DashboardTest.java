/*
 * Runs the launcher dashboard under Robolectric and checks its grid: one tile per entry in the
 * titles array, the subtitle shown only on the first tile, icons that arrive from a loader thread
 * through a handler, the column count on narrow and wide screens, a tile tap that opens its
 * screen, the menu items, and icon reload after a stop and restart. launch resolves the activity
 * through the manifest's launcher intent. awaitIcon alternates real sleeps with main-looper
 * idling, because delivery crosses from the loader thread to the main thread.
 */
package com.mivorio.dev37130.app342834;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Starts the manifest's MAIN/LAUNCHER activity, as Android does. */
    private ActivityController<MivorioDashboardActivity> launch() {
        // Asks the package manager for the package's launch intent, so the test fails if the
        // manifest's MAIN/LAUNCHER entry points anywhere else.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivorio.dev37130.app342834");
        assertEquals(MivorioDashboardActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MivorioDashboardActivity.class, launcher).setup();
    }

    private static View tile(Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // getChildAt indexes only the rows now on screen, so the adapter position is shifted by
        // the first visible position.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** Lets the icon loader's thread finish and its handler deliver. */
    private static void awaitIcon(ImageView icon) throws InterruptedException {
        // Waits at most 250 × 20 ms, about 5 s, for the icon to be set.
        for (int i = 0; i < 250 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsATilePerScreenWithTitleSubtitleAndIcon() throws Exception {
        MivorioDashboardActivity activity = launch().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        String[] titles = activity.getResources().getStringArray(R.array.activity_titles);
        // The grid shows exactly one tile for each title.
        assertEquals(titles.length, grid.getAdapter().getCount());

        View first = tile(activity, 0);
        assertEquals(titles[0], ((TextView) first.findViewById(R.id.dashboard_title)).getText().toString());
        TextView subtitle = (TextView) first.findViewById(R.id.dashboard_subtitle);
        // Only the first tile carries the "Start here" subtitle; the next assertion checks that
        // the second tile's subtitle is GONE.
        assertEquals("Start here", subtitle.getText().toString());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals(View.GONE, tile(activity, 1).findViewById(R.id.dashboard_subtitle).getVisibility());

        ImageView icon = (ImageView) first.findViewById(R.id.dashboard_thumbnail);
        awaitIcon(icon);
        assertNotNull(icon.getDrawable());
        assertNull("delivered icons clear the waiting tag", icon.getTag());
    }

    @Test
    public void setsTwoColumnsOnANarrowGridAndThreeOnAWideOne() {
        // Under the default qualifiers the grid has two columns.
        assertEquals(2, ((GridView) launch().get().findViewById(R.id.gridview)).getNumColumns());
        // The qualifiers apply to activities launched after this call, so the second launch sees a
        // 400 dp wide screen and lays out three columns.
        RuntimeEnvironment.setQualifiers("w400dp-h700dp-xxhdpi");
        assertEquals(3, ((GridView) launch().get().findViewById(R.id.gridview)).getNumColumns());
    }

    @Test
    public void tappingATileOpensItsScreen() {
        MivorioDashboardActivity activity = launch().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // Position 4 is expected to start Website203395.
        grid.performItemClick(tile(activity, 4), 4, 4);
        assertEquals("com.mivorio.dev37130.app342834.Website203395",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensPreferencesAndAboutAndHomeStaysOnTheLauncher() {
        MivorioDashboardActivity activity = launch().get();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.preferences));
        assertEquals(MivorioPreferencesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Home is not handled on the launcher screen: the click returns false and starts nothing.
        assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void iconsAreReleasedOnStopAndReloadedOnRestart() throws Exception {
        ActivityController<MivorioDashboardActivity> controller = launch();
        // Takes the activity through stop and back to resumed, which exercises releasing the icons
        // and then reloading them.
        controller.pause().stop().restart().start().resume();
        MivorioDashboardActivity activity = controller.get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        // Asks the adapter for a fresh row at position 13, which may be off screen, so its icon
        // can only come from a load requested after the restart.
        ImageView icon = (ImageView) grid.getAdapter().getView(13, null, grid).findViewById(R.id.dashboard_thumbnail);
        awaitIcon(icon);
        assertNotNull(icon.getDrawable());
    }
}
