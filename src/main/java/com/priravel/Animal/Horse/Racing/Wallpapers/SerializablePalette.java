package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a palette so it can be written with Java serialization.
 */
final class SerializablePalette implements Serializable {
    Palette palette;
    /**
     * Maps each known target to a key made from its field values. The key is built by targetKey.
     */
    private static final Map<String, Target> targetMap;
    
    public SerializablePalette(final Palette palette) {
        super();
        this.palette = palette;
    }
    
    /**
     * Writes each swatch's colour and population, then the targetKey of each target.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        final List<Palette.Swatch> swatches = this.palette.getSwatches();
        out.writeInt(swatches.size());
        for (final Palette.Swatch swatch : swatches) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        final List<Target> targets = this.palette.getTargets();
        out.writeInt(targets.size());
        for (final Target target : targets) {
            out.writeUTF(targetKey(target));
        }
    }
    
    /**
     * Rebuilds the palette from the written swatches and the targets that targetMap gives for the
     * written keys.
     */
    private void readObject(final ObjectInputStream in) throws IOException {
        final List<Palette.Swatch> swatches = new ArrayList<Palette.Swatch>();
        for (int count = in.readInt(); count > 0; --count) {
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        final Palette.Builder builder = new Palette.Builder(swatches).clearTargets();
        for (int count = in.readInt(); count > 0; --count) {
            builder.addTarget(SerializablePalette.targetMap.get(in.readUTF()));
        }
        this.palette = builder.generate();
    }
    
    /**
     * Joins the exclusive flag, the weights and the lightness and saturation values in a fixed
     * order. Changing the order or the fields changes every key, so targets with equal values share one key.
     */
    private static String targetKey(final Target target) {
        return target.isExclusive() + "_" + target.getPopulationWeight() + "_" + target.getLightnessWeight() + "_" + target.getMinimumLightness() + "_" + target.getTargetLightness() + "_" + target.getMaximumLightness() + "_" + target.getSaturationWeight() + "_" + target.getMinimumSaturation() + "_" + target.getTargetSaturation() + "_" + target.getMaximumSaturation();
    }
    
    static {
        // The PaletteTargets entries are put last, so one equal to a library target replaces it in
        // the map.
        targetMap = new HashMap<String, Target>();
        SerializablePalette.targetMap.put(targetKey(Target.VIBRANT), Target.VIBRANT);
        SerializablePalette.targetMap.put(targetKey(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        SerializablePalette.targetMap.put(targetKey(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        SerializablePalette.targetMap.put(targetKey(Target.MUTED), Target.MUTED);
        SerializablePalette.targetMap.put(targetKey(Target.DARK_MUTED), Target.DARK_MUTED);
        SerializablePalette.targetMap.put(targetKey(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.FIRST), PaletteTargets.FIRST);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.SECOND), PaletteTargets.SECOND);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.THIRD), PaletteTargets.THIRD);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.FOURTH), PaletteTargets.FOURTH);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.FIFTH), PaletteTargets.FIFTH);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.SIXTH), PaletteTargets.SIXTH);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.SEVENTH), PaletteTargets.SEVENTH);
        SerializablePalette.targetMap.put(targetKey(PaletteTargets.EIGHTH), PaletteTargets.EIGHTH);
    }
}
