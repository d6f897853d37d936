package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v7.graphics.Palette;

/**
 * Called with the palette once PaletteTarget receives it.
 */
public interface PaletteCallback {
    void onPaletteReady(Palette palette);
}
