/*
 * Animation listener that sets a view's visibility to GONE when an animation ends. Only the end
 * callback acts, and the view is reached through a weak reference.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    /**
     * Weak, so the listener does not keep the view alive; the view may already be collected when
     * the animation ends.
     */
    final WeakReference<View> viewRef;
    final int endVisibility;
    
    public HideOnAnimationEndListener(final View view) {
        super();
        this.viewRef = new WeakReference<View>(view);
        // GONE, so the view stops taking layout space.
        this.endVisibility = View.GONE;
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
    }
    
    @Override
    public void onAnimationEnd(final Animation animation) {
        // If the view was collected, the callback returns without doing anything.
        final View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.endVisibility);
        }
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
