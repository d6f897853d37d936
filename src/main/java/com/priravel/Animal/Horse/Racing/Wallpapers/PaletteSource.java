/*
 * Declares no members of its own; it only extends PaletteSpecBase.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

public interface PaletteSource extends PaletteSpecBase {
}
