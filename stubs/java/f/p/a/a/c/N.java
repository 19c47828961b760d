// Stand-in for the Twitter library's search timeline.
package f.p.a.a.c;

import f.p.a.a.a.y;

public class N extends Timeline {
	/** The search's result type; f is its API value. */
	public enum a_2 {
		FILTERED;

		public final String f = "recent";
	}

	public N(y core, String query, String resultType, String languageCode, Integer count, String untilDate) {
		super(core, "search/tweets", "q", query, "result_type", resultType, "lang", languageCode, "count", count);
	}
}
