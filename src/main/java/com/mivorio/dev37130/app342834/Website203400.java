/*
 * Shows web content in a WebView inside an action-bar activity. onCreate builds the navigation
 * dropdown, attaches the chrome, view and download clients, and applies the web settings. It then
 * loads the first page from an intent extra, a saved bundle or a string resource, in that order of
 * preference. The other lifecycle callbacks keep the WebView, the cookie sync manager and the
 * shared helper classes in step, and the refresh menu item doubles as a progress spinner.
 */
package com.mivorio.dev37130.app342834;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website203400 extends SherlockActivity {
	/**
	 * Set only in onCreate. The reflection helper and the refresh handler check it for null; the
	 * other callbacks assume onCreate has already run.
	 */
	WebView webView;
	int navigationIndex = -1;
	private int savedNavigationIndex = -1;
	boolean autoRefreshEnabled = false;
	boolean showProgressOnMenu = false;
	/**
	 * Read once in onCreate before the settings are applied, so changing it afterwards does not
	 * reach the WebView.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Null until onCreateOptionsMenu runs, and both indicator methods do nothing while it is null.
	 */
	private MenuItem refreshMenuItem;

	// Calls a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod(String method)
	{
		if (webView == null) return;
		try {
			// getMethod sees only public methods. When the platform's WebView lacks the named
			// method, the lookup throws and the call does nothing.
			Method m = WebView.class.getMethod(method);
			m.invoke(webView);
		} catch (NoSuchMethodException e) {

		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		} 
	}

	protected final void showLoadingIndicator() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideLoadingIndicator() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(null);
		}
	}



	@Override
	public void onBackPressed() {

		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website203400);

		// -1 means no index resolved yet; an index set before onCreate is kept.
		if (navigationIndex == -1) navigationIndex = ActivityNavigation.getCurrentActivityIndex(this);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ActivityNavigation.configureActionBar(ab, false);
			ActivityNavigation.setupActivityDropdown(ab, navigationIndex);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance(), which throws
		// IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website203400ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Website203400ViewClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// setPluginState exists only above ECLAIR_MR1 (API 7), so older platforms skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website203400DownloadListener(this));

		// getStringExtra returns null when the extra is absent, so navPage can end up null as well
		// as empty; the test below covers both cases.
		String navPage = "";
		Intent intent = getIntent(); 
		if (intent != null) {
			navPage = intent.getStringExtra("com.mivorio.dev37130.app342834.NAVIGATION_PAGE");
		}

		if ((navPage != null) && !navPage.equals("")) {
			String url = "file:///android_asset/Website203400" + navPage;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website203400_webview_content));
		}
		LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.addBanner(this, contentLayout, AdPosition.NONE, false);

		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only id 0 is built here; other ids go to the platform default, which returns null.
		switch(id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActivityNavigation.inflateOptionsMenu(inflater, menu);

		// Looked up after both inflations. If the menu has no such item, findItem returns null,
		// which the indicator methods tolerate.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu) showLoadingIndicator();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		// Frees the WebView's native resources, so nothing may touch webView after this.
		webView.destroy();
		super.onDestroy();
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history. Only when no history is left does the key
		// reach the superclass and so onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) webView.reload();
			break;
		default:
			// The shared navigation handler gets the item before the superclass, whose answer is
			// used only when the handler declines it.
			if (!ActivityNavigation.handleOptionsItem(this, item)) {
				handled = super.onOptionsItemSelected(item);
			}
			break;
		}
		return handled;
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onPauseShared();
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		// The WebView is paused after the superclass call, then cookie syncing stops until
		// onResume restarts it.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();  // Always call the superclass method first
		invokeWebViewMethod("onResume");  
		CookieSyncManager.getInstance().startSync();

		ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Save the state of the WebView
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		// Reselects this screen in the dropdown each time the activity becomes visible again,
		// using the index fixed in onCreate.
		ActivityNavigation.selectNavigationItem(getSupportActionBar(), navigationIndex);

	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStopShared();
	}
}
