package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout of a PullToRefreshHeader hidden above a scrolling view: pulled down while the
 * view is at its top, the header comes into sight, and let go past its height, it refreshes.
 */
abstract class PullToRefreshBase<T extends View> extends LinearLayout
{
	private static final int PULL_TO_REFRESH = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;

	// The header moves half as far as the finger.
	private static final float FRICTION = 2.0f;

	final T refreshableView;
	private final PullToRefreshHeader header;
	private final int headerHeight;
	private final int touchSlop;
	private final Handler handler = new Handler();

	private HeaderScrollAnimator scrollAnimator;
	private ActionListener onRefreshListener;
	private int state = PULL_TO_REFRESH;
	private boolean isBeingDragged = false;
	private float initialMotionY;
	private float lastMotionY;

	PullToRefreshBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// Mode 1 pulls down from the top, so the header shows the downward arrow.
		header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_refreshing_label));
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		// The negative top padding keeps the header above the visible area until it is pulled.
		setPadding(0, -headerHeight, 0, 0);

		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * True when the refreshable view shows its top, so a downward pull moves the header.
	 */
	abstract boolean isReadyForPull();

	public final void setOnRefreshListener(ActionListener listener)
	{
		onRefreshListener = listener;
	}

	/**
	 * Ends a refresh: the header gets its reset look and scrolls out of sight.
	 */
	public final void onRefreshComplete()
	{
		if (state == REFRESHING)
		{
			state = PULL_TO_REFRESH;
			header.setResetState();
			smoothScrollTo(0);
		}
	}

	final void setHeaderScroll(int y)
	{
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y)
	{
		if (scrollAnimator != null)
		{
			scrollAnimator.stop();
		}
		scrollAnimator = new HeaderScrollAnimator(this, handler, getScrollY(), y);
		handler.post(scrollAnimator);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (state == REFRESHING)
		{
			return false;
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			initialMotionY = lastMotionY = event.getY();
			isBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a downward move beyond the touch slop starts a pull; the view keeps the rest.
			if (!isBeingDragged && event.getY() - lastMotionY > touchSlop && isReadyForPull())
			{
				lastMotionY = event.getY();
				isBeingDragged = true;
				header.setPullState();
			}
			break;
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event)
	{
		if (!isBeingDragged)
		{
			return false;
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_MOVE:
			lastMotionY = event.getY();
			pullEvent();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isBeingDragged = false;
			if (state == RELEASE_TO_REFRESH)
			{
				state = REFRESHING;
				header.setRefreshingState();
				smoothScrollTo(-headerHeight);
				onRefreshListener.onAction();
			}
			else
			{
				smoothScrollTo(0);
			}
			break;
		}
		return true;
	}

	private void pullEvent()
	{
		final int newHeight = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
		setHeaderScroll(newHeight);
		if (state == PULL_TO_REFRESH && -newHeight > headerHeight)
		{
			state = RELEASE_TO_REFRESH;
			header.setReleaseState();
		}
		else if (state == RELEASE_TO_REFRESH && -newHeight <= headerHeight)
		{
			state = PULL_TO_REFRESH;
			header.setResetState();
		}
	}
}
