/*
 * Shows web content in a WebView inside an ActionBarSherlock activity that joins the app's
 * dropdown navigation between screens. onCreate sets up the action bar, the WebView clients,
 * settings and download listener, then picks the first page: an asset path from the launching
 * intent, else the saved WebView state, else a URL from a string resource. The pause and resume
 * callbacks keep the WebView and cookie syncing in step with the activity, and the lifecycle
 * callbacks report events to ActivityLifecycleHelper. The back key walks the WebView history
 * first, and the refresh menu item reloads the page.
 */
package com.mivorio.dev37130.app342834;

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

public class Website203391 extends SherlockActivity {

	WebView webView;

	/**
	 * Position of this screen in the navigation dropdown; -1 means not yet known, and onCreate
	 * then asks ActivityNavigation for it.
	 */
	int navigationIndex = -1;
	private int savedNavigationIndex = -1;

	boolean pendingFlag = false;

	/**
	 * Read in onCreateOptionsMenu: when true the refresh item gets the progress view as soon as it
	 * exists, since showRefreshIndicator does nothing while refreshItem is null.
	 */
	boolean showRefreshProgress = false;

	/**
	 * Null until onCreateOptionsMenu runs; both indicator methods check it, so calls made earlier
	 * change nothing.
	 */
	private MenuItem refreshItem;

	protected final void showRefreshIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	/**
	 * Only read in onCreate while the settings are applied, so changing it later does not affect
	 * the current WebView.
	 */
	boolean geolocationEnabled = false;

	/**
	 * One flag drives four settings together in onCreate: built-in zoom controls, zoom support,
	 * overview mode and wide viewport.
	 */
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by name; ignored where the platform lacks it.
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				// An exception thrown inside the WebView method arrives wrapped in
				// InvocationTargetException and is swallowed as well, so callers never see it.
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website203391);

		// The index is looked up only while still -1, so a value set before onCreate is kept.
		if ( navigationIndex == -1 )
			navigationIndex = ActivityNavigation.getCurrentActivityIndex( this );

		ActionBar actionBar = getSupportActionBar();
		if ( actionBar != null ) {
			ActivityNavigation.configureActionBar( actionBar, false );
			ActivityNavigation.setupActivityDropdown( actionBar, navigationIndex );
		}

		// Must run before onResume and onPause, which call CookieSyncManager.getInstance to start
		// and stop syncing.
		CookieSyncManager.createInstance(this);

		// The layout must contain webView1; onDestroy, onKeyDown and onSaveInstanceState use
		// webView without a null check.
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient( new ChromeClient203391( this ));
		if ( geolocationEnabled )
			webView.getSettings().setGeolocationEnabled( true );
		webView.setWebViewClient(new WebViewClient203391( this ));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Example: package "com.mivorio.dev37130.app342834" gives
		// "/data/data/com.mivorio.dev37130.app342834/databases/".
		webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/" );
		webView.getSettings().setDomStorageEnabled(true);

		// Plugin state is set only on platforms newer than API level 7 (ECLAIR_MR1).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setBuiltInZoomControls( zoomEnabled );
		webView.getSettings().setSupportZoom( zoomEnabled );
		webView.getSettings().setLoadWithOverviewMode( zoomEnabled );
		webView.getSettings().setUseWideViewPort( zoomEnabled );

		webView.setDownloadListener( new DownloadListener203391( this ));

		String initialPage = "";
		Intent intent = getIntent();
		if ( intent != null )
			initialPage = intent.getStringExtra( "com.mivorio.dev37130.app342834.NAVIGATION_PAGE" );

		// An intent page wins over saved state, so a recreated activity launched with the extra
		// reloads that asset instead of restoring its history; a null or empty extra falls
		// through.
		if ( initialPage != null && !initialPage.equals("") ) {
			String url = "file:///android_asset/Website203391" + initialPage;
			webView.loadUrl( url );
		} else
		if ( savedInstanceState != null )
			webView.restoreState( savedInstanceState );
		else
			webView.loadUrl( getString( R.string.Website203391_webview_content ));

		ActivityLifecycleHelper.addBanner( this,
				(LinearLayout) findViewById( R.id.contentLayout ), AdPosition.NONE, false );

		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case 0:
			// Dialog id 0 is built by DialogFactory; every other id goes to the default handling.
			dialog = DialogFactory.createDialog( this );
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		// Navigation entries are added to the same menu after the WebView menu, and
		// handleOptionsItem later handles their selections.
		ActivityNavigation.inflateOptionsMenu( inflater, menu );

		// Kept so the indicator methods can swap this item's action view later.
		refreshItem = menu.findItem(R.id.refresh);
		if ( showRefreshProgress )
			showRefreshIndicator();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		// Destroyed after the helper's teardown and before the superclass finishes; webView must
		// not be used after this.
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through WebView history first; only when there is no page to go back to does
		// the key reach the superclass.
		if ( (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		// Refresh always counts as handled; any other item goes to ActivityNavigation, and only an
		// item it declines reaches the superclass.
		switch (item.getItemId()) {
		case R.id.refresh:
			if ( webView != null )
				webView.reload();
			handled = true;
			break;
		default:
			handled = ActivityNavigation.handleOptionsItem( this, item );
			break;
		}
		return ( handled ? true : super.onOptionsItemSelected( item ));
	}

	@Override
	protected void onPause() {
		// Helper hooks run before the superclass pause, while the WebView and cookie syncing are
		// paused after it.
		ActivityLifecycleHelper.onPauseShared();
		ActivityLifecycleHelper.onActivityPause(this);

		super.onPause();

		invokeWebViewMethod( "onPause" );
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Mirrors onPause in reverse: WebView and cookie syncing resume after the superclass, and
		// the helper is told last.
		invokeWebViewMethod( "onResume" );
		CookieSyncManager.getInstance().startSync();

		ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Saves the WebView history into the bundle that onCreate passes to restoreState when no
		// intent page is given.
		webView.saveState( savedInstanceState );
	}

	@Override
	protected void onStart() {
		super.onStart();

		ActivityLifecycleHelper.onActivityStart(this);

		// Runs on every start, not just on creation, so the dropdown selection is set to
		// navigationIndex each time the activity becomes visible.
		ActivityNavigation.selectNavigationItem( getSupportActionBar(), navigationIndex );
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only the shared stop hook is called, after the superclass stop.
		ActivityLifecycleHelper.onStopShared();
	}

}
