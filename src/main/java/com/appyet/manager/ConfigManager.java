/*
 * Copies the two theme colour strings from app.json's "theme" object; a missing key gives an empty
 * string.
 */
package com.appyet.manager;

import com.appyet.metadata.MetadataTheme;

import org.json.JSONObject;

public class ConfigManager {
	public MetadataTheme themeMetadata = new MetadataTheme();

	public ConfigManager(JSONObject theme) {
		themeMetadata.ActionBarBgColor = theme.optString("ActionBarBgColor");
		themeMetadata.PrimaryBgColor = theme.optString("PrimaryBgColor");
	}
}
