package com.priravel.Animal.Horse.Racing.Wallpapers;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a zero byte ahead of the palette encoder's output. PaletteStreamDecoder uses that byte to
 * tell palettes from image data.
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.f {
    private final com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder;
    
    public PaletteResourceEncoder(final com.bumptech.glide.load.f<android.support.v7.d.b> paletteEncoder) {
        super();
        this.paletteEncoder = paletteEncoder;
    }
    
    private boolean encodePalette(final com.bumptech.glide.load.b.l<android.support.v7.d.b> resource, final OutputStream os) {
        try {
            // Zero byte marks the data as a palette for the decoder.
            os.write(0);
            return this.paletteEncoder.a(resource, os);
        }
        catch (IOException e) {
            return false;
        }
    }
    
    @Override
    public final boolean a(final Object source, final OutputStream os) {
        return this.encodePalette((com.bumptech.glide.load.b.l<android.support.v7.d.b>)source, os);
    }

    @Override
    public final String a() {
        return PaletteResourceEncoder.class.getSimpleName();
    }

}
