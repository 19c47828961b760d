// Twitter library stand-in.
package com.twitter.sdk.android.core;

public class Twitter {
	public static void initialize(TwitterConfig config) {
		TwitterCore.instance = new TwitterCore(config);
	}
}
