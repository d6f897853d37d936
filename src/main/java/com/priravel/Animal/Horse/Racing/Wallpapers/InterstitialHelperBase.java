/*
 * Contract for interstitial helpers: load, report the ad type and the loaded, loading and showing
 * state, and show over an activity.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;

public abstract class InterstitialHelperBase {
    protected abstract void loadInterstitial();

    protected abstract int getAdType();

    protected abstract boolean isLoaded();

    protected abstract boolean isLoading();

    protected abstract boolean showInterstitial(Activity activity);

    protected abstract boolean isShowing();
}
