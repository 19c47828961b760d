/*
 * Marker with no methods; ObservableListView implements it, and MainActivity's toolbar methods
 * take one.
 */
package com.appyet.view.observablescrollview;

public interface Scrollable {
}
