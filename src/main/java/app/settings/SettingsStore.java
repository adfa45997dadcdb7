/*
 * Reads two flags from the private preferences file "preference": "enable" defaults to true and
 * "night" defaults to false when its key is absent.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    public SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enable", true);
    }

    public boolean isNightMode() {
        return preferences.getBoolean("night", false);
    }
}
