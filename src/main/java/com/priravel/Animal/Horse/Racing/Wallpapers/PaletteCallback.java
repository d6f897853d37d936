package com.priravel.Animal.Horse.Racing.Wallpapers;

/**
 * Called with the palette once PaletteTarget receives it.
 */
public interface PaletteCallback {
    void onPaletteReady(android.support.v7.graphics.Palette palette);
}
