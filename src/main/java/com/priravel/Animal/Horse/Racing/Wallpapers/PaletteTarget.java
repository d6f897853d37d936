package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.drawable.Drawable;

public final class PaletteTarget extends com.bumptech.glide.request.target.BaseTarget {
    PaletteCallback callback;
    private final int width;
    private final int height;
    
    public PaletteTarget(final PaletteCallback callback) {
        // The byte argument only tells the two constructors apart.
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
    public void getSize(final com.bumptech.glide.request.target.SizeReadyCallback cb) {
        if (!com.bumptech.glide.util.Util.isValidDimensions(this.width, this.height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
        }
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
    
    /**
     * The resource is cast to the palette type. With no callback set, the result is dropped.
     */
    @Override
    public void onResourceReady(final Object resource, final com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
        final android.support.v7.graphics.Palette palette = (android.support.v7.graphics.Palette) resource;
        if (this.callback != null) {
            this.callback.onPaletteReady(palette);
        }
    }
}
