/*
 * Contract for hosts that take a View through two separate setters.
 */
package com.mivorio.dev37130.app342834;

import android.view.View;

public interface EmptyViewHost {
	public void setEmptyView(View view);
	public void setEmptyViewInternal(View view);
}
