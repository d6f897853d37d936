package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads on/off settings saved in the default preferences; a setting never saved is off.
 */
public final class AndromoHelper {
    public boolean isEnabled(final Context context, final String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }
}
