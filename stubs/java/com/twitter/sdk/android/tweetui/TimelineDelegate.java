// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

import android.os.*;
import android.widget.BaseAdapter;

import org.json.JSONArray;

import java.util.function.Consumer;

public class TimelineDelegate<T extends Timeline> {
	private final T timeline;
	JSONArray tweets = new JSONArray();

	public TimelineDelegate(T timeline) {
		this.timeline = timeline;
	}

	/** Loads off the main thread; back on it, whenDone gets null or the failure. */
	void refresh(BaseAdapter adapter, Consumer<Exception> whenDone) {
		Handler main = new Handler(Looper.getMainLooper());
		AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
			try {
				JSONArray loaded = timeline.load();
				main.post(() -> {
					tweets = loaded;
					adapter.notifyDataSetChanged();
					whenDone.accept(null);
				});
			} catch (Exception ex) {
				main.post(() -> whenDone.accept(ex));
			}
		});
	}
}
