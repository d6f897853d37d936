/*
 * Robolectric tests of the photo grid and its loader. They check that each thumbnail ends up
 * showing its photo and that a rebind takes the cached image at once. They check that a tap opens
 * the full-size screen at that index, and that a stale or missing image leaves the view untouched.
 * The decode runs on the loader's real background thread, so waiting means sleeping briefly and
 * then draining the main looper where the result is posted.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** The red, green, blue and yellow placeholders, in index order. */
    private static final int[] PHOTO_COLOURS = { 0xC81E1E, 0x1EA03C, 0x1E46C8, 0xF0C814 };

    private final Gallery191718 gallery = Robolectric.buildActivity(Gallery191718.class).setup().get();
    private final RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.recycler);

    /** Runs main-thread work until the loader has handed the image over (tag cleared). */
    static void awaitImage(ImageView view) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before the final assert reports a
        // timeout.
        for (int i = 0; i < 500 && view.getTag() != null; i++) {
            Thread.sleep(10);
            // Runs the delivery that the decode thread posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(view.getTag());
    }

    static void assertShows(int photo, ImageView view) {
        // A single sample near the corner stands for the photo's colour.
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5);
        int expected = PHOTO_COLOURS[photo];
        // A tolerance of 12 per channel absorbs JPEG compression and resampling drift.
        assertEquals(Color.red(expected), Color.red(pixel), 12);
        assertEquals(Color.green(expected), Color.green(pixel), 12);
        assertEquals(Color.blue(expected), Color.blue(pixel), 12);
    }

    private ImageView thumbnail(int position) {
        // Only rows that are laid out have a holder; for any other row this lookup yields null.
        return (ImageView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumbnail);
    }

    @Test
    public void gridShowsEveryPhotoThumbnail() throws Exception {
        // Four entries in the photo array give four grid items.
        assertEquals(4, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            awaitImage(thumbnail(i));
            assertShows(i, thumbnail(i));
        }
        // A second bind takes the cached image at once.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(0);
        // Binding again re-runs the load; the image is cached now, so the tag is cleared
        // synchronously, with no looper draining.
        grid.getAdapter().onBindViewHolder(holder, 0);
        assertNull(thumbnail(0).getTag());
        assertShows(0, thumbnail(0));
    }

    @Test
    public void tapShowsThatPhotoFullSize() throws Exception {
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery191718_Content.class.getName(), intent.getComponent().getClassName());
        // The tapped position travels as the extra that the content screen reads.
        assertEquals(2, intent.getIntExtra("index_position", -1));
        // Built from the exact intent the tap produced, as the system would start it.
        Gallery191718_Content content = Robolectric.buildActivity(Gallery191718_Content.class, intent).setup().get();
        ImageView photo = (ImageView) content.findViewById(R.id.photo);
        awaitImage(photo);
        assertShows(2, photo);
    }

    @Test
    public void staleViewsAndMissingAssetsGetNoImage() throws Exception {
        ImageView view = new ImageView(gallery);
        view.setTag("Gallery191718/gallery_0/photo_2.jpg");
        // The view waits for photo_2 while a result for photo_1 arrives, so the callback must not
        // set it.
        new ImageViewCallback(view, "Gallery191718/gallery_0/photo_1.jpg").onImageLoaded(new BitmapDrawable());
        assertNull(view.getDrawable());
        view.setTag("Gallery191718/gallery_0/none.jpg");
        // A missing asset is not cached, so the call returns null and queues a decode that will
        // fail.
        assertNull(AppSettings.getInstance(gallery).loadDrawable("Gallery191718/gallery_0/none.jpg",
                new ImageViewCallback(view, "Gallery191718/gallery_0/none.jpg")));
        // Gives the decode thread time to fail before the main looper is drained.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());
        // The tag stays set because no image ever came.
        assertTrue(view.getTag() != null);
    }
}
