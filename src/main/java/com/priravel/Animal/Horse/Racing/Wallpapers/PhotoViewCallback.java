/*
 * Sets a loaded bitmap on a PhotoView only while the view's tag still equals the expected tag,
 * ignoring case. After a match the tag is cleared, so any later result aimed at the same view is
 * ignored.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

public final class PhotoViewCallback implements AppSettings.ImageLoadCallback {
    /**
     * Held softly; once the view is collected, the callback does nothing.
     */
    private final SoftReference<PhotoView> viewRef;
    private final String expectedTag;
    
    public PhotoViewCallback(final PhotoView view, final String expectedTag) {
        super();
        this.viewRef = new SoftReference<PhotoView>(view);
        this.expectedTag = expectedTag;
    }
    
    @Override
    public void onImageLoaded(final BitmapDrawable drawable) {
        final PhotoView view = this.viewRef.get();
        if (view != null) {
            final Object tag = view.getTag();
            // If the tag is null or not a String, the drawable is not applied.
            if (tag != null && tag instanceof String) {
                final String tagString = (String)tag;
                if ((tagString != null) ? tagString.equalsIgnoreCase(this.expectedTag) : true) {
                    view.setImageDrawable(drawable);
                    // Clearing the tag stops a second delivery with the same tag from replacing
                    // the image.
                    view.setTag(null);
                }
            }
        }
    }
}
