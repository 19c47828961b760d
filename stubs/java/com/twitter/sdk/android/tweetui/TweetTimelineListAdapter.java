// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.*;
import android.widget.*;

import org.json.JSONObject;

import java.util.function.Consumer;

/** A row per tweet (name, @screen_name, text) in the style's colours; starts the first load. */
public class TweetTimelineListAdapter extends BaseAdapter {
	private final TimelineDelegate<?> delegate;
	private final int textColor;
	private final int background;

	/**
	 * actionCallback and tweetUi are ignored here; the library uses them for tweet actions and
	 * display.
	 */
	public TweetTimelineListAdapter(Context context, TimelineDelegate<?> delegate, int styleResId, Object actionCallback, TweetUi tweetUi) {
		this.delegate = delegate;
		TypedArray style = context.obtainStyledAttributes(styleResId, new int[]{android.R.attr.textColor, android.R.attr.background});
		textColor = style.getColor(0, 0);
		background = style.getColor(1, 0);
		style.recycle();
		refresh(failure -> {});
	}

	public void refresh(Consumer<Exception> whenDone) {
		delegate.refresh(this, whenDone);
	}

	@Override
	public int getCount() {
		return delegate.tweets.length();
	}

	@Override
	public JSONObject getItem(int position) {
		return delegate.tweets.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).optLong("id");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row is a plain TextView; the library shows each tweet in a CompactTweetView.
		TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
		JSONObject tweet = getItem(position), user = tweet.optJSONObject("user");
		row.setText(user.optString("name") + " @" + user.optString("screen_name") + "\n" + tweet.optString("text"));
		row.setTextColor(textColor);
		row.setBackgroundColor(background);
		return row;
	}
}
