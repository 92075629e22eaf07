/*
 * The app's settings: the PIN, the pattern, the chosen lock, the recovery e-mail and one lock flag
 * per package, all kept in one SharedPreferences file. One instance serves the whole application.
 */
package com.melverio.app.AppLocks.SharedPrefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    private static final String FILE_NAME = "AppLocks";
    private static AppPrefs instance;
    private final Context context;
    private final SharedPreferences preferences;

    private AppPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPrefs getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new AppPrefs(application);
        }
        return instance;
    }

    public String getData(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getData(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getData(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
