/*
 * Turns a tap on the timeline list into an ACTION_VIEW intent for the tweet's web page and starts
 * it from the fragment.
 */
package app.ui.twitter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/** Opens the page of a tapped tweet. The header spacer row is no tweet. */
public class TimelineItemClickListener implements AdapterView.OnItemClickListener {
	private final TwitterTimelineFragment fragment;

	public TimelineItemClickListener(TwitterTimelineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count the header spacer, so position 1 is the first tweet and position 0
		// yields null.
		JSONObject tweet = (JSONObject) parent.getItemAtPosition(position);
		if (tweet != null) {
			String user = tweet.optJSONObject("user").optString("screen_name");
			// The id comes from the tweet's JSON, not from the id argument; the page path is the
			// screen name, then status, then that id.
			fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + user + "/status/" + tweet.optLong("id"))));
		}
	}
}
