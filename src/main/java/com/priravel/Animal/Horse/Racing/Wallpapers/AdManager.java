package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.content.Intent;

public final class AdManager {
    /** Nothing restricts this app. */
    public static boolean isRestricted() {
        return false;
    }

    /** A chooser that shares the app's name and its store link as plain text. */
    public static Intent createShareIntent(final Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " market://details?id=" + activity.getPackageName());
        return Intent.createChooser(intent, activity.getString(R.string.share_using));
    }
}
