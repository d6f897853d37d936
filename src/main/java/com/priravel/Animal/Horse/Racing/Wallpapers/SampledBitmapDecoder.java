/*
 * Decodes a stream into a bitmap reduced by a power-of-two sample size, so it fits a target size
 * capped at maxWidth and maxHeight, or 2048 per side when those are unset. It first reads only the
 * bounds, then picks the sample size, resets the stream and decodes again.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class SampledBitmapDecoder {
    public static int getMaxHeight() {
        // A value of 0 or below counts as unset.
        if (SampledBitmapDecoder.maxHeight > 0) {
            return SampledBitmapDecoder.maxHeight;
        } else {
            return 2048;
        }
    }

    public static int getMaxWidth() {
        if (SampledBitmapDecoder.maxWidth > 0) {
            return SampledBitmapDecoder.maxWidth;
        } else {
            return 2048;
        }
    }

    private static int computeSampleSize(final BitmapFactory.Options options, final int targetWidth, final int targetHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        final int maxWidth = getMaxWidth();
        final int maxHeight = getMaxHeight();
        final int rWidth = (targetWidth > maxWidth) ? maxWidth : targetWidth;
        final int rHeight = (targetHeight > maxHeight) ? maxHeight : targetHeight;
        int sampleSize = 1;
        // Doubles until both sides fit. For a 4000x3000 image and a 1080x1920 target: at 1,
        // 3000>1920; at 2, 2000>1080; at 4, 1000 and 750 fit, so the result is 4.
        while (height / sampleSize > rHeight || width / sampleSize > rWidth) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public static Bitmap decodeSampled(final InputStream is, final int targetWidth, final int targetHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        options.inSampleSize = computeSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        try {
            // The second decode needs the stream back at its start, so the caller must pass a
            // stream that reset can rewind there; an IOException from reset is swallowed.
            is.reset();
        }
        catch (IOException ex) {}
        return BitmapFactory.decodeStream(is, null, options);
    }
    
    public static boolean hasMaxSize() {
        // True only when both limits are set above 0.
        return SampledBitmapDecoder.maxWidth > 0 && SampledBitmapDecoder.maxHeight > 0;
    }
    
    /**
     * Package-private limits; 0 or less means the 2048 default applies.
     */
    static int maxWidth;
    static int maxHeight;
}
