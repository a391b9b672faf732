/*
 * Shows web content in a WebView with JavaScript, DOM storage, databases, zoom and, from API level
 * 8, plugins turned on, and attaches chrome, view and download clients built around this activity.
 * onCreate picks what to show in a fixed order: a page under the bundled assets named by the
 * NAVIGATION_PAGE intent extra, else the history saved by onSaveInstanceState, else the default
 * URL from a string resource. Each start, resume, pause, stop, destroy and back press also reports
 * to ActivityLifecycleHelper, and the action bar dropdown is set up and reselected with this
 * activity's ActivityNavigation index. The back key walks the web history before leaving, and the
 * refresh menu item reloads the page.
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
import java.lang.reflect.Method;

public class Website203404 extends SherlockActivity {

    /**
     * Assigned in onCreate; onKeyDown, onSaveInstanceState and onDestroy use it without a null
     * check, so they rely on onCreate having run first.
     */
    WebView webView;
    /**
     * Set only in onCreateOptionsMenu, so it is null until the menu exists and showProgress and
     * hideProgress do nothing before then.
     */
    private MenuItem refreshItem;
    int navigationIndex = -1;
    private int savedNavigationIndex = -1;
    boolean sessionFlag = false;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true; 
    
    // Calls the named no-argument WebView method by reflection, if it exists
    private void invokeWebViewMethod(String methodName) {
    	if (webView != null) {
    		try {
				// getMethod sees only public methods, so on a platform without the named method
				// the call is skipped; an exception thrown inside the method arrives wrapped in
				// InvocationTargetException and is swallowed too.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);			
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
    	}
    }
    
    protected final void showProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
    
    protected final void hideProgress() {
        if (refreshItem != null)
        	refreshItem.setActionView(null);
    }
    
    @Override
    public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
    	super.onBackPressed();
    }
    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website203404);
		// -1 means not yet resolved; the index then comes from ActivityNavigation and onStart
		// reuses it to select the dropdown entry.
		if (navigationIndex == -1)
			navigationIndex = ActivityNavigation.getCurrentActivityIndex(this);
		// Setup the actionbar
		ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
			ActivityNavigation.configureActionBar(actionBar, false);
			ActivityNavigation.setupActivityDropdown(actionBar, navigationIndex);
        }
        
        // Create the webview
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        // Set WebChromeClient
        webView.setWebChromeClient(new ChromeClient203404(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
        // Setup the webview
        webView.setWebViewClient(new ViewClient203404(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
             webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // All four follow zoomEnabled: when true, pages get a wide viewport, open zoomed out to
        // fit the screen and can be zoomed with the built-in controls.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new DownloadHandler203404(this));
        // Load the content
        String navUrl = "";
        Intent intent = getIntent();
        if (null != intent) {
        	// getStringExtra returns null when the extra is absent, which is why the check below
        	// tests for null as well as empty.
        	navUrl = intent.getStringExtra("com.mivorio.dev37130.app342834.NAVIGATION_PAGE");
        }
        if (navUrl != null && !navUrl.equals("")) {
        	navUrl = "file:///android_asset/Website203404" + navUrl;
        	webView.loadUrl(navUrl);
        } else if (savedInstanceState != null) {
        	webView.restoreState(savedInstanceState);
        } else {
        	webView.loadUrl(getString(R.string.Website203404_webview_content));
        }
        
        // Load the ad banner
		LinearLayout contentView = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.addBanner(this, contentView, AdPosition.NONE, false);
		
		// Track the screen view
		AnalyticsTracker.trackActivity(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
    	// Dialog id 0 is built by DialogFactory; other ids go to the default implementation, which
    	// returns null for ids it does not know.
    	switch (id) {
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
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu == true)
			showProgress();
		return super.onCreateOptionsMenu(menu);
    }
    
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		webView.destroy();
		super.onDestroy();
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key steps back one page and is consumed;
        // otherwise it falls through to the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
		boolean result;
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null)
					webView.reload();
				result = true;
				break;
                
			default:
				// Items other than refresh go to ActivityNavigation first and reach super only
				// when it returns false.
				result = ActivityNavigation.handleOptionsItem(this, item);
				if (result == false)
					result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
    }
    
    @Override
    protected void onPause() {
    	// Pause the ad
		ActivityLifecycleHelper.onPauseShared();
		ActivityLifecycleHelper.onActivityPause(this);
    	
        super.onPause();
        // Runs after super.onPause and goes through reflection, so nothing happens where WebView
        // has no public onPause.
        invokeWebViewMethod("onPause");
        // getInstance relies on the createInstance call made in onCreate; cookie syncing stays
        // stopped until onResume.
        CookieSyncManager.getInstance().stopSync();
    }
    @Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		
	}

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		ActionBar actionBar = getSupportActionBar();
		ActivityNavigation.selectNavigationItem(actionBar, navigationIndex);
    }


	@Override
	protected void onStop() {
		super.onStop();
		// Clean up the ad
		ActivityLifecycleHelper.onStopShared();
	}
}
