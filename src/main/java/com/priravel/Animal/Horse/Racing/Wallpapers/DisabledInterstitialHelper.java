/*
 * Interstitial helper of the AdTypes.DISABLED type: loading does nothing, and every status check
 * reports not loaded, not loading and not showing.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;

public final class DisabledInterstitialHelper extends InterstitialHelperBase {
    @Override
    protected void loadInterstitial() {
    }
    
    @Override
    protected int getAdType() {
        return AdTypes.DISABLED;
    }
    
    @Override
    protected boolean isLoaded() {
        return false;
    }
    
    @Override
    protected boolean isLoading() {
        return false;
    }
    
    @Override
    protected boolean showInterstitial(final Activity activity) {
        // Returns false without using the activity, so an interstitial is never shown.
        return false;
    }
    
    @Override
    protected boolean isShowing() {
        return false;
    }
}
