// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

public class TweetUi {
	public static TweetUi getInstance() {
		// Returns a new object on each call; the library returns one shared instance.
		return new TweetUi();
	}
}
