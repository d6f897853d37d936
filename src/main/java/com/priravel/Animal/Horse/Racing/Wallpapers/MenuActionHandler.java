package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

public final class MenuActionHandler {
    /** Up returns to the launcher activity; every other item is left to the caller. */
    public static boolean handleMenuItem(final Activity activity, final MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        return true;
    }

    /** The activity's position in its own class name list, or -1 when it is not listed. */
    public static int getSelectedIndex(final AndromoActivity activity) {
        String[] names = activity.getActivityClassNames();
        for (int i = 0; i < names.length; i++) {
            if (activity.getClass().getName().equals(activity.getPackageName() + "." + names[i])) {
                return i;
            }
        }
        return -1;
    }
}
