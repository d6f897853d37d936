/*
 * Shows the app's bundled photos as a grid of thumbnails and lets the user open a photo, set it as
 * wallpaper or share it. Tapping a thumbnail calls back through IndexCallback into
 * onIndexSelected, which opens the content activity for that index. A long press shows a context
 * menu: the wallpaper item asks for storage permission, copies the asset into the public Pictures
 * folder, looks up or adds its MediaStore entry and offers a "set as" chooser, falling back to
 * WallpaperManager.setStream. The share item sends a content URI built from the asset path. The
 * wallpaperPending flag is shared between the wallpaper setters and WallpaperChangeReceiver, which
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implements IndexCallback so the adapter's view holders can report a tapped position back to
 * onIndexSelected.
 */
public class Gallery191718 extends AndromoActivity implements IndexCallback {
    /**
     * Evaluated once when the class loads. It is static so the static nested PhotoViewHolder can
     * read it when deciding which context menu items to add.
     */
    private static boolean wallpaperEnabled = !AdManager.isRestricted();
    /**
     * Gates the share item both when the context menu is built and when it is handled. Nothing in
     * this class reassigns it.
     */
    private static boolean shareEnabled = true;
    private static AndromoHelper settingsHelper = new AndromoHelper();
    PhotoAdapter adapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Set to 2 before a permission request, so the rationale dialog's listener and
     * onRequestPermissionsResult work with the same code.
     */
    int permissionRequestCode;
    /**
     * Remembers the adapter position across the asynchronous permission request, because the menu
     * item is gone by the time the result arrives.
     */
    private int pendingMenuPosition;
    /**
     * -1 means not yet loaded; onCreate fills it from MenuActionHandler only in that case.
     */
    int currentIndex = -1;
    private int lastPosition = -1;
    /**
     * Set just before WallpaperManager.setStream and cleared on failure, so
     * WallpaperChangeReceiver shows a success toast only for a change this activity started.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
    /**
     * Both values are computed from the display size in onCreate; the width is also passed to the
     * adapter as the thumbnail size.
     */
    private int columnWidth = 0;
    private int columnCount = 0;
    /**
     * 1 selects a grid with padding decoration; 0 or any other value selects a single-column list.
     */
    private int layoutType = 1;

    /** 소스 사진을 에셋에서 포토 라이브러리 디렉토리로 복사합니다. */
    private Uri copyAssetToPictures(int position, boolean isWallpaper) {
        // The result is either empty for a blank array entry or an asset-relative path such as
        // "Gallery191718/gallery_0/a.jpg".
        String photoPath = getPhotoPath(position);
        File photoDir = null;
        File photoFile = null;
        Uri filePath = null;
        if (photoPath != "") {
            Uri assetPath = Uri.parse(photoPath);
            if (assetPath != null) {
                // For "Gallery191718/gallery_0/a.jpg" the name is "a.jpg"; lastIndexOf keeps the
                // dot, so the extension is ".jpg".
                String filename = assetPath.getLastPathSegment();
                String extension = filename.substring(filename.lastIndexOf("."));
                // Wallpaper copies are renamed to "wallpaper" but keep their extension, so
                // repeated use produces wallpaper.jpg, wallpaper1.jpg and so on through
                // uniqueFileUri.
                if (isWallpaper) {
                    if (filename == null || "".equals(filename) ) {
                        filename = "wallpaper";
                        extension = ".jpg";
                    } else {
                        extension = filename.substring(filename.lastIndexOf("."));
                        filename = "wallpaper";
                    }
                } else {
                    if (filename == null || "".equals(filename) ) {
                        filename = "image";
                        extension = ".jpg";
                    }
                }
                // Builds with API level 8 or later use the public Pictures directory API; older
                // builds compose the same folder under external storage by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            File.separator + "Horse Racing Wallpapers");
                } else {
                    photoDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" +
                            File.separator + "Horse Racing Wallpapers");
                }

                // The result of mkdirs is not checked. If the folder cannot be made, opening the
                // output file throws, and the catch below handles that.
                if (!photoDir.exists()) {
                    photoDir.mkdirs();
                }

                String photosLocation = photoDir.getAbsolutePath();
                if (photosLocation != null) {
                    photosLocation = uniqueFileUri(photosLocation, filename, extension);
                }
                if (photosLocation != null) {
                    filePath = Uri.parse(photosLocation);
                    if (filePath != null) {
                        photoFile = new File(filePath.getPath());
                    }
                }
                if (photoFile != null) {
                    try {
                        // openFd only opens assets stored uncompressed in the package. A
                        // compressed asset makes it throw an IOException, which lands in the catch
                        // below.
                        AssetFileDescriptor inputFd = getResources().getAssets().openFd(photoPath);
                        copyStream(inputFd, photoFile);
                        // The media scanner broadcast asks the system to index the new copy so it
                        // shows up in MediaStore and gallery apps.
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, filePath);
                        sendBroadcast(scanFileIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy leaves no partial file behind to be registered.
                        photoFile.delete();
                    }
                }
            }
        }
        // filePath is assigned before the copy, so it is returned even when the copy failed and
        // the file was deleted. findMediaUri then finds no row and no file, and returns null.
        return filePath;
    }

    /** 로컬 파일에 대한 MediaStore URI를 리턴합니다. 'null'을 리턴하면 파일을 찾을 수 없습니다. */
    private static Uri findMediaUri(Context context, File theFile) {
        Uri mediaUri = null;
        String mediaPath = theFile.getAbsolutePath();
        // Looks up an existing image row whose DATA column equals the file's absolute path,
        // fetching only its _ID.
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{ MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{ mediaPath }, null);
        if (c != null && c.moveToFirst()) {
            int mediaId = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID));
            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(mediaId));
        } else if (theFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, mediaPath);
            mediaUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // The cursor is closed on both the found and not-found paths before returning.
        if (c != null) {
            c.close();
        }
        return mediaUri;
    }

    /** 이름이 지정된 디렉토리에서 지정된 기본 파일명과 확장을 기반으로 고유 파일 URI를 만듭니다. */
    private static String uniqueFileUri(String path, String baseName, String extension) {
        String fileUri = null;
        String fileName = baseName + extension;
        File uniqueFile = new File(path, fileName);
        int uniqueInt = 0;
        // Probes numbered names with the number placed before the extension: if wallpaper.jpg
        // exists, it tries wallpaper1.jpg, then wallpaper2.jpg, stopping at the first free name.
        while (uniqueFile.exists()) {
            uniqueInt++;
            fileName = baseName + uniqueInt + extension;
            uniqueFile = new File(path, fileName);
        }
        fileUri = "file://" + path + File.separator + fileName;
        return fileUri;
    }

    /** asset: /// 위치에서 전체 내용을 파일로 복사합니다. */
    private static void copyStream(AssetFileDescriptor sourceFd, File destFile) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, and only the len
            // bytes actually read are written each time.
            byte[] buffer = new byte[8192];
            inputStream = new BufferedInputStream(sourceFd.createInputStream());
            outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closing the buffered output stream flushes its last bytes to disk, so a failure here
            // is rethrown just like a copy failure.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    private String getPhotoPath(int index) {
        // Indexes the photo_files array directly, so an index outside it throws. The adapter draws
        // thumbnails from the photo_index_files array, so both arrays must list the photos in the
        // same order.
        String[] fileNames = getResources().getStringArray(R.array.Gallery191718_photo_files);
        String imagePath = "";
        if (!"".equals(fileNames[index])) {
            // For the entry "a.jpg" this yields "Gallery191718/gallery_0/a.jpg", the path that the
            // assets manager opens.
            imagePath = "Gallery191718/gallery_0" + "/" + fileNames[index];
        }
        return imagePath;
    }

    /** WallpaperManager 또는 벽지 선택기를 사용하여 이미지를 배경 무늬로 설정합니다. */
    private void setAsWallpaper(int index) {
        if (!wallpaperEnabled) {
            return;
        }
        // API level 9 and later, or when WallpaperCompat asks for it, go through the chooser,
        // which copies the file to storage. Only older builds without that request stream the
        // asset straight into WallpaperManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperCompat.useChooser()) {
            openWallpaperChooser(index);
        } else {
            String imagePath = getPhotoPath(index);
            if (imagePath != "") {
                try {
                    // The flag is raised before setStream because setting the wallpaper triggers
                    // the ACTION_WALLPAPER_CHANGED broadcast that the receiver reacts to.
                    wallpaperPending = true;
                    InputStream imageStream = getResources().getAssets().open(imagePath);
                    try {
                        WallpaperManager.getInstance(Gallery191718.this).setStream(imageStream);
                    } finally {
                        // The asset stream is closed in finally even if setStream throws.
                        imageStream.close();
                    }
                } catch (IOException e) {
                    wallpaperPending = false;
                    Toast.makeText(Gallery191718.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /** 벽지 선택기 UI 방식을 사용하여 이미지를 배경 무늬로 설정합니다. */
    private void openWallpaperChooser(int index) {
        if (!wallpaperEnabled) {
            return;
        }
        String imagePath = getPhotoPath(index);
        if (imagePath != "") {
            // wallpaperEnabled is always true here because of the early return above, so the copy is
            // always named as a wallpaper.
            Uri photoPath = copyAssetToPictures(index, wallpaperEnabled);
            // A content URI from MediaStore is used instead of the file path, so the receiving app
            // can open it through the content resolver.
            Uri photoUri = findMediaUri(this, new File(photoPath.getPath()));
            if (photoUri != null) {
                // ACTION_ATTACH_DATA with an image type is the system's "set as" action. The extra
                // "mimeType" repeats the type under its own key.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(photoUri, "image/*");
                intent.putExtra("mimeType", "image/*");
                // The grant flags give the chosen app access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    if (WallpaperCompat.hasFallback()) {
                        WallpaperCompat.showFallback(this);
                        return;
                    }
                    try {
                        if (imagePath != "") {
                            try {
                                wallpaperPending = true;
                                InputStream imageStream = getResources().getAssets().open(imagePath);
                                try {
                                    WallpaperManager.getInstance(Gallery191718.this).setStream(imageStream);
                                } finally {
                                    imageStream.close();
                                }
                            } catch (IOException ioe) {
                                wallpaperPending = false;
                                Toast.makeText(Gallery191718.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (NullPointerException npe) {
                    }
                }
            }
        }
    }

    /**
     * The content activity is looked up by name; if that class is missing, the tap does nothing.
     * CLEAR_TOP reuses an existing instance in the stack, and the tapped index travels under the
     * key "index_position".
     */
    @Override
    public final void onIndexSelected(int index) {
        try {
            Class<?> contentActivity = Class.forName("com.priravel.Animal.Horse.Racing.Wallpapers.Gallery191718_Content");
            Intent intent = new Intent(this, contentActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", index);
            IntentLauncher.start(this, intent);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    protected final boolean isHomeActivity() {
        return false;
    }

    @Override
    public final String[] getActivityClassNames() {
        // The class names come from the shared activity_000_classes string array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActionBarTitle() {
        return "Photo Index";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery191718_activity_title);
    }

    @Override
    protected final boolean shouldShowNotice() {
        // Whether the notice appears is decided by settingsHelper for the key "none".
        return settingsHelper.isEnabled(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_index_main);
    }

    /**
     * Adds the banner to contentAdLayout after the base class has run its own ad logic; onCreate
     * shows a banner in the same layout.
     */
    @Override
    public final void showContentAd() {
        super.showContentAd();
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdBanner.show(this, contentAdLayout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item id carries the adapter position set in onCreateContextMenu. NO_POSITION means
        // the holder had no position, so the item is left to the superclass.
        int position = item.getItemId();
        if (position == RecyclerView.NO_POSITION) {
            return super.onContextItemSelected(item);
        }
        // Group ids match onCreateContextMenu: 1 is wallpaper and 3 is share. Group 2 is consumed
        // without any action.
        switch (item.getGroupId()) {
            case 1:
                // 이미지를 배경 무늬로 설정하는 요청
                if (wallpaperEnabled) {
                    // The request code and position are stored before any permission check,
                    // because every branch below eventually reads them.
                    permissionRequestCode = 2;
                    pendingMenuPosition = position;
                    // Write permission is needed because the chooser path saves a copy of the
                    // photo into the public Pictures folder.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // After an earlier denial, an explanation dialog is shown first. Only the
                        // OK button requests the permission; Cancel leaves nothing pending to run.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            String explanation = getString(R.string.file_save_permission_request);
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ActivityCompat.requestPermissions(Gallery191718.this,
                                                new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                                permissionRequestCode);
                                    }
                                }
                            };
                            new AlertDialog.Builder(this)
                                .setMessage(explanation)
                                .setPositiveButton(android.R.string.ok, listener)
                                .setNegativeButton(android.R.string.cancel, listener)
                                .create()
                                .show();
                        } else {
                            // The literal 2 is the same value as permissionRequestCode, which
                            // onRequestPermissionsResult matches.
                            ActivityCompat.requestPermissions(this,
                                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
                        }
                    } else {
                        setAsWallpaper(pendingMenuPosition);  // 권한이 이미 부여됨
                    }
                }
                // Returns true even when wallpaper setting is disabled, so the item is still
                // treated as handled.
                return true;
            case 3:
                // 이미지를 공유하는 요청
                Intent shareIntent = null;
                if (shareEnabled) {
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/jpeg");
                    String imagePath = getPhotoPath(position);
                    if (imagePath != "") {
                        // The asset path is appended to the provider's authority URI, for example
                        // ".../FileAssetProvider/Gallery191718/gallery_0/a.jpg", so the provider
                        // can serve the asset.
                        Uri imageUri = Uri.parse("content://com.example.Animal.Horse.Racing.Wallpapers.provider.FileAssetProvider/"
                                .concat(imagePath));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // Wrapped in a chooser titled with share_using; for an empty asset path no
                        // activity is started.
                        shareIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
                    } else {
                        shareIntent = null;
                    }
                }
                if (shareIntent != null) {
                    startActivity(shareIntent);
                }
                return true;
            case 2:
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver is active for the
        // activity's whole lifetime, including while a chooser app is in front.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        this.registerReceiver(wallpaperReceiver, filter);

        if (currentIndex == -1) {
            currentIndex = MenuActionHandler.getSelectedIndex(this);
        }
        setupToolbar();
        recyclerView = findViewById(R.id.recycler);

        if (recyclerView != null) {
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Aims for about three columns on the shorter side. At 1080x1920 the width is min(360,
            // 640) = 360 and the count is 3. At 1920x1080 the width is 360 and the count is
            // 1920/360 = 5, but 5 < 5.33, so it becomes 6 with width 1920/6 = 320.
            columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            columnCount = display.getWidth() / columnWidth;
            // Rounds the count up when the display width is not an exact multiple of the column
            // width, so the columns fill the whole width.
            if (columnCount < ((double)display.getWidth() / (double)columnWidth)) {
                columnCount++;
            }
            // Recomputes the width from the rounded count so the columns exactly share the display
            // width (integer division may leave a few pixels).
            columnWidth = display.getWidth() / columnCount;

            recyclerView.setHasFixedSize(true);
            switch (layoutType) {
                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                case 0:
                default:
                    layoutManager = new LinearLayoutManager(this);

            }
            recyclerView.setLayoutManager(layoutManager);

            // The column width doubles as the thumbnail size, giving square thumbnails that fill
            // each column.
            adapter = new PhotoAdapter(this, columnWidth, this);

            if (layoutType == 1) {
                // Padding of 4.0f is only added in grid mode.
                PaddingItemDecoration paddingItemDecoration = new PaddingItemDecoration(Gallery191718.this, 4.0f);
                recyclerView.addItemDecoration(paddingItemDecoration);
            }

            recyclerView.setAdapter(adapter);
        }
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdBanner.show(this, contentAdLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (super.onCreateOptionsMenu(menu)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Code 2 comes from the wallpaper menu item. The stored pendingMenuPosition is used because
     * the menu item no longer exists; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:  // 배경 무늬 설정을 위한 저장소 권한 요청
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted!
                    setAsWallpaper(pendingMenuPosition);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Binds one square thumbnail per entry of the photo_index_files array and passes taps and
     * context menu requests through its view holders.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {
        /** 인덱스 파일 목록을 읽어낼 리소스의 ID입니다. */
        int photoIndexResId = R.array.Gallery191718_photo_index_files;
        private final LayoutInflater inflater;
        /** 썸네일 이미지를 로드합니다. */
        private AppSettings imageLoader = null;
        Resources resources;
        /** 표시할 사진의 파일 이름값 */
        String[] photoFiles;
        /** 썸네일 크기 */
        private int thumbnailSize;
        /** 클릭 콜백 */
        private IndexCallback clickListener;

        public PhotoAdapter(Context context, int thumbSize, IndexCallback listener) {
            inflater = LayoutInflater.from(context);
            imageLoader = AppSettings.getInstance(context);
            resources = context.getResources();
            // The item count is the length of this array, so the positions passed to getPhotoPath
            // are indexes into it.
            photoFiles = resources.getStringArray(photoIndexResId);
            thumbnailSize = thumbSize;
            clickListener = listener;
        }

        /**
         * The holder handles taps and builds the long-press menu, reading the outer class's static
         * feature flags.
         */
        public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
            /** 클릭 콜백 */
            private IndexCallback clickListener;
            public PhotoViewHolder(View itemView, int thumbSize, IndexCallback listener) {
                super(itemView);
                clickListener = listener;
                itemView.setOnClickListener(this);
                // With both features off, no context menu listener is attached, so a long press
                // shows nothing.
                if (wallpaperEnabled || shareEnabled) {
                    itemView.setOnCreateContextMenuListener(this);
                }
                thumbnail = itemView.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Forces the thumbnail into a thumbSize by thumbSize square.
                    LinearLayout.LayoutParams thumbLayoutParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
                    thumbnail.setLayoutParams(thumbLayoutParams);
                }
            }

            @Override
            public final void onClick(View v) {
                if (clickListener != null) {
                    // The position can be NO_POSITION when the holder is no longer bound; it is
                    // passed on unchanged.
                    final int position = getAdapterPosition();
                    clickListener.onIndexSelected(position);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The adapter position is stored as the item id of each menu item, and the group
                // id selects the action. onContextItemSelected reads both and skips NO_POSITION.
                int position = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (wallpaperEnabled) {
                    menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
                }
                if (shareEnabled) {
                    menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
                }
            }
        }

        @Override
        public final int getItemCount() {
            return photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // Every holder comes from onCreateViewHolder, which always builds a PhotoViewHolder.
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            if (photoViewHolder != null && photoViewHolder.thumbnail != null) {
                // 이미지 위치 설정
                String galleryAssetPath = "Gallery191718/gallery_0/";
                String thumbPath = galleryAssetPath + photoFiles[i];
                // Bind image
                ImageViewCallback imageReceiver = new ImageViewCallback(photoViewHolder.thumbnail, thumbPath);
                // The tag records the path requested for this view. It is cleared when a cached
                // drawable is applied right away; otherwise the view is left to imageReceiver.
                photoViewHolder.thumbnail.setTag(thumbPath);
                BitmapDrawable cachedImage = imageLoader.loadDrawable(thumbPath, imageReceiver);
                if (cachedImage != null) {
                    photoViewHolder.thumbnail.setImageDrawable(cachedImage);
                    photoViewHolder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // create a new view
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.index_grid_entry, viewGroup, false);
            // Each new holder gets the shared thumbnail size and the activity's callback.
            return new PhotoViewHolder(v, thumbnailSize, clickListener);
        }
    }

    /**
     * An inner class, so it can read and clear the activity's wallpaperPending flag.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver {
        private WallpaperChangeReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any wallpaper change fires this broadcast, but the toast appears only while a change
            // from this activity is pending. Clearing the flag limits it to one toast per request.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }
}
