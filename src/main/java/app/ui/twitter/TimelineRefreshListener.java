/*
 * Handles a pull on the swipe container by asking the fragment's adapter to reload.
 */
package app.ui.twitter;

import android.support.v4.widget.SwipeRefreshLayout;

/** Reloads the fragment's timeline on a pull; the spinner stops when the reload ends. */
public class TimelineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final TwitterTimelineFragment fragment;
	private final SwipeRefreshLayout swipeContainer;

	public TimelineRefreshListener(TwitterTimelineFragment fragment, SwipeRefreshLayout swipeContainer) {
		this.fragment = fragment;
		this.swipeContainer = swipeContainer;
	}

	@Override
	public void onRefresh() {
		// Before the fragment has an adapter there is nothing to reload, so the spinner stops at
		// once.
		if (fragment.mAdapter == null) {
			swipeContainer.setRefreshing(false);
		} else {
			// The callback ignores its argument, so the spinner stops the same way whether the
			// reload worked or failed.
			fragment.mAdapter.refresh(failure -> swipeContainer.setRefreshing(false));
		}
	}
}
