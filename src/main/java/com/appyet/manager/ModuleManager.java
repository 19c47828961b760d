/*
 * Indexes app.json's modules by id and keeps them in file order.
 */
package com.appyet.manager;

import com.appyet.data.Module;

import org.json.JSONArray;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ModuleManager {
	/**
	 * Insertion order puts the file's first module first in getModules(); a repeated id keeps its
	 * first position but holds the later Module.
	 */
	private final Map<Long, Module> modules = new LinkedHashMap<>();

	public ModuleManager(JSONArray data) {
		for (int i = 0; i < data.length(); i++) {
			Module module = new Module(data.optJSONObject(i));
			modules.put(module.getId(), module);
		}
	}

	public Collection<Module> getModules() {
		return modules.values();
	}

	/** Null when no module has this id. */
	public Module getModule(long id) {
		return modules.get(id);
	}
}
