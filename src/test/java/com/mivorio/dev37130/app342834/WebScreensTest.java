/*
 * Drives the app's web screens under Robolectric the way a user would, and checks what their
 * WebView, options menu, action bar and web clients do. Each test launches a screen through start,
 * which may pass a page name and then drains the main looper. It then reaches the WebView through
 * its Robolectric shadow and the options menu through the menu helper, and asserts on the URLs
 * loaded, the intents started and the dialogs shown.
 */
package com.mivorio.dev37130.app342834;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** The web screens as a user meets them: page, back, refresh and progress, links, dropdown, menu. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
	/**
	 * The intent extra a screen reads to pick its page; showsItsPageOrTheNamedOne shows that null
	 * and empty both mean index.html.
	 */
	private static final String PAGE = "com.mivorio.dev37130.app342834.NAVIGATION_PAGE";
	private static final String ASSETS = "file:///android_asset/";

	/**
	 * setup runs the activity through create, start and resume. Idling the main looper afterwards
	 * runs work posted during setup, such as the first page load, so the assertions see its
	 * result.
	 */
	private static <T extends Activity> T start(Class<T> screen, String page) {
		Intent intent = new Intent().putExtra(PAGE, page);
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static WebView webView(Activity activity) {
		return activity.findViewById(R.id.webView1);
	}

	/** The options menu, built as the window builds it. */
	private static Menu menu(Activity activity) {
		// A bare MenuBuilder stands in for the window's menu. Calling onCreatePanelMenu with the
		// options panel feature has the screen fill it, so items can be found by id without a real
		// window.
		Menu menu = new MenuBuilder(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	@Test
	public void showsItsPageOrTheNamedOne() {
		// A null, empty or named page is resolved against the screen's own asset folder; for
		// example, "/more.html" on Website203405 gives ASSETS + "Website203405/more.html".
		assertEquals(ASSETS + "Website203390/index.html",
				shadowOf(webView(start(Website203390.class, null))).getLastLoadedUrl());
		assertEquals(ASSETS + "Website203391/index.html",
				shadowOf(webView(start(Website203391.class, ""))).getLastLoadedUrl());
		assertEquals(ASSETS + "Website203405/more.html",
				shadowOf(webView(start(Website203405.class, "/more.html"))).getLastLoadedUrl());
	}

	@Test
	public void backWalksHistoryThenLeaves() {
		Website203400 screen = start(Website203400.class, null);
		ShadowWebView web = shadowOf(webView(screen));
		// Two history entries make canGoBack true, so the first back press steps back inside the
		// page.
		web.pushEntryToHistory(ASSETS + "Website203400/index.html");
		web.pushEntryToHistory(ASSETS + "Website203400/more.html");
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The up event carries FLAG_TRACKING because Activity.onKeyUp acts on back only for a
		// tracked, uncancelled event.
		KeyEvent up = new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0,
				KeyEvent.FLAG_TRACKING);
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, down));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(screen.isFinishing());
		// After one step back a single entry remains. The second press therefore makes no further
		// goBack call and finishes the activity instead.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, down);
		screen.onKeyUp(KeyEvent.KEYCODE_BACK, up);
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(screen.isFinishing());
	}

	/** Each naming group's clients: progress on the refresh item, downloads, geolocation. */
	@Test
	public void clientsDriveProgressDownloadsAndGeolocation() {
		for (Activity screen : new Activity[] {start(Website203392.class, null),
				start(Website203401.class, null), start(Website203406.class, null)}) {
			WebView view = webView(screen);
			ShadowWebView web = shadowOf(view);
			WebViewClient client = web.getWebViewClient();
			// Starting a page puts a progress view on the refresh item, and finishing the page
			// removes it. The checks expect the screen to update the item of the menu built just
			// before.
			client.onPageStarted(view, "x", null);
			MenuItem refresh = menu(screen).findItem(R.id.refresh);
			assertNotNull(refresh.getActionView());
			client.onPageFinished(view, "x");
			assertNull(refresh.getActionView());
			client.onPageStarted(view, "x", null);
			assertNotNull(refresh.getActionView());

			// A download should open a viewer: an ACTION_VIEW intent whose data is the download
			// URL.
			web.getDownloadListener().onDownloadStart("http://localhost/a.pdf", "", "", "application/pdf", 1);
			Intent viewer = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, viewer.getAction());
			assertEquals("http://localhost/a.pdf", viewer.getDataString());

			// answer starts true, so the check passes only if the prompt's callback ran and
			// refused the location.
			boolean[] answer = {true};
			web.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
					(origin, allow, retain) -> answer[0] = allow);
			assertFalse(answer[0]);
		}
	}

	@Test
	public void historyIsSavedAndRestored() {
		ActivityController<Website203404> controller = Robolectric.buildActivity(Website203404.class).setup();
		shadowOf(webView(controller.get())).pushEntryToHistory(ASSETS + "Website203404/more.html");
		// recreate saves the instance state and builds a new activity from it, so the pushed
		// history must come back in the new WebView.
		WebView restored = webView(controller.recreate().get());
		assertEquals(ASSETS + "Website203404/more.html", restored.copyBackForwardList().getCurrentItem().getUrl());
	}

	@Test
	public void refreshReloads() {
		Website203394 screen = start(Website203394.class, null);
		screen.onOptionsItemSelected(menu(screen).findItem(R.id.refresh));
		assertEquals(1, shadowOf(webView(screen)).getReloadInvocations());
	}

	@Test
	public void dropdownOpensOtherScreensOnly() {
		Website203395 screen = start(Website203395.class, null);
		// Setting up the dropdown must not start an activity by itself.
		assertNull(shadowOf(screen).getNextStartedActivity());
		screen.getSupportActionBar().setSelectedNavigationItem(0);
		// The looper is idled so a selection callback that was posted runs before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Website203390.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuOpensPreferencesAboutAndHome() {
		Website203402 screen = start(Website203402.class, null);
		Menu menu = menu(screen);
		screen.onOptionsItemSelected(menu.findItem(R.id.preferences));
		assertEquals(MivorioPreferencesActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.onOptionsItemSelected(menu.findItem(R.id.about));
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(screen.getString(R.string.app_name), shadowOf(about).getTitle());
		assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(MivorioDashboardActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP brings an existing dashboard to the front and finishes the activities above
		// it.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
