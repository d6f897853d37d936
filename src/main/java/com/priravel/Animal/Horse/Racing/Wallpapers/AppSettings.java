/*
 * A single process-wide instance holds the application context, one background thread that decodes
 * asset images sized to the display, and an LRU cache keyed by asset path. A cache hit returns at
 * once. A miss queues a decode and returns null. The decoded drawable is then posted to the main
 * thread, where it is cached and handed to the callback, so every put in this class happens on the
 * main thread.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's image loader: decodes asset images off the main thread, delivers them on the main
 * thread and keeps them in a memory cache.
 */
public final class AppSettings {
    public interface ImageLoadCallback {
        void onImageLoaded(BitmapDrawable drawable);
    }

    private static AppSettings instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker, so decodes run one at a time in the order they were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The budget is an eighth of the maximum heap in bytes; for example, a 256 MB heap allows 32
     * MB of images.
     */
    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, BitmapDrawable value) {
                    // Counts pixel memory; for example, a 1080x1920 ARGB_8888 bitmap weighs
                    // 8,294,400 bytes against the budget.
                    return value.getBitmap().getByteCount();
                }
            };

    private AppSettings(final Context context) {
        // The singleton keeps only the application context, so no activity passed in is held
        // beyond its life.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls cannot each create an instance; only the first
     * caller's context is kept.
     */
    public static synchronized AppSettings getInstance(final Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    /**
     * Returns the cached image at once; otherwise null, and the callback gets the image once it is
     * decoded. An asset that cannot be read or decoded delivers nothing.
     */
    public BitmapDrawable loadDrawable(final String assetPath, final ImageLoadCallback callback) {
        BitmapDrawable cached = cache.get(assetPath);
        if (cached != null) {
            return cached;
        }
        // Two calls for the same uncached path each queue a decode; the later put replaces the
        // earlier drawable.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                Bitmap bitmap = null;
                try {
                    InputStream is = context.getAssets().open(assetPath);
                    try {
                        // The target is the display's full pixel size, whichever view asked, so
                        // thumbnails and full-size screens share one cached image per path.
                        bitmap = SampledBitmapDecoder.decodeSampled(is, metrics.widthPixels, metrics.heightPixels);
                    } finally {
                        is.close();
                    }
                } catch (IOException e) {
                    // A missing or unreadable asset is only logged and leaves bitmap null; the
                    // finally block still closes an opened stream.
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return;
                }
                final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Caching comes before the callback, so a rebind triggered from the
                        // callback already finds the image.
                        cache.put(assetPath, drawable);
                        callback.onImageLoaded(drawable);
                    }
                });
            }
        });
        return null;
    }
}
