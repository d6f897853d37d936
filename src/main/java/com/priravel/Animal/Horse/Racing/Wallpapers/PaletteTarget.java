/*
 * Glide target that asks for the original size and passes a loaded Palette to a callback. getSize
 * reports SIZE_ORIGINAL for both sides, so no resize is requested. onResourceReady casts the
 * resource to Palette before handing it on, while load start and failure fall through to
 * BaseTarget.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public final class PaletteTarget extends BaseTarget {
    /**
     * Package-private and non-final; onResourceReady checks it for null before delivering.
     */
    PaletteCallback callback;
    private final int width;
    private final int height;
    
    public PaletteTarget(final PaletteCallback callback) {
        // The byte argument only selects the private constructor; its value is not read.
        this(callback, (byte)0);
    }
    
    private PaletteTarget(final PaletteCallback callback, final byte zero) {
        super();
        this.callback = callback;
        // SIZE_ORIGINAL is a value the size check below accepts.
        this.width = SIZE_ORIGINAL;
        this.height = SIZE_ORIGINAL;
    }
    
    @Override
    public void getSize(final SizeReadyCallback cb) {
        // Both fields hold SIZE_ORIGINAL, which isValidDimensions accepts, so this exception can
        // only be reached if those values change.
        if (!Util.isValidDimensions(this.width, this.height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
        }
        // Reports the size at once, on the calling thread, so Glide can start the load without
        // waiting.
        cb.onSizeReady(this.width, this.height);
    }
    
    @Override
    public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }
    
    @Override
    public void onLoadStarted(final Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }
    
    @Override
    public void onResourceReady(final Object resource, final GlideAnimation glideAnimation) {
        // Throws ClassCastException if the request delivers anything other than a Palette.
        final Palette palette = (Palette) resource;
        // With a null callback the palette is dropped without notice.
        if (this.callback != null) {
            this.callback.onPaletteReady(palette);
        }
    }
}
