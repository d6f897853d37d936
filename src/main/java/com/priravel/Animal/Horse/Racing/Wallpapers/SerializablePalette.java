package com.priravel.Animal.Horse.Racing.Wallpapers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a palette so it can be written with Java serialization.
 */
final class SerializablePalette implements Serializable {
    android.support.v7.d.b palette;
    /**
     * Maps each known target to a key made from its field values. The key is built by swatchKey.
     */
    private static final Map<String, android.support.v7.d.c> swatchMap;
    
    public SerializablePalette(final android.support.v7.d.b palette) {
        super();
        this.palette = palette;
    }
    
    /**
     * Joins fields j, i, h and g in a fixed order. Changing the order or the fields changes every
     * key, so targets with equal values share one key.
     */
    private static String swatchKey(final android.support.v7.d.c swatch) {
        return swatch.j + "_" + swatch.i[2] + "_" + swatch.i[1] + "_" + swatch.h[0] + "_" + swatch.h[1] + "_" + swatch.h[2] + "_" + swatch.i[0] + "_" + swatch.g[0] + "_" + swatch.g[1] + "_" + swatch.g[2];
    }
    
    static {
        // The PaletteTargets entries are put last, so one equal to a library target replaces it in
        // the map.
        swatchMap = new HashMap<String, android.support.v7.d.c>();
        SerializablePalette.swatchMap.put(swatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        SerializablePalette.swatchMap.put(swatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        SerializablePalette.swatchMap.put(swatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        SerializablePalette.swatchMap.put(swatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        SerializablePalette.swatchMap.put(swatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        SerializablePalette.swatchMap.put(swatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.FIRST), PaletteTargets.FIRST);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.SECOND), PaletteTargets.SECOND);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.THIRD), PaletteTargets.THIRD);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
        SerializablePalette.swatchMap.put(swatchKey(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
    }
}
