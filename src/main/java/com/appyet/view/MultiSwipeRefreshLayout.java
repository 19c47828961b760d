/*
 * A pull-to-refresh layout that decides whether a pull may refresh by checking chosen child views
 * by id.
 */
package com.appyet.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/** Refreshes only when no shown swipeable child can scroll up. */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
	/**
	 * Empty by default, so no child blocks a pull until ids are set.
	 */
	private int[] swipeableChildren = {};

	public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeableChildren(int... ids) {
		swipeableChildren = ids;
	}

	@Override
	public boolean canChildScrollUp() {
		for (int id : swipeableChildren) {
			// The child is looked up on every check, so it may be added after the ids are set; a
			// hidden child never blocks.
			View child = findViewById(id);
			if (child != null && child.isShown() && child.canScrollVertically(-1)) {
				return true;
			}
		}
		return false;
	}
}
