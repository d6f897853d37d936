package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DeviceUtils {
    /** A tablet's smallest width is at least 600dp. */
    public static boolean isTablet(final Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The display's shorter side in pixels. */
    public static int getReferenceWidth(final Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
