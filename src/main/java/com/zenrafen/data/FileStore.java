package com.zenrafen.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

/** Reads the cached app list: a JSON array of {"name", "icon", "url"} objects. */
public final class FileStore {

	/** The apps in the file, each a map of name, icon and url; null if it is missing or unreadable. */
	public static ArrayList load(String path) {
		try {
			File file = new File(path);
			if (!file.exists())
				return null;
			FileInputStream in = new FileInputStream(file);
			byte[] bytes = in.readAllBytes();
			in.close();
			JSONArray array = new JSONArray(new String(bytes, "UTF-8"));
			ArrayList<HashMap<String, String>> apps = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HashMap<String, String> app = new HashMap<String, String>();
				app.put("name", item.getString("name"));
				app.put("icon", item.optString("icon"));
				app.put("url", item.optString("url"));
				apps.add(app);
			}
			return apps;
		} catch (Exception e) {
			return null;
		}
	}
}
