/*
 * Reward helper that never runs: isEnabled is false, the view type is 0, and bindAd and showAd
 * return false without touching the given activity or views.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullRewardHelper extends AdHelperBase {
    @Override
    protected int getViewType() {
        return 0;
    }
    
    @Override
    protected boolean isEnabled() {
        return false;
    }
    
    @Override
    protected boolean bindAd(final Activity activity, final View view) {
        return false;
    }
    
    @Override
    public boolean showAd(final Activity activity, final ViewGroup adView, final int minDelay) {
        return false;
    }
}
