/*
 * Builds each module's Twitter settings from its "twitter" object and looks them up by the
 * module's guid.
 */
package com.appyet.manager;

import com.appyet.metadata.MetadataModuleTwitter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MetadataManager {
	private final Map<String, MetadataModuleTwitter> metadata = new HashMap<>();

	public MetadataManager(JSONArray modules) throws IllegalAccessException {
		for (int i = 0; i < modules.length(); i++) {
			JSONObject twitter = modules.optJSONObject(i).optJSONObject("twitter");
			MetadataModuleTwitter m = new MetadataModuleTwitter();
			// Every public field is filled from the key with the same name, or null when that key
			// is absent, so each such field must be a String.
			for (Field field : MetadataModuleTwitter.class.getFields()) {
				field.set(m, twitter.optString(field.getName(), null));
			}
			// If a guid appears twice, the later module's settings win.
			metadata.put(modules.optJSONObject(i).optString("guid"), m);
		}
	}

	public MetadataModuleTwitter getMetadata(String guid) {
		return metadata.get(guid);
	}
}
