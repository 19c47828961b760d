// Stand-in for the Twitter library's configuration.
package f.p.a.a.a;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class w {
	final TwitterAuthConfig authConfig;

	public w(Context context, d_2 logger, TwitterAuthConfig authConfig, Object executor, Boolean debug, Object unused) {
		this.authConfig = authConfig;
	}
}
