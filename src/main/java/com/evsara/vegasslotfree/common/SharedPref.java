/*
 * Static int access to the activity's default SharedPreferences. initialize must run first,
 * because until then the field is null and both accessors fail.
 */
package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

public class SharedPref {
	static SharedPreferences preferences;

	public static void initialize() {
		preferences = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public static void putValue(String key, int value) {
		// commit writes synchronously before returning, so a read right after sees the new value.
		preferences.edit().putInt(key, value).commit();
	}
}
