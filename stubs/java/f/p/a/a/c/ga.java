// Stand-in for the Twitter library's list timeline.
package f.p.a.a.c;

import f.p.a.a.a.y;

public class ga extends Timeline {
	public ga(y core, Long listId, String slug, Long ownerId, String ownerScreenName, Integer count, Boolean includeRetweets) {
		super(core, "lists/statuses", "list_id", listId, "slug", slug, "owner_screen_name", ownerScreenName, "count", count);
	}
}
