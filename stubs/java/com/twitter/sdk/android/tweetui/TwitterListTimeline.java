// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.TwitterCore;

public class TwitterListTimeline extends Timeline {
	public TwitterListTimeline(TwitterCore core, Long listId, String slug, Long ownerId, String ownerScreenName, Integer count, Boolean includeRetweets) {
		// ownerId and includeRetweets are dropped; the library sends them as owner_id and
		// include_rts.
		super(core, "lists/statuses", "list_id", listId, "slug", slug, "owner_screen_name", ownerScreenName, "count", count);
	}
}
