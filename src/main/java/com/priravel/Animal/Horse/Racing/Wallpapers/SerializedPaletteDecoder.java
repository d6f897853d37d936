package com.priravel.Animal.Horse.Racing.Wallpapers;

import com.bumptech.glide.load.resource.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements com.bumptech.glide.load.e {

    /**
     * Reads a single SerializablePalette with Java serialization. Any failure, including a wrong
     * class, is rethrown as IOException with the cause.
     */
    private static com.bumptech.glide.load.b.l<android.support.v7.d.b> readPalette(final InputStream is) throws IOException {
        try {
            final ObjectInputStream ois = new ObjectInputStream(is);
            final SerializablePalette serializablePalette = (SerializablePalette)ois.readObject();
            return new c_2<>(serializablePalette.palette);
        }
        catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }
    
    @Override
    public final String a() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }

    /**
     * Width and height are ignored.
     */
    @Override
    public final com.bumptech.glide.load.b.l a(final Object source,
                                                   final int width,
                                                   final int height) throws IOException {
            return readPalette((InputStream) source);
    }
}
