/*
 * Holds a row's title, subtitle and thumbnail views, so getView skips repeated findViewById calls.
 */
package com.mivorio.dev37130.app342834;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int index = 0;
}
