// Twitter library stand-in.
package com.twitter.sdk.android.core;

public class DefaultLogger {
	/**
	 * The level is ignored and nothing is logged, unlike the library's logger.
	 */
	public DefaultLogger(int level) {
	}
}
