/*
 * Maps the index extra to a file name in the gallery's photo array and tags the PhotoView with
 * that asset path. It then asks the shared loader for the image. A cached image is shown at once
 * and the tag cleared; otherwise the image arrives later through PhotoViewCallback, which is given
 * the view and the path.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows the photo at the "index_position" extra full size.
 */
public class Gallery191718_Content extends AndromoActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Without the extra, the first photo is shown.
        int index = getIntent().getIntExtra("index_position", 0);
        // Index 2 selects the third file name and prefixes it with the gallery's asset folder.
        String photoPath = "Gallery191718/gallery_0/" + getResources().getStringArray(R.array.Gallery191718_photo_files)[index];
        PhotoView photoView = findViewById(R.id.photo);
        photoView.setTag(photoPath);
        BitmapDrawable cachedImage = AppSettings.getInstance(this).loadDrawable(photoPath, new PhotoViewCallback(photoView, photoPath));
        if (cachedImage != null) {
            photoView.setImageDrawable(cachedImage);
            // A cleared tag marks the view as already holding its image; GalleryTest waits on
            // exactly this.
            photoView.setTag(null);
        }
    }

    @Override
    protected boolean isHomeActivity() {
        return false;
    }

    @Override
    public String[] getActivityClassNames() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.Gallery191718_activity_title);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.Gallery191718_activity_title);
    }

    @Override
    protected boolean shouldShowNotice() {
        return false;
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.photo_content_main);
    }
}
