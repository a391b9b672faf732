package com.mivorio.dev37130.app342834;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the about dialog (dialog id 0 on every screen): the app's name and an OK button.
 */
final class DialogFactory
{
	static Dialog createDialog(Activity activity)
	{
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton(R.string.about_ok, null)
				.create();
	}
}
