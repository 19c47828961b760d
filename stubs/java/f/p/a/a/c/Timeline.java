// Stand-in for the Twitter library's timelines.
package f.p.a.a.c;

import org.json.*;

import f.p.a.a.a.y;

public abstract class Timeline {
	private final y core;
	private final String path;
	private final Object[] params;

	Timeline(y core, String path, Object... params) {
		this.core = core;
		this.path = path;
		this.params = params;
	}

	JSONArray load() throws Exception {
		String body = core.get(path, params);
		// A search answers {"statuses": [...]}, the other timelines a plain array.
		return body.startsWith("{") ? new JSONObject(body).getJSONArray("statuses") : new JSONArray(body);
	}
}
