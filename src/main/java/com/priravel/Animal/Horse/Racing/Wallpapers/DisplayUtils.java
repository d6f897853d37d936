/*
 * Converts density-independent pixels to whole screen pixels.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;

public final class DisplayUtils {
    public static int dpToPx(final Context context, final float dp) {
        // Rounds to the nearest pixel; for example, 3dp at density 1.5 is 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
