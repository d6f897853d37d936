/*
 * Builds a rectangle drawable painted with a top-to-bottom gradient of twelve colour stops, and
 * caches it in an LruCache under one fixed key. Every call after the first returns that same
 * drawable instance.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

public final class ShadowDrawableProvider {
    /**
     * Holds up to 10 entries, though this class only ever stores one key.
     */
    private static final LruCache<Integer, Drawable> drawableCache;
    
    public static Drawable getShadowDrawable() {
        // Fixed key, so every call shares one cached drawable.
        final int cacheKey = -1526726204;
        final int shadowStartColor = -452984832;
        final Drawable cachedDrawable = ShadowDrawableProvider.drawableCache.get(cacheKey);
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        final int numShades = 12;
        // Kept at two or more stops, which keeps the divisor shadows - 1 above zero.
        final int shadows = Math.max(numShades, 2);
        final PaintDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        final int power = 3;
        final int[] colors = new int[shadows];
        final int r = Color.red(shadowStartColor);
        final int g = Color.green(shadowStartColor);
        final int b = Color.blue(shadowStartColor);
        final int a = Color.alpha(shadowStartColor);
        for (int i = 0; i < shadows; ++i) {
            final float step = i * 1.0f / (shadows - 1);
            // Alpha grows with the cube of the position: stop i gets a·(i/11)^3, so stop 0 is
            // fully transparent, stop 6 (step≈0.545) is about 0.16·a, and stop 11 is full a.
            final float alpha = Math.max(0.0f, Math.min(1.0f, (float)Math.pow(step, power)));
            colors[i] = Color.argb((int)(a * alpha), r, g, b);
        }
        // Vertical gradient from top to bottom.
        paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public final Shader resize(final int width, final int height) {
                // The shader is rebuilt on each resize, so the gradient always covers the current
                // height; null positions spread the stops evenly.
                return new LinearGradient(width * 0.0f, height * 0.0f, width * 0.0f, height * 1.0f, colors, null, Shader.TileMode.CLAMP);
            }
        });
        // From here on, every caller receives this same object.
        ShadowDrawableProvider.drawableCache.put(cacheKey, paintDrawable);
        return paintDrawable;
    }
    
    static {
        drawableCache = new LruCache<>(10);
    }
}
