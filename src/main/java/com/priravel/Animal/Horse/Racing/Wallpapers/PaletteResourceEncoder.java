/*
 * Writes a palette by first writing a single zero marker byte and then passing the stream to the
 * wrapped palette encoder. PaletteStreamDecoder reads that byte to tell this form apart from image
 * data.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteResourceEncoder implements ResourceEncoder {
    private final ResourceEncoder<Palette> paletteEncoder;
    
    public PaletteResourceEncoder(final ResourceEncoder<Palette> paletteEncoder) {
        super();
        this.paletteEncoder = paletteEncoder;
    }
    
    private boolean encodePalette(final Resource<Palette> resource, final OutputStream os) {
        try {
            // Zero byte marks the data as a palette for the decoder.
            os.write(0);
            return this.paletteEncoder.encode(resource, os);
        }
        catch (IOException e) {
            // A failed marker write is reported as false rather than thrown, and the wrapped
            // encoder is then not called.
            return false;
        }
    }
    
    @Override
    public final boolean encode(final Object source, final OutputStream os) {
        return this.encodePalette((Resource<Palette>)source, os);
    }

    @Override
    public final String getId() {
        // The simple class name serves as this encoder's id.
        return PaletteResourceEncoder.class.getSimpleName();
    }

}
