/*
 * A ListView that hands its raw touch stream to one ObservableScrollViewCallbacks and then does
 * normal list handling. The y of the last down event is kept so that each move and the final up
 * can report their distance from it. Without callbacks, that y is not updated.
 */
package com.appyet.view.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/** Reports a touch going down, the drag, and which way the content moved when it ends. */
public class ObservableListView extends ListView implements Scrollable {
	private ObservableScrollViewCallbacks callbacks;
	private float downY;
	private boolean scrolled;

	public ObservableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// How far the content went up since the touch went down.
		int dragged = Math.round(downY - ev.getY());
		if (callbacks != null) {
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					downY = ev.getY();
					scrolled = false;
					callbacks.onDownMotionEvent();
					break;
				case MotionEvent.ACTION_MOVE:
					// scrollY here is the drag distance, not the list's scroll offset; firstScroll
					// is true only for the first move after a down.
					callbacks.onScrollChanged(dragged, !scrolled, true);
					scrolled = true;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// A down at y 400 and an up at 100 give 300, so UP; the reverse gives -300, so
					// DOWN.
					callbacks.onUpOrCancelMotionEvent(dragged > 0 ? ScrollState.UP : dragged < 0 ? ScrollState.DOWN : ScrollState.STOP);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
