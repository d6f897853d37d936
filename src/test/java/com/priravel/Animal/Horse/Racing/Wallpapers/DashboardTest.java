/*
 * Robolectric tests that drive a built home screen. They check that a section tap starts the photo
 * index, and that the share item offers a chooser wrapping a plain-text send with the app name and
 * store link. They check that Up from both photo screens relaunches the launcher activity with
 * clear-top, and that an unknown menu item falls through unhandled.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own fully created, started
     * and resumed home screen.
     */
    private final Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();

    @Test
    public void tappingTheSectionOpensThePhotoIndex() {
        RecyclerView sections = (RecyclerView) home.findViewById(R.id.recycler);
        // Child 0 is the Gallery191718 row, as StartTest confirms; its click resolves that name
        // under the package.
        sections.getChildAt(0).performClick();
        assertEquals(Gallery191718.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheAppsStoreLink() {
        // clickMenuItem reports whether the item was handled; true means the share item consumed
        // it.
        assertTrue(shadowOf(home).clickMenuItem(R.id.share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the wrapped send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // "Wallpapers" is the app name, the same value StartTest reads from the action bar title.
        assertEquals("Wallpapers market://details?id=" + home.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upFromPhotoScreensReturnsHome() {
        // Both photo screens are built on their own, without the home screen behind them.
        Activity index = Robolectric.buildActivity(Gallery191718.class).setup().get();
        Activity photo = Robolectric.buildActivity(Gallery191718_Content.class,
                new Intent().putExtra("index_position", 1)).setup().get();
        for (Activity screen : new Activity[] { index, photo }) {
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            Intent up = shadowOf(screen).getNextStartedActivity();
            assertEquals(Dashboard.class.getName(), up.getComponent().getClassName());
            // Clear-top is required so that returning home drops the screens above the launcher
            // activity.
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        // The index screen starts at 0, while the photo screen's class is not in the section list,
        // so getSelectedIndex gives -1.
        assertEquals(0, ((Gallery191718) index).currentIndex);
        assertEquals(-1, MenuActionHandler.getSelectedIndex((AndromoActivity) photo));
    }

    @Test
    public void unhandledMenuItemFallsThrough() {
        // 12345 matches no menu id, so both MenuActionHandler and the framework decline and
        // nothing is started.
        assertFalse(home.onOptionsItemSelected(new RoboMenuItem(12345)));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
