package com.renlania.android.Utilities;

import android.content.Context;

/**
 * The signed-in user's values, kept in the app's preferences.
 */
public class Session_Class {

	public static String getPref(Context context, String key) {
		// A missing key gives an empty string, never null.
		return context.getSharedPreferences("session", Context.MODE_PRIVATE).getString(key, "");
	}
}
