/*
 * Checks that the launch intent names Dashboard and that the screen it opens shows the app name on
 * its action bar. It also checks that the first section row is Gallery191718.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensHomeWithItsSection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Dashboard.class.getName(), launch.getComponent().getClassName());
        // Built from the launch intent itself, the way the system would start it.
        Dashboard home = Robolectric.buildActivity(Dashboard.class, launch).setup().get();
        assertEquals("Wallpapers", home.getSupportActionBar().getTitle());
        RecyclerView sections = (RecyclerView) home.findViewById(R.id.recycler);
        // The row is a TextView, as the section adapter's platform layout provides.
        assertEquals("Gallery191718", ((TextView) sections.getChildAt(0)).getText().toString());
    }
}
