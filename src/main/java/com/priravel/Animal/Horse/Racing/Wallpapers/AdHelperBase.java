/*
 * Contract for banner ad helpers: report a view type and whether they are enabled, bind to a view,
 * and show with a minimum delay.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class AdHelperBase {
    protected abstract int getViewType();

    protected abstract boolean isEnabled();

    protected abstract boolean bindAd(Activity activity, View view);

    public abstract boolean showAd(Activity activity, ViewGroup adView, int minDelay);
}
