package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {

    public SharedPreferences preferences;

    public SettingsStore(Context context) {
        // Mode 0 is MODE_PRIVATE.
        preferences = context.getSharedPreferences("preference", 0);
    }

    public boolean isEnabled() {
        // Enabled unless "enable" has been stored as false.
        return preferences.getBoolean("enable", true);
    }

    public boolean isNightMode() {
        return preferences.getBoolean("night", false);
    }
}
