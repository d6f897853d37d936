/*
 * Reads a palette back from a Java-serialized SerializablePalette, whose readObject rebuilds the
 * swatches and targets, and wraps it in a Glide SimpleResource.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements ResourceDecoder {

    private static Resource<Palette> readPalette(final InputStream is) throws IOException {
        try {
            // Expects one serialized SerializablePalette at the stream's current position, in the
            // form SerializedPaletteEncoder writes.
            final ObjectInputStream ois = new ObjectInputStream(is);
            final SerializablePalette serializablePalette = (SerializablePalette)ois.readObject();
            return new SimpleResource<>(serializablePalette.palette);
        }
        catch (Exception e) {
            // Any failure, including a class that is missing or of the wrong type, is rethrown as
            // IOException with the original cause attached.
            throw new IOException("Cannot read palette", e);
        }
    }
    
    @Override
    public final String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }

    @Override
    public final Resource decode(final Object source,
                                                   final int width,
                                                   final int height) throws IOException {
            // Width and height are ignored, since the stored palette is returned as it was
            // written.
            return readPalette((InputStream) source);
    }
}
