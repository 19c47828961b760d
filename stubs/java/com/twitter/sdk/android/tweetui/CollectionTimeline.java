// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.TwitterCore;

public class CollectionTimeline extends Timeline {
	public CollectionTimeline(TwitterCore core, Long collectionId, Integer count) {
		super(core, "collections/entries", "id", "custom-" + collectionId, "count", count);
	}
}
