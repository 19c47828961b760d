// Twitter library stand-in.
package com.twitter.sdk.android.tweetui;

import org.json.*;

import com.twitter.sdk.android.core.TwitterCore;

public abstract class Timeline {
	private final TwitterCore core;
	private final String path;
	private final Object[] params;

	Timeline(TwitterCore core, String path, Object... params) {
		this.core = core;
		this.path = path;
		this.params = params;
	}

	/**
	 * Makes one request with no paging; the library's timelines load pages by sinceId and maxId.
	 */
	JSONArray load() throws Exception {
		String body = core.get(path, params);
		// A search answers {"statuses": [...]}, the other timelines a plain array.
		return body.startsWith("{") ? new JSONObject(body).getJSONArray("statuses") : new JSONArray(body);
	}
}
