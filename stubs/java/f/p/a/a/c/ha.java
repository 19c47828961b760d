// Stand-in for the Twitter library's user timeline.
package f.p.a.a.c;

import f.p.a.a.a.y;

public class ha extends Timeline {
	public ha(y core, Long userId, String screenName, Integer count, Long maxId, Boolean includeRetweets) {
		super(core, "statuses/user_timeline", "user_id", userId, "screen_name", screenName, "count", count);
	}
}
