package com.mivorio.dev37130.app342834;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad glue as the web screens reach it: ad services are stand-ins that never add a view. */
@RunWith(RobolectricTestRunner.class)
public class AdGlueTest {
	/** Each naming group's lifecycle, banner and back-press calls run and leave the page alone. */
	@Test
	public void screensLifecycleRunsThroughGlueWithNoAdView() {
		for (Class<? extends Activity> screen : new Class[] {Website203391.class, Website203400.class,
				Website203405.class}) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			Activity activity = controller.get();
			ViewGroup layout = activity.findViewById(R.id.contentLayout);
			activity.onBackPressed();
			controller.pause().stop().destroy();
			assertEquals(1, layout.getChildCount());
			assertTrue(layout.getChildAt(0) instanceof WebView);
			assertTrue(activity.getSharedPreferences("com.mivorio.dev37130.app342834.interstitial", 0)
					.getAll().isEmpty());
		}
	}

	/** A network's listener walks the fallbacks past their limit: none is attached to the page. */
	@Test
	public void fallbackWalkAttachesNothing() {
		Activity activity = Robolectric.buildActivity(Website203394.class).setup().get();
		ViewGroup layout = activity.findViewById(R.id.contentLayout);
		AdListener listener = new AdManager();
		listener.resetFallbackIndex();
		for (int i = 0; i < 9; i++)
			listener.getNextFallbackNetwork(layout.getChildAt(0));
		listener.getNextFallbackNetwork(null);
		assertEquals(1, layout.getChildCount());
	}
}
