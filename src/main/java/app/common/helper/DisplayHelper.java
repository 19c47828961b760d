/*
 * Static helpers for turning HTML text into plain text and dp sizes into pixels.
 */
package app.common.helper;

import android.content.Context;
import android.text.Html;

public class DisplayHelper {
	/** The text with its HTML entities and tags decoded; null gives "". */
	public static String formatText(Context context, String text) {
		return text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
	}

	public static int dpToPx(Context context, int dp) {
		// Multiplies by the screen density and rounds to the nearest pixel, so 3 dp at density 1.5
		// is 4.5, which rounds up to 5 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
