// Twitter library stand-in.
package com.twitter.sdk.android.core;

import java.io.*;
import java.net.*;
import java.util.Base64;

/** GETs from Twitter's API v1.1, or from the URL in the system property "twitter.api.url". */
public class TwitterCore {
	static TwitterCore instance;
	private final TwitterConfig config;

	TwitterCore(TwitterConfig config) {
		this.config = config;
	}

	public static TwitterCore getInstance() {
		return instance;
	}

	/** Sends the name, value pairs that have a value; a failure is thrown. */
	public String get(String path, Object... params) throws IOException {
		String url = System.getProperty("twitter.api.url", "https://api.twitter.com/1.1/") + path + ".json?";
		for (int i = 0; i < params.length; i += 2) {
			url += params[i + 1] == null ? "" : params[i] + "=" + URLEncoder.encode(params[i + 1].toString(), "UTF-8") + "&";
		}
		String credentials = config.authConfig.consumerKey + ":" + config.authConfig.consumerSecret;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Sends the key and secret as Basic auth on every request; the library signs its requests
		// with OAuth instead.
		connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()));
		if (connection.getResponseCode() != 200) {
			throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
