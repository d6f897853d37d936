/*
 * Puts a loaded bitmap into an ImageView only if the view's tag still equals the expected tag,
 * ignoring case. After setting the image it clears the tag, so later deliveries for that view are
 * dropped.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements AppSettings.ImageLoadCallback {
    /**
     * Soft reference; if the view has been collected, the callback does nothing.
     */
    private final SoftReference<ImageView> viewRef;
    private final String expectedTag;
    
    public ImageViewCallback(final ImageView view, final String expectedTag) {
        super();
        this.viewRef = new SoftReference<ImageView>(view);
        this.expectedTag = expectedTag;
    }
    
    @Override
    public void onImageLoaded(final BitmapDrawable drawable) {
        final ImageView view = this.viewRef.get();
        if (view != null) {
            final Object tag = view.getTag();
            // A null or non-String tag means the drawable is discarded.
            if (tag != null && tag instanceof String) {
                final String tagString = (String)tag;
                if ((tagString != null) ? tagString.equalsIgnoreCase(this.expectedTag) : true) {
                    view.setImageDrawable(drawable);
                    // With the tag cleared, a second result carrying the same tag no longer
                    // matches.
                    view.setTag(null);
                }
            }
        }
    }
}
