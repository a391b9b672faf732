/*
 * Shows the dashboard grid and opens screens from it. Tile taps go through
 * ActivityNavigationListener, so the tile at position N opens the Nth activity_classes entry. The
 * menu and the about dialog are shared with the other screens through ActivityNavigation and
 * DialogFactory. The adapter is recycled in onStop and reloaded in onRestart, which runs when a
 * stopped screen comes back, so the grid is refilled before it shows again.
 */
package com.mivorio.dev37130.app342834;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher: a grid with one tile per screen, opening the tapped one, and the shared options
 * menu.
 */
public class MivorioDashboardActivity extends SherlockActivity
{
	private DashboardAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mivorio_dashboard);

		GridView grid = (GridView) findViewById(R.id.gridview);
		adapter = new DashboardAdapter(this);
		grid.setAdapter(adapter);
		grid.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnsLayoutListener(this));

		// The dashboard is not in activity_classes, so no tile counts as the current screen.
		final ActivityNavigationListener navigation = new ActivityNavigationListener(this,
				ActivityNavigation.getCurrentActivityIndex(this), getSupportActionBar());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tile positions are used directly as activity_classes indexes, so the adapter's
				// tile order must match that array.
				navigation.onNavigationItemSelected(position, id);
			}
		});

		AnalyticsTracker.trackActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		ActivityNavigation.inflateOptionsMenu(getSupportMenuInflater(), menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// ActivityNavigation gets the first chance at each item; only items it does not handle
		// reach the superclass.
		return ActivityNavigation.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		return id == 0 ? DialogFactory.createDialog(this) : super.onCreateDialog(id);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		adapter.reload(this);
	}

	@Override
	protected void onStop()
	{
		// After this recycle, the adapter is only refilled by reload in onRestart.
		adapter.recycle();
		super.onStop();
	}
}
