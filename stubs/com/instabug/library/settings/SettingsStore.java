// Stand-in for the bug-reporting SDK's SettingsStore: the SDK's shared preferences file and its
// editor, opened once the SDK has an application context.
package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

public class SettingsStore {
    private static SettingsStore instance;

    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    private SettingsStore(Context context) {
        sharedPreferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /** Null until the SDK has an application context. */
    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            Context context = Instabug.getApplicationContext();
            if (context != null) instance = new SettingsStore(context);
        }
        return instance;
    }
}
