/*
 * Serializes a palette into the given stream by wrapping it in SerializablePalette and using Java
 * object serialization, the form SerializedPaletteDecoder reads back.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements ResourceEncoder {

    private static boolean writePalette(final Resource<Palette> resource, final OutputStream out) {
        final SerializablePalette serializablePalette = new SerializablePalette(resource.get());
        try {
            // A new ObjectOutputStream writes a stream header first, so the reader must open its
            // ObjectInputStream at this same position.
            final ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(serializablePalette);
            // Flushing pushes buffered bytes to the destination; the destination itself is left
            // open.
            oos.flush();
            return true;
        }
        catch (IOException e) {
            // A write error is reported as false instead of being thrown.
            return false;
        }
    }

    @Override
    public final String getId() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }

    @Override
    public final boolean encode(final Object source, final OutputStream destination) {
        return writePalette((Resource<Palette>) source, destination);
    }
}
