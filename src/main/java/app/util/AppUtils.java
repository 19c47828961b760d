/*
 * Helpers for picking a readable text colour and for logging exceptions.
 */
package app.util;

import android.graphics.Color;
import android.util.Log;

public class AppUtils {
	/** Black or white, whichever reads on the colour. */
	public static int toForegroundColor(int color) {
		// Weighted brightness from 0 to 255: pure red gives 255 × 299 / 1000 = 76, below 128, so
		// white.
		int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
		return brightness >= 128 ? Color.BLACK : Color.WHITE;
	}

	/** Logs the exception, and the caller goes on. */
	public static void handleException(Throwable ex) {
		Log.e("AppUtils", "Handled", ex);
	}
}
