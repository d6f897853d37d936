/*
 * Robolectric checks of several view and utility helpers. They cover AspectRatioImageView sizing
 * under each aspect mode, with an optional cap from a named ancestor, and the span
 * ColumnGridLayoutManager picks on phone and tablet and keeps on reattachment. They also cover
 * RequestCodeStore's load and persist of one preference, and SampledBitmapDecoder's sampling and
 * width clamp.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ShapeDrawable;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewsHelpersTest {
    /**
     * A plain Activity whose content frame hosts each measured view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Measures a view in the window, built from the given attributes, that shows a 200x100 drawable. */
    private String measure(String mode, String widthRatio, String ancestorId, int widthSpec, int heightSpec) {
        // Attributes are given as strings, so the mode flags and the id reference are parsed as
        // layout XML would be.
        AspectRatioImageView view = new AspectRatioImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectMode, mode)
                .addAttribute(R.attr.widthRatio, widthRatio)
                .addAttribute(R.attr.parentViewId, ancestorId)
                .build());
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(200);
        drawable.setIntrinsicHeight(100);
        view.setImageDrawable(drawable);
        FrameLayout ancestor = new FrameLayout(activity);
        // Gives the ancestor the recycler id, so a parentViewId of @id/recycler finds it.
        ancestor.setId(R.id.recycler);
        // The 1000 px layout width is what a width ratio of 0.5 is applied to.
        ancestor.setLayoutParams(new FrameLayout.LayoutParams(1000, 1000));
        ancestor.addView(view);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ancestor);
        // The specs go straight to the view, not through the ancestor, so only the view's own
        // rules and the ancestor cap shape the result.
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void aspectRatioImageViewMeasuresPerItsModes() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The width is fixed at 300 and the height follows the 2:1 drawable, giving 150.
        assertEquals("300x150", measure("heightFromWidth", "1.0", "@id/recycler", exactly(300), unspecified));
        // The height is fixed at 100 and the width follows as 200, within the 1000 at-most limit.
        assertEquals("200x100", measure("widthFromHeight", "1.0", "@id/recycler", MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), exactly(100)));
        // With both modes in a 400x300 space, the 2:1 drawable fits as 400 wide by 200 high.
        assertEquals("400x200", measure("heightFromWidth|widthFromHeight", "1.0", "@id/recycler", exactly(400), exactly(300)));
        // Half the 1000 px ancestor caps the width before the drawable is fitted.
        assertEquals("500x250", measure("heightFromWidth|widthFromHeight", "0.5", "@id/recycler", exactly(800), exactly(800)));
        // No ancestor has the id: the walk ends at the window's root and nothing is capped.
        assertEquals("400x200", measure("heightFromWidth|widthFromHeight", "0.5", "@id/share", exactly(400), exactly(300)));
    }

    /**
     * Builds the home screen, checks that the span survives a new manager and a detach and
     * reattach, and returns it for the per-device checks.
     */
    private static int homeSpan() {
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        RecyclerView sections = (RecyclerView) home.findViewById(R.id.recycler);
        // The span after the first real layout is the reference value for the checks below.
        int spanAfterLayout = ((GridLayoutManager) sections.getLayoutManager()).getSpanCount();
        // Attached to a recycler that already has its width, the span is chosen at once.
        sections.setLayoutManager(new ColumnGridLayoutManager(home, 1));
        assertEquals(spanAfterLayout, ((GridLayoutManager) sections.getLayoutManager()).getSpanCount());
        // Leaving the window and coming back chooses the same span again.
        ViewGroup parent = (ViewGroup) sections.getParent();
        parent.removeView(sections);
        parent.addView(sections);
        assertEquals(spanAfterLayout, ((GridLayoutManager) sections.getLayoutManager()).getSpanCount());
        return spanAfterLayout;
    }

    @Test
    public void phoneHomeKeepsItsSpan() {
        // A default phone-sized screen keeps the single column given to the constructor.
        assertEquals(1, homeSpan());
    }

    /**
     * The qualifiers give a 600dp smallest width at mdpi, where dp equal px: 1024x600 pixels, a
     * tablet by DeviceUtils' 600dp rule, and a 600 px reference width.
     */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-mdpi")
    public void tabletHomePicksTheColumnsClosestToTheReferenceWidth() {
        // 1024 px wide against a 600 px reference: 2 columns of 512 come closest.
        assertEquals(2, homeSpan());
    }

    @Test
    public void requestCodeIsLoadedOnceAndPersistedWhenChanged() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // 42 is stored before the first load, and then the preferences are wiped.
        prefs.edit().putInt("last_request_code", 42).commit();
        RequestCodeStore.loadRequestCode(activity);
        prefs.edit().clear().commit();
        // Persisting after the wipe writes 42 back, so the loaded value is held in memory between
        // the calls.
        RequestCodeStore.persistRequestCode(activity);
        assertEquals(42, prefs.getInt("last_request_code", 0));
        // After 7 is stored, a second load picks it up and persisting keeps 7.
        prefs.edit().putInt("last_request_code", 7).commit();
        RequestCodeStore.loadRequestCode(activity);
        RequestCodeStore.persistRequestCode(activity);
        assertEquals(7, prefs.getInt("last_request_code", 0));
    }

    @Test
    public void sampleSizeDoublesUntilTheImageFitsTheClampedTarget() throws Exception {
        // The 120x80 photo: to fit 30x30 it is sampled by 4.
        Bitmap small = SampledBitmapDecoder.decodeSampled(activity.getAssets().open("Gallery191718/gallery_0/photo_1.jpg"), 30, 30);
        // 120/4 by 80/4 is 30x20; a sample of 2 would give 60x40, which is too wide for 30.
        assertEquals("30x20", small.getWidth() + "x" + small.getHeight());
        // maxWidth is static, so it is set back to 0 afterwards to keep the clamp out of later
        // decodes.
        SampledBitmapDecoder.maxWidth = 60;
        Bitmap clamped = SampledBitmapDecoder.decodeSampled(activity.getAssets().open("Gallery191718/gallery_0/photo_1.jpg"), 1000, 1000);
        SampledBitmapDecoder.maxWidth = 0;
        // The 60 px clamp overrides the 1000 px target: a sample of 2 gives 60x40.
        assertEquals("60x40", clamped.getWidth() + "x" + clamped.getHeight());
    }
}
