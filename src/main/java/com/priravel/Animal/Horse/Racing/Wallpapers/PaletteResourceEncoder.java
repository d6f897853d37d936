package com.priravel.Animal.Horse.Racing.Wallpapers;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a zero byte ahead of the palette encoder's output. PaletteStreamDecoder uses that byte to
 * tell palettes from image data.
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.ResourceEncoder {
    private final com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> paletteEncoder;
    
    public PaletteResourceEncoder(final com.bumptech.glide.load.ResourceEncoder<android.support.v7.graphics.Palette> paletteEncoder) {
        super();
        this.paletteEncoder = paletteEncoder;
    }
    
    private boolean encodePalette(final com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette> resource, final OutputStream os) {
        try {
            // Zero byte marks the data as a palette for the decoder.
            os.write(0);
            return this.paletteEncoder.encode(resource, os);
        }
        catch (IOException e) {
            return false;
        }
    }
    
    @Override
    public final boolean encode(final Object source, final OutputStream os) {
        return this.encodePalette((com.bumptech.glide.load.engine.Resource<android.support.v7.graphics.Palette>)source, os);
    }

    @Override
    public final String getId() {
        return PaletteResourceEncoder.class.getSimpleName();
    }

}
