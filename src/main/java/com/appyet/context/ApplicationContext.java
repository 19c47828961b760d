/*
 * Reads app.json from the assets once at startup and builds the config, module and metadata
 * managers. Activities then read these managers through the public fields. Both the module and
 * metadata managers read the same "modules" array.
 */
package com.appyet.context;

import android.app.Application;

import com.appyet.manager.ConfigManager;
import com.appyet.manager.MetadataManager;
import com.appyet.manager.ModuleManager;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

import app.util.AppUtils;

public class ApplicationContext extends Application {
	public ModuleManager moduleManager;
	public ConfigManager configManager;
	public MetadataManager metadataManager;

	@Override
	public void onCreate() {
		super.onCreate();
		try (InputStream in = getAssets().open("app.json")) {
			// The \A delimiter makes the whole stream a single token, so next() returns the full
			// file.
			JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			configManager = new ConfigManager(data.getJSONObject("theme"));
			moduleManager = new ModuleManager(data.getJSONArray("modules"));
			metadataManager = new MetadataManager(data.getJSONArray("modules"));
		} catch (Exception ex) {
			// A failure is only logged, so every manager whose step did not run stays null.
			AppUtils.handleException(ex);
		}
	}
}
