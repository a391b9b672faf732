/*
 * Turns a dropdown position into a screen launch. The position indexes the activity_classes array,
 * ActivityNavigation maps that entry to a class name, and Class.forName resolves the name for an
 * explicit Intent.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * The action bar dropdown's listener: picking another entry opens that screen from
 * activity_classes; picking the current one keeps the screen.
 */
final class ActivityNavigationListener implements ActionBar.OnNavigationListener
{
	private final Context context;
	private final int selectedItem;
	private final ActionBar actionBar;

	ActivityNavigationListener(Context context, int selectedItem, ActionBar actionBar)
	{
		this.context = context;
		this.selectedItem = selectedItem;
		this.actionBar = actionBar;
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId)
	{
		// Reselecting the shown screen only refreshes the action bar title and starts nothing.
		if (itemPosition == selectedItem)
		{
			ActivityNavigation.setActionBarTitle(actionBar, ActivityNavigation.getActivityTitle(context, itemPosition));
			return true;
		}
		String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		String className = ActivityNavigation.getActivityClassName(context, activityClasses[itemPosition]);
		try
		{
			context.startActivity(new Intent(context, Class.forName(className)));
		}
		catch (ClassNotFoundException e)
		{
			// A class name that cannot be resolved leaves the current screen in place and reports
			// the selection as unhandled.
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
