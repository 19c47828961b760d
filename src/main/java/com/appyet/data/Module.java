/*
 * Holds one module entry from app.json.
 */
package com.appyet.data;

import org.json.JSONObject;

public class Module {
	private final long id;
	private final String guid;
	private final String name;

	public Module(JSONObject json) {
		// A missing key gives an id of 0 and an empty guid or name.
		id = json.optLong("id");
		guid = json.optString("guid");
		name = json.optString("name");
	}

	public long getId() {
		return id;
	}

	public String getGuid() {
		return guid;
	}

	public String getName() {
		return name;
	}
}
