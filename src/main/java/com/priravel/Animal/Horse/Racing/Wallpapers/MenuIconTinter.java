/*
 * Tints a menu item's icon with one colour, and does nothing when the item or its icon is null.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.MenuItem;

public final class MenuIconTinter {
    public static void tintMenuIcon(final MenuItem item, final int color) {
        if (item != null) {
            final Drawable icon = item.getIcon();
            if (icon != null) {
                final Drawable wrapDrawable = DrawableCompat.wrap(icon);
                // mutate() gives the wrapped drawable its own state, so the tint does not reach
                // other users of the same icon.
                DrawableCompat.setTint(wrapDrawable.mutate(), color);
                item.setIcon(wrapDrawable);
            }
        }
    }
}
