/*
 * Static helpers that link activities, their titles and the action bar through resource values.
 * The activity_classes array lists activity class names relative to the package, activity_titles
 * lists display titles, and activity_launcher_name names the home activity. Class names are
 * resolved by adding the package name as a prefix and loading the class with Class.forName. The
 * action-bar helpers do nothing when the bar is null. setupActivityDropdown switches the bar to
 * list navigation backed by the titles, and handleOptionsItem reacts to the items that
 * inflateOptionsMenu adds, plus the home button.
 */
package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActivityNavigation
{
    // Intent for the launcher activity, or an empty intent if it cannot be resolved
    static Intent getLauncherIntent(Context context)
    {
    	Intent intent = new Intent();
    	String packageName = context.getPackageName();

        String mainActivityName = context.getResources().getString(R.string.activity_launcher_name);
        // An empty launcher name means none is configured, and the empty intent from above is
        // returned unchanged.
        if (!mainActivityName.equals(""))
        {
            mainActivityName = packageName + "." + mainActivityName;

            try
            {
                Class<?> launcherClass = Class.forName(mainActivityName);
                // A class that loads but is not an Activity also yields an empty intent. For
                // example, a launcher name of Main in package com.x resolves to com.x.Main.
                intent = Activity.class.isAssignableFrom(launcherClass) ? new Intent(context, launcherClass) : new Intent();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
                intent = new Intent();
            }
        }
    	return intent;
    }

    static String getActivityTitle(Context context, int index)
    {
        String[] activityTitles = context.getResources().getStringArray(R.array.activity_titles);
        // A negative or out-of-range index gives an empty string instead of throwing. For example,
        // index 3 on a three-entry array returns an empty string.
        return activityTitles != null && index >= 0 && index < activityTitles.length ? activityTitles[index] : "";
    }

    /**
     * Returns null in five cases: no launcher is configured, it fails to load, it is not an
     * Activity, or the calling context already is that activity. A null result lets
     * handleOptionsItem report the home press as unhandled.
     */
    private static Intent getHomeIntent(Context context)
    {
    	Intent intent = null;
    	String packageName = context.getPackageName();
        String className = context.getClass().getName();

        String mainActivityName = context.getResources().getString(R.string.activity_launcher_name);
        if (!mainActivityName.equals(""))
        {
            mainActivityName = packageName + "." + mainActivityName;

            try
            {
                Class<?> homeClass = Class.forName(mainActivityName);
                if (Activity.class.isAssignableFrom(homeClass) && !className.equals(homeClass.getName()))
                {
            		intent = new Intent(context, homeClass);
                    // CLEAR_TOP finishes any activities above an existing launcher instance in the
                    // task, so that instance comes forward instead of a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
        }
    	return intent;
    }

	/**
	 * Compares activityTitle, ignoring case, against the entries of activity_classes. The loop
	 * never breaks, so the last match wins, and no match returns an empty string.
	 */
	static String getActivityClassName(Context context, final String activityTitle)
    {
		String className = "";
        Resources res = context.getResources();
        String[] activityClassNames = res.getStringArray(R.array.activity_classes);
        String packageName = context.getPackageName() + ".";
        for (String activityClassName: activityClassNames)
        {
        	if (activityTitle.equalsIgnoreCase(activityClassName))
        	{
                className = packageName + activityClassName;
            }
        }
    	return className;
    }

    static void selectNavigationItem(ActionBar actionBar, int pos)
    {
        if (actionBar != null)
        {
            actionBar.setSelectedNavigationItem(pos);
        }
    }

	static void setActionBarTitle(ActionBar actionBar, String activityTitle)
    {
        if (actionBar != null)
        {
            actionBar.setTitle(activityTitle);
        }
    }

	static void configureActionBar(ActionBar actionBar, boolean showTitle)
	{
		if (null != actionBar)
		{
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);

			actionBar.setDisplayShowCustomEnabled(false);

			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setDisplayShowTitleEnabled(showTitle);
		}
	}

	static void inflateOptionsMenu(MenuInflater inflater, Menu menu)
	{
		inflater.inflate(R.menu.mivorio_preferences_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
	}

	static boolean handleOptionsItem(Activity activity, MenuItem item)
	{
		// Starts as true, so every recognised item reports handled. Only the default branch and a
		// home press with no home intent return false.
		boolean handled = true;
		Intent intent;
		switch (item.getItemId())
		{
		case R.id.preferences:
			intent = new Intent(activity, MivorioPreferencesActivity.class);
			  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			break;

		case android.R.id.home:
			intent = getHomeIntent(activity);
			if (null != intent)
			{
				activity.startActivity(intent);
			}
			else
			{
				handled = false;
			}
			break;

		case R.id.about:
			// Shows the activity's managed dialog with id 0.
			activity.showDialog(0);
			break;

		default:
			handled = false;
			break;

		}
		return handled;
	}

    /**
     * Returns the position of the context's own class among the package-prefixed entries of
     * activity_classes. Returns -1 when the class is not listed.
     */
    static int getCurrentActivityIndex(Context context)
    {
		int index = 0;
        Resources res = context.getResources();
        String[] activityClassNames = res.getStringArray(R.array.activity_classes);
        String activityClassName = context.getClass().getName();
        String packageName = context.getPackageName() + ".";
        for (String listedClassName: activityClassNames)
        {
            if (activityClassName.equals(packageName + listedClassName))
            {
                return index;

            }
            index++;
        }
        return -1;
    }

	@SuppressWarnings({"unchecked", "rawtypes"})
	static void setupActivityDropdown(ActionBar actionBar, int selectedItem)
	{
		// The index must be non-negative, so the -1 that getCurrentActivityIndex returns for an
		// unlisted activity fails this assertion.
		Assert.assertTrue(selectedItem >= 0);
		if (null != actionBar)
		{
	        // The themed context makes the dropdown rows follow the action bar's theme rather than
	        // the activity's.
	        Context context = actionBar.getThemedContext();

	        ArrayAdapter dropdownAdapter = ArrayAdapter.createFromResource(context, R.array.activity_titles, R.layout.sherlock_spinner_dropdown_item);
	        dropdownAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

	        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

	        actionBar.setListNavigationCallbacks(dropdownAdapter, new ActivityNavigationListener(context, selectedItem, actionBar));
		}
	}
}
