package com.mivorio.dev37130.app342834;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The preferences screen opened from every screen's menu; it holds the settings the app reads.
 */
public class MivorioPreferencesActivity extends SherlockPreferenceActivity
{
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.mivorio_preferences);
	}
}
