// Stand-in for the Twitter library's collection timeline.
package f.p.a.a.c;

import f.p.a.a.a.y;

public class o_2 extends Timeline {
	public o_2(y core, Long collectionId, Integer count) {
		super(core, "collections/entries", "id", "custom-" + collectionId, "count", count);
	}
}
