/*
 * Holds ad type codes; only the disabled type, zero, is defined.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

public final class AdTypes {
    public static final int DISABLED = 0;
}
