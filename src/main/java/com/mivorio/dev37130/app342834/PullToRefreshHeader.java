/*
 * A pull-to-refresh header view that inflates its layout into itself and switches among four
 * looks: pulling, ready to release, refreshing and reset. The arrow flips up for release and back
 * down for reset using 150 ms linear rotations about its centre. While refreshing, the arrow is
 * hidden and a progress bar is shown. The label setters only store text, so a new label appears at
 * the next state call that uses it.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout
{

	private final ImageView arrowImage;
	private final ProgressBar progressBar;
	private final TextView label;

	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;

	private final Animation flipUpAnimation;
	private final Animation flipDownAnimation;

	public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel)
	{
		super(context);
		// Inflating with this as the root attaches the layout to the frame, so findViewById on the
		// result searches the header's own children.
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		label = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

		final Interpolator interpolator = new LinearInterpolator();
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(interpolator);
		flipUpAnimation.setDuration(150);
		// Fill-after holds the arrow at the animation's final angle after the rotation ends, until
		// clearAnimation or another animation replaces it.
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(interpolator);
		flipDownAnimation.setDuration(150);
		flipDownAnimation.setFillAfter(true);

		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;

		switch (mode)
		{
		// Mode 2 uses the upward arrow
		case 2:
			arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		default:
			arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}

	public final void setPullState()
	{
		label.setText(pullLabel);
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public final void setReleaseState()
	{
		label.setText(releaseLabel);
		// Clearing first drops any rotation still held from the previous state before the upward
		// flip starts at 0 degrees.
		arrowImage.clearAnimation();
		arrowImage.startAnimation(flipUpAnimation);
	}

	public final void setRefreshingState()
	{
		label.setText(refreshingLabel);
		arrowImage.clearAnimation();
		// INVISIBLE keeps the arrow's layout space. The progress bar, by contrast, is removed from
		// layout with GONE in setPullState.
		arrowImage.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public final void setResetState()
	{
		label.setText(pullLabel);
		arrowImage.clearAnimation();
		// The down flip starts at -180 degrees, matching where the held release flip left the
		// arrow.
		arrowImage.startAnimation(flipDownAnimation);
	}

	public final void setPullLabel(String pullLabel)
	{
		this.pullLabel = pullLabel;
	}

	public final void setRefreshingLabel(String refreshingLabel)
	{
		this.refreshingLabel = refreshingLabel;
	}

	public final void setReleaseLabel(String releaseLabel)
	{
		this.releaseLabel = releaseLabel;
	}

	public final void setTextColor(int color)
	{
		label.setTextColor(color);
	}
}
