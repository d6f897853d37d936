/*
 * Robolectric tests of palette decoding and caching built on Glide's decoder interfaces. An image
 * stream yields a palette over the eight lightness targets, and an all-black image still yields
 * one black swatch. A palette written by the resource encoder reads back with equal swatches.
 * Bytes that form no image give null from the stream decoder but an IOException from the
 * serialized decoder. A palette target asks for the original size and passes the palette to its
 * callback.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.SizeReadyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {
    /**
     * Listed in band order, dark to light, so the list comparison also checks order.
     */
    private static final Target[] TARGETS = { PaletteTargets.FIRST, PaletteTargets.SECOND, PaletteTargets.THIRD,
            PaletteTargets.FOURTH, PaletteTargets.FIFTH, PaletteTargets.SIXTH, PaletteTargets.SEVENTH, PaletteTargets.EIGHTH };
    /**
     * Combines the serialized-palette decoder with Glide's stream bitmap decoder, backed by a pool
     * adapter that keeps no bitmaps.
     */
    private final PaletteStreamDecoder decoder = new PaletteStreamDecoder(new SerializedPaletteDecoder(),
            new StreamBitmapDecoder(new BitmapPoolAdapter()));

    private Palette decode(InputStream in) throws IOException {
        // 100x100 is the requested size; the returned resource's get yields the palette.
        return (Palette) decoder.decode(in, 100, 100).get();
    }

    private Palette photo() throws IOException {
        // This 120x80 asset is the same one the sampling test decodes.
        return decode(RuntimeEnvironment.getApplication().getAssets().open("Gallery191718/gallery_0/photo_1.jpg"));
    }

    @Test
    public void imageGivesPaletteOfTheEightTargets() throws Exception {
        Palette palette = photo();
        assertEquals(Arrays.asList(TARGETS), palette.getTargets());
        assertFalse(palette.getSwatches().isEmpty());
    }

    @Test
    public void blackImageIsRetriedWithoutFilters() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image starts with every pixel zero, so this encodes a 40x40 black
        // JPEG.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Palette palette = decode(new ByteArrayInputStream(jpeg.toByteArray()));
        // Palette's default filter drops colours near black, so a single swatch here shows the
        // decode was retried without filters.
        assertEquals(1, palette.getSwatches().size());
        // Masking with 0xFFFFFF drops alpha, leaving pure black as 0.
        assertEquals(0, palette.getSwatches().get(0).getRgb() & 0xFFFFFF);
    }

    @Test
    public void cachedPaletteComesBackWithTheSameSwatches() throws Exception {
        Palette palette = photo();
        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        // Writes the palette through the resource encoder into an in-memory stream, standing in
        // for Glide's disk cache.
        new PaletteResourceEncoder(new SerializedPaletteEncoder()).encode(new SimpleResource<>(palette), cache);
        assertEquals(0, cache.toByteArray()[0]);
        // The same decoder that reads images must also accept this stream and rebuild the palette.
        Palette back = decode(new ByteArrayInputStream(cache.toByteArray()));
        // The red photo's lightness, 0.45, lies in the fourth eighth.
        assertNotNull(back.getSwatchForTarget(PaletteTargets.FOURTH));
        // Swatch equality compares colour and population, so equal lists mean the round trip kept
        // both.
        assertEquals(palette.getSwatches(), back.getSwatches());
        for (Target target : TARGETS) {
            assertEquals(palette.getSwatchForTarget(target), back.getSwatchForTarget(target));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dataThatIsNoImageGivesNoPalette() throws Exception {
        // Native graphics makes the bytes truly decoded; three arbitrary bytes form no image, and
        // the result is null, not an exception.
        assertNull(decoder.decode(new ByteArrayInputStream(new byte[] { 1, 2, 3 }), 100, 100));
    }

    @Test(expected = IOException.class)
    public void streamThatIsNoPaletteFails() throws Exception {
        // The serialized-palette decoder on its own must instead throw IOException for the same
        // bytes.
        new SerializedPaletteDecoder().decode(new ByteArrayInputStream(new byte[] { 1, 2, 3 }), 0, 0);
    }

    @Test
    public void targetTakesOriginalSizeAndDeliversThePalette() throws Exception {
        // Single-element arrays let the anonymous callbacks store results the test reads
        // afterwards, since captured locals must be effectively final.
        final int[] size = new int[2];
        final Palette[] delivered = new Palette[1];
        PaletteTarget target = new PaletteTarget(new PaletteCallback() {
            @Override
            public void onPaletteReady(Palette palette) {
                delivered[0] = palette;
            }
        });
        target.getSize(new SizeReadyCallback() {
            @Override
            public void onSizeReady(int width, int height) {
                size[0] = width;
                size[1] = height;
            }
        });
        // SIZE_ORIGINAL asks Glide to decode at the source's own dimensions rather than at a
        // view's size.
        assertEquals(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, size[0]);
        assertEquals(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, size[1]);
        Palette palette = photo();
        // The transition is null; the same palette object must reach the callback unchanged.
        target.onResourceReady(palette, null);
        assertSame(palette, delivered[0]);
    }
}
