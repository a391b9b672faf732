/*
 * A callback interface with one method, onAction, that takes no arguments and returns nothing.
 */
package com.mivorio.dev37130.app342834;

public interface ActionListener
{
	void onAction();
}
