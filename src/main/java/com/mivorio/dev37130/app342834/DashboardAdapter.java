/*
 * Grid adapter for the dashboard. Titles and subtitles come from two string array resources, and
 * row views are reused through a ViewHolder stored as the view's tag. A thumbnail shows at once
 * when the IconLoader cache holds it. Otherwise an IconRequest is queued on the loader and its
 * thread is started or replaced. recycle releases the icons and reload restores them from
 * resources, so the two are called as a pair.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardAdapter extends BaseAdapter {

	private final Context context;
	protected final LayoutInflater inflater;

	protected int rowLayout;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;

	private IconLoader iconLoader = null;
	private Bitmap placeholderBitmap = null;

	private String[] titles;
	private String[] subtitles;
	private TypedArray typedArray;
	private int secondaryColor;

	public DashboardAdapter(Context context) {
		this.context = context;

		inflater = LayoutInflater.from(context);

		// default row layout and view ids
		rowLayout = R.layout.mivorio_dashboard_buttongrid_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;

		Resources resources = context.getResources();
		if (resources != null) {
			titles = resources.getStringArray(R.array.activity_titles);
			subtitles = resources.getStringArray(R.array.activity_subtitles);

			iconLoader = new IconLoader(new LruDrawableCache(context), context);

			try {
				// getColor throws NotFoundException when the color is missing. On success the
				// early return skips the fallback color below.
				secondaryColor = resources.getColor(R.color.secondary_color);
				return;
			} catch (android.content.res.Resources.NotFoundException notFound) {
				// fall back to the default color below
			}
		}
		secondaryColor = 0xFF0084C1; // use a default color
	}

	/**
	 * Call this to recycle any resources used by this class
	 */
	public final void recycle() {
		if (typedArray != null) {
			typedArray.recycle();
		}

		if (iconLoader != null) {
			iconLoader.recycleIcons();
		}
	}

	/**
	 * Call this to reload any recycled resources used by this class
	 */
	public final void reload(Context context) {
		if (context == null) {
			return;
		}

		if (iconLoader != null) {
			Resources resources = context.getResources();
			if (resources != null) {
				iconLoader.reloadIcons(resources);
			}
		}
	}

	@Override
	public final int getCount() {
		// Positions are counted from titles. The subtitles array is read at the same positions, so
		// it must be at least as long.
		return titles.length;
	}

	@Override
	public final Object getItem(int position) {
		// Items are identified only by their position, as getItemId and hasStableIds show.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		View view = convertView;
		if (view == null) {
			// Passing the parent with false applies the parent's layout params without attaching
			// the view. The adapter view attaches it itself.
			view = inflater.inflate(rowLayout, parent, false);
			if (view != null) {
				holder = new ViewHolder();

				holder.titleView = (TextView) view.findViewById(titleId);

				holder.subtitleView = (TextView) view.findViewById(subtitleId);

				holder.thumbnailView = (ImageView) view.findViewById(thumbnailId);

				view.setTag(holder);
			}
		}

		if (view != null) {
			holder = (ViewHolder) view.getTag();
			if (holder != null) {
				if (holder.thumbnailView != null) {
					ImageViewTarget callback = new ImageViewTarget(holder.thumbnailView, position);

					// Tags the thumbnail with the position it now waits for. The tag is cleared
					// below when the icon comes straight from the cache.
					holder.thumbnailView.setTag(position);

					IconLoader loader = iconLoader;
					Drawable drawable = null;
					if (loader.cache.contains(position)) {
						drawable = loader.cache.get(position);
					}
					if (drawable == null) {
						// queue the icon and make sure the loader thread is running
						IconRequest request = new IconRequest(loader);
						request.position = position;
						request.callback = callback;
						loader.pendingRequests.add(request);
						// A Thread can be started only once. A NEW thread is started, and a
						// TERMINATED one is replaced by a fresh Thread running the same
						// loaderTask. In any other state the request is left in pendingRequests
						// for the thread that already exists.
						if (loader.loaderThread.getState() == Thread.State.NEW) {
							loader.loaderThread.start();
						} else if (loader.loaderThread.getState() == Thread.State.TERMINATED) {
							loader.loaderThread = new Thread(loader.loaderTask);
							loader.loaderThread.start();
						}
					}

					if (drawable != null) {
						holder.thumbnailView.setImageDrawable(drawable);
						holder.thumbnailView.setTag(null);
					} else {
						// Clears the image a reused row may still show from an earlier position
						// while the icon loads.
						holder.thumbnailView.setImageBitmap(null);
					}
				}

				if (holder.subtitleView != null) {
					String subtitle = subtitles[position];
					holder.subtitleView.setText(subtitle);
					// An empty subtitle is set to GONE, so it takes no space in the row, rather
					// than leaving a blank line.
					if (subtitle.equals("")) {
						holder.subtitleView.setVisibility(View.GONE);
					} else {
						holder.subtitleView.setVisibility(View.VISIBLE);
					}
				}

				if (holder.titleView != null) {
					holder.titleView.setText(titles[position]);
				}
			}
		}
		return view;
	}
}
