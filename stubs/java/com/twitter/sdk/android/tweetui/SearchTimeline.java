// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.TwitterCore;

public class SearchTimeline extends Timeline {
	/** The search's result type; type is its API value. */
	public enum ResultType {
		FILTERED;

		public final String type = "recent";
	}

	/**
	 * untilDate is dropped; the library sends it as the until parameter.
	 */
	public SearchTimeline(TwitterCore core, String query, String resultType, String languageCode, Integer count, String untilDate) {
		super(core, "search/tweets", "q", query, "result_type", resultType, "lang", languageCode, "count", count);
	}
}
