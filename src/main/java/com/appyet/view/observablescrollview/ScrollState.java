/*
 * Given to onUpOrCancelMotionEvent when a touch goes up or is cancelled.
 */
package com.appyet.view.observablescrollview;

/** How a gesture moved the content: UP towards later items, DOWN back, STOP not at all. */
public enum ScrollState {
	STOP, UP, DOWN
}
