// Stand-in for the Twitter library's logger.
package f.p.a.a.a;

import android.util.Log;

public class d_2 {
	private final int level;

	public d_2(int level) {
		this.level = level;
	}

	void e(String message, Throwable throwable) {
		if (level <= Log.ERROR) {
			Log.e("Twitter", message, throwable);
		}
	}
}
