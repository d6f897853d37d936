/*
 * Decodes a stream into a Palette from one of two forms, chosen by peeking at the first byte. A
 * zero byte means marked palette data: the byte is consumed and the rest goes to the palette
 * decoder. Any other first byte means image data: the bitmap decoder builds a bitmap, a palette
 * using eight PaletteTargets is generated from it, and the bitmap is recycled.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PaletteStreamDecoder implements ResourceDecoder {
    private final ResourceDecoder<InputStream, Palette> paletteDecoder;
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder;
    
    public PaletteStreamDecoder(final ResourceDecoder<InputStream, Palette> paletteDecoder, final ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        super();
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }
    
    private Resource<Palette> decodePalette(final InputStream in, final int width, final int height) throws IOException {
        // Peeking needs mark and reset; a stream without them is wrapped in a BufferedInputStream,
        // which supports both.
        final InputStream stream = in.markSupported() ? in : new BufferedInputStream(in);
        Palette palette = null;
        boolean isImageData;
        if (!stream.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }
        // A leading zero byte marks cached palette data; anything else is raw image data.
        stream.mark(1);
        if (stream.read() == 0) {
            isImageData = false;
        }
        else {
            isImageData = true;
        }
        // Reset puts the peeked byte back, so the bitmap decoder gets the whole image, and the
        // palette path reads the marker again below.
        stream.reset();
        if (isImageData) {
            // Width and height go to the bitmap decoder unchanged and set the size of the bitmap
            // the palette is built from.
            Resource<Bitmap> bitmap = this.bitmapDecoder.decode(stream, width, height);
            // Data that decodes to no bitmap gives no palette either.
            if (bitmap == null) {
                return null;
            }
            try {
                // clearTargets removes the builder's default targets, so only the eight
                // PaletteTargets are matched.
                palette = new Palette.Builder(bitmap.get()).clearTargets().addTarget(PaletteTargets.FIRST).addTarget(PaletteTargets.SECOND).addTarget(PaletteTargets.THIRD).addTarget(PaletteTargets.FOURTH).addTarget(PaletteTargets.FIFTH).addTarget(PaletteTargets.SIXTH).addTarget(PaletteTargets.SEVENTH).addTarget(PaletteTargets.EIGHTH).generate();
                // When the first result has no swatches, the palette is built again from a builder
                // whose filters are cleared.
                if (palette.getSwatches().isEmpty()) {
                    final Palette.Builder builder = new Palette.Builder(bitmap.get()).clearTargets().addTarget(PaletteTargets.FIRST).addTarget(PaletteTargets.SECOND).addTarget(PaletteTargets.THIRD).addTarget(PaletteTargets.FOURTH).addTarget(PaletteTargets.FIFTH).addTarget(PaletteTargets.SIXTH).addTarget(PaletteTargets.SEVENTH).addTarget(PaletteTargets.EIGHTH);
                    // Clearing filters lets colours that the default filter rejects, such as
                    // near-black and near-white, count toward swatches.
                    builder.clearFilters();
                    palette = builder.generate();
                }
                return new SimpleResource<>(palette);
            }
            finally {
                // Recycled in finally, so the bitmap is freed whether palette generation returns
                // or throws.
                bitmap.recycle();
            }
        }
        // Consumes the zero marker byte, so the palette decoder starts right after it.
        if (stream.read() != 0) {
            throw new IOException("Cannot read palette magic.");
        }
        // Whatever the palette decoder returns, including null, is passed back as is.
        return this.paletteDecoder.decode(stream, width, height);
    }

    @Override
    public final Resource decode(final Object source,
                                               final int width,
                                               final int height) throws IOException {
        // Glide's raw ResourceDecoder passes an Object; the cast requires the source to be an
        // InputStream.
        return decodePalette((InputStream) source, width, height);
    }

    @Override
    public final String getId() {
        // The simple class name is this decoder's id.
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
