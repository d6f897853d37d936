/*
 * Robolectric tests drive the gallery activity's long-press menu and check what each entry
 * produces. Setting a wallpaper should copy the photo's asset into a folder under public Pictures,
 * record a MediaStore insert and start a chooser around an ATTACH_DATA intent. When the write
 * permission is missing, the copy should wait for the permission result, which arrives under
 * request code 2. Sharing should serve the asset through a content provider. The nested shadow
 * keeps the bytes handed to WallpaperManager in a static field, so a test can read them after the
 * activity sets the wallpaper directly.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Config line routes every WallpaperManager call that the shadow implements into
 * WallpaperService for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShareTest.WallpaperService.class)
public class WallpaperShareTest {
    /** Keeps the wallpaper's bytes: Robolectric's own shadow fails to load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class WallpaperService {
        /**
         * Holds the bytes from the latest setStream call, and is null until one runs.
         */
        static byte[] wallpaper;

        @Implementation
        protected int setStream(InputStream stream, Rect crop, boolean backup, int which) throws IOException {
            // The whole stream is drained here, so a test can compare it byte for byte with the
            // asset.
            wallpaper = bytes(stream);
            return 1;
        }
    }

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity,
     * already taken through setup().
     */
    private final Gallery191718 gallery = Robolectric.buildActivity(Gallery191718.class).setup().get();
    private final Application app = gallery.getApplication();
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Horse Racing Wallpapers");

    /** Robolectric's media provider refuses _data, as Android 10 does for apps that target it (this one targets 28). */
    @Before
    public void legacyMediaStore() {
        // With a null provider for "media", ShadowContentResolver records each insert as an
        // InsertStatement and returns the base URI plus the count of recorded inserts, which
        // assertChooserFor relies on.
        ShadowContentResolver.registerProviderInternal("media", null);
    }

    /** Long-presses the thumbnail and picks the menu entry (0 wallpaper, 1 share). */
    private void longPress(int position, int entry) {
        RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.recycler);
        // The holder is looked up from the current layout, so the position must already be bound
        // after setup().
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        ContextMenuBuilder menu = new ContextMenuBuilder(gallery);
        ((Gallery191718.PhotoAdapter.PhotoViewHolder) holder).onCreateContextMenu(menu, holder.itemView, null);
        // The activity must report the item as handled, or the press counts as failed.
        assertTrue(gallery.onContextItemSelected(menu.getItem(entry)));
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Each read copies up to 4096 bytes, and the loop ends only at -1, so a short read does
        // not stop it early.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private byte[] asset(int photo) throws IOException {
        // Positions are zero-based and asset names one-based, so photo 1 opens photo_2.jpg.
        return bytes(gallery.getAssets().open("Gallery191718/gallery_0/photo_" + (photo + 1) + ".jpg"));
    }

    /** The photo's copy has a MediaStore row, and that row goes to the "Set as" chooser. */
    private void assertChooserFor(String name, int photo) throws IOException {
        File copy = new File(folder, name);
        assertArrayEquals(asset(photo), bytes(new FileInputStream(copy)));
        // The started activity is the chooser, and the ATTACH_DATA intent rides inside it as
        // EXTRA_INTENT.
        Intent attach = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(app.getContentResolver()).getInsertStatements();
        // Only the newest insert is checked, since earlier presses in the same test add rows too.
        ShadowContentResolver.InsertStatement row = rows.get(rows.size() - 1);
        assertEquals(copy.getAbsolutePath(), row.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        // Row ids equal the insert count, so a second insert is expected at the external images
        // URI plus "/2".
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + rows.size(), attach.getData().toString());
    }

    @Test
    public void setAsWallpaperCopiesThePhotoAndOffersSetAs() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        longPress(1, 0);
        assertChooserFor("wallpaper.jpg", 1);
        // The same photo again must not overwrite the first copy, so the name gains a 1.
        longPress(1, 0);
        assertChooserFor("wallpaper1.jpg", 1);
    }

    @Test
    public void rationaleThenGrantContinuesWithTheSamePhoto() throws Exception {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        longPress(2, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(gallery.getMainLooper()).idle();
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        // Drops what the request started, so that the next started activity read is the chooser.
        shadowOf(gallery).clearNextStartedActivities();
        shadowOf(app).grantPermissions(WRITE);
        // The result is delivered by hand with the same request code, and photo 2 must still be
        // the one copied.
        gallery.onRequestPermissionsResult(2, new String[] { WRITE }, new int[] { PackageManager.PERMISSION_GRANTED });
        assertChooserFor("wallpaper.jpg", 2);
    }

    @Test
    public void deniedPermissionCopiesAndSetsNothing() {
        // No permission is granted here, so the press has to ask for it.
        longPress(0, 0);
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        shadowOf(gallery).clearNextStartedActivities();
        gallery.onRequestPermissionsResult(2, new String[] { WRITE }, new int[] { PackageManager.PERMISSION_DENIED });
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // A denial must leave no file behind, not only no chooser.
        assertFalse(new File(folder, "wallpaper.jpg").exists());
    }

    @Test
    public void withoutAChooserAppTheWallpaperIsSetDirectlyAndToastedOnce() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        // With activity checking on, startActivity throws when nothing resolves the intent, which
        // is the case this test covers.
        shadowOf(app).checkActivities(true);
        longPress(3, 0);
        assertArrayEquals(asset(3), WallpaperService.wallpaper);
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Two change broadcasts must still give exactly one toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(gallery.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareServesThePhotoThroughTheProvider() throws Exception {
        // Sharing needs no storage permission: the stream URI is served straight from the assets.
        longPress(1, 1);
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(asset(1), bytes(app.getContentResolver().openInputStream(uri)));
        Cursor row = app.getContentResolver().query(uri, null, null, null, null);
        assertTrue(row.moveToFirst());
        // The display name is the asset's file name, and the size is its byte length.
        assertEquals("photo_2.jpg", row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        assertEquals(asset(1).length, row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        assertEquals("image/jpeg", app.getContentResolver().getType(uri));
    }

    @Test
    public void unknownAssetNameIsNotFound() {
        Uri uri = Uri.parse("content://com.example.Animal.Horse.Racing.Wallpapers.provider.FileAssetProvider/none.jpg");
        try {
            app.getContentResolver().openInputStream(uri);
            fail();
        } catch (FileNotFoundException e) {
            // A missing asset must fail with FileNotFoundException carrying exactly this message.
            assertEquals("Unable to open " + uri, e.getMessage());
        }
    }
}
