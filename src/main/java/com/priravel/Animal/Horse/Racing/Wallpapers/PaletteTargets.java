/*
 * Builds palette lightness targets; each one spans one eighth of the range and aims at its middle.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v7.graphics.Target;

/**
 * Eight targets, one for each eighth of the lightness range from dark to light.
 */
final class PaletteTargets {
    static final Target FIRST = band(0);
    static final Target SECOND = band(1);
    static final Target THIRD = band(2);
    static final Target FOURTH = band(3);
    static final Target FIFTH = band(4);
    static final Target SIXTH = band(5);
    static final Target SEVENTH = band(6);
    static final Target EIGHTH = band(7);

    /**
     * For eighth 3 the minimum is 0.375, the target 0.4375 and the maximum 0.5; the bands meet end
     * to end, covering 0 to 1.
     */
    private static Target band(final int eighth) {
        return new Target.Builder()
                .setMinimumLightness(eighth / 8f)
                .setTargetLightness((2 * eighth + 1) / 16f)
                .setMaximumLightness((eighth + 1) / 8f)
                .build();
    }
}
