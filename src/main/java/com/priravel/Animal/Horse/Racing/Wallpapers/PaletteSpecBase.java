/*
 * An empty interface that declares nothing for implementers to supply.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

public interface PaletteSpecBase {
}
