package com.priravel.Animal.Horse.Racing.Wallpapers;

/**
 * Attribute arrays of the app's own views, in the index order their constructors read.
 */
final class StyleableResources {
    static final class styleable {
        /** 0 aspectMode flags, 1 heightRatio, 2 parentViewId, 3 widthRatio. */
        static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
    }
}
