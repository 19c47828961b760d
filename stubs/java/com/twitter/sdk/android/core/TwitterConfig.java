// Twitter library stand-in.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
	final TwitterAuthConfig authConfig;

	/**
	 * Only authConfig is kept; the library also applies the logger, executor and debug flag.
	 */
	public TwitterConfig(Context context, DefaultLogger logger, TwitterAuthConfig authConfig, Object executor, Boolean debug, Object unused) {
		this.authConfig = authConfig;
	}
}
