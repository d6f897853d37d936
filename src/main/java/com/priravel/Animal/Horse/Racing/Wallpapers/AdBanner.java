package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Hands banner and interstitial calls to the helpers of the disabled ad type, which show nothing.
 */
public final class AdBanner {
    private static final AdHelperBase bannerHelper = new NullBannerHelper();
    private static final InterstitialHelperBase interstitialHelper = new DisabledInterstitialHelper();

    public static void attach(final Activity activity, final ViewGroup adLayout) {
        bannerHelper.bindAd(activity, adLayout);
    }

    public static void show(final Activity activity, final ViewGroup adLayout) {
        bannerHelper.showAd(activity, adLayout, 0);
    }

    public static void onActivityCreated() {
        interstitialHelper.loadInterstitial();
    }
}
