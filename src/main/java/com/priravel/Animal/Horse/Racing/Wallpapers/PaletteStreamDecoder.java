package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.c_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * A zero first byte means palette data written by PaletteResourceEncoder. Any other first byte
 * means image data, from which a palette is built.
 */
public class PaletteStreamDecoder implements com.bumptech.glide.load.e {
    private final com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder;
    private final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder;
    
    public PaletteStreamDecoder(final com.bumptech.glide.load.e<InputStream, android.support.v7.d.b> paletteDecoder, final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder) {
        super();
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }
    
    private com.bumptech.glide.load.b.l<android.support.v7.d.b> decodePalette(final InputStream in, final int width, final int height) throws IOException {
        // Peeking the first byte needs mark support, so a plain stream is buffered first.
        final InputStream stream = in.markSupported() ? in : new BufferedInputStream(in);
        android.support.v7.d.b palette = null;
        boolean foundMagic;
        if (!stream.markSupported()) {
            throw new IllegalArgumentException("Cannot peek");
        }
        // A leading zero byte marks cached palette data; anything else is raw image data.
        stream.mark(1);
        if (stream.read() == 0) {
            foundMagic = false;
        }
        else {
            foundMagic = true;
        }
        // Rewinds so the image decoder also sees the first byte.
        stream.reset();
        // A nonzero first byte means image data, despite the flag's name.
        if (foundMagic) {
            com.bumptech.glide.load.b.l<Bitmap> bitmap = this.bitmapDecoder.a(stream, width, height);
            try {
                palette = new android.support.v7.d.b.a(bitmap.a()).a().a(PaletteTargets.FIRST).a(PaletteTargets.SECOND).a(PaletteTargets.THIRD).a(PaletteTargets.FOURTH).a(PaletteTargets.FIFTH).a(PaletteTargets.SIXTH).a(PaletteTargets.SEVENTH).a(PaletteTargets.EIGHTH).b();
                // When the first result's list is empty, the palette is built again from a builder
                // whose a list is cleared.
                if (Collections.unmodifiableList(palette.a).isEmpty()) {
                    final android.support.v7.d.b.a builder = new android.support.v7.d.b.a(bitmap.a()).a().a(PaletteTargets.FIRST).a(PaletteTargets.SECOND).a(PaletteTargets.THIRD).a(PaletteTargets.FOURTH).a(PaletteTargets.FIFTH).a(PaletteTargets.SIXTH).a(PaletteTargets.SEVENTH).a(PaletteTargets.EIGHTH);
                    builder.a.clear();
                    palette = builder.b();
                }
                return new c_2<>(palette);
            }
            finally {
                // Runs in finally, so it still happens if building the palette throws.
                bitmap.c();
            }
        }
        // Consumes the zero marker so the palette decoder starts at its own data.
        if (stream.read() != 0) {
            throw new IOException("Cannot read palette magic.");
        }
        return this.paletteDecoder.a(stream, width, height);
    }

    @Override
    public final com.bumptech.glide.load.b.l a(final Object source,
                                               final int width,
                                               final int height) throws IOException {
        return decodePalette((InputStream) source, width, height);
    }

    @Override
    public final String a() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
