/*
 * Holds one private SharedPreferences file, app_data_cache, behind a process-wide singleton for
 * saved app data.
 */
package com.galravel.insurance.appbase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persisted data.
 */
public class AppDataCache {

    public static final AppDataCache instance = new AppDataCache();

    private SharedPreferences preferences;

    private AppDataCache() {
    }

    /**
     * Must run before getString, because preferences stays null until this is called.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences("app_data_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Gives null for a key that is absent; a call before init throws NullPointerException.
        return preferences.getString(key, null);
    }
}
