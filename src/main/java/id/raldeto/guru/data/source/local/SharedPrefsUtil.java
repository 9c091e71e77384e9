package id.raldeto.guru.data.source.local;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads values from the app's default shared preferences.
 */
public class SharedPrefsUtil {

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String getStringPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
