/*
 * Robolectric test that runs MainActivity through its full create, start and resume setup, then
 * checks the launch image, the window title and the theme it ends up with.
 */
package com.melridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsLaunchScreenWithAppTitleAndTheme() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast assumes the launch layout's root view is an ImageView; any other root fails the
        // test with a ClassCastException before the assertions run.
        ImageView launch = (ImageView) content.getChildAt(0);
        assertNotNull(launch.getDrawable());
        assertEquals("Melridex", activity.getTitle().toString());
        assertEquals(R.style.AppTheme, activity.getThemeResId());
    }
}
