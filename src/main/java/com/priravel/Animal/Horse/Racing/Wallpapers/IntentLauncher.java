package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher {
    /** Starts the intent at once; the disabled interstitial never shows in between. */
    public static void start(final Activity activity, final Intent intent) {
        activity.startActivity(intent);
    }
}
