// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.TwitterCore;

public class UserTimeline extends Timeline {
	public UserTimeline(TwitterCore core, Long userId, String screenName, Integer count, Boolean includeReplies, Boolean includeRetweets) {
		// includeReplies and includeRetweets are dropped; the library sends them as
		// exclude_replies and include_rts.
		super(core, "statuses/user_timeline", "user_id", userId, "screen_name", screenName, "count", count);
	}
}
