package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;

/**
 * The "Set as" chooser is always used; there is no fallback screen, so Gallery sets the wallpaper
 * itself when no app takes the chooser.
 */
public final class WallpaperCompat {
    public static boolean useChooser() {
        return true;
    }

    public static boolean hasFallback() {
        return false;
    }

    public static void showFallback(final Activity activity) {
    }
}
