/*
 * Checks that each of the six activities sets its own layout by matching the root view's
 * background against a distinct framework colour per activity.
 */
package com.zenlavio.game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.zenlavio.game.panels.PlainPageActivity;
import com.zenlavio.game.panels.PlainScreenActivity;
import com.zenlavio.game.panels.PlainViewActivity;
import com.zenlavio.game.screens.StaticPageActivity;
import com.zenlavio.game.screens.StaticScreenActivity;
import com.zenlavio.game.screens.StaticViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The colour resource is resolved through the activity so it compares as an ARGB int with the
     * drawable's colour. The class name labels any failure.
     */
    private static void assertShows(Class<? extends Activity> type, int colour) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the root of the layout passed to setContentView,
        // and its background must be a ColorDrawable.
        assertEquals(type.getSimpleName(), activity.getColor(colour),
                ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void eachActivityShowsItsOwnLayout() {
        assertShows(PlainPageActivity.class, android.R.color.holo_blue_dark);
        assertShows(PlainScreenActivity.class, android.R.color.holo_green_dark);
        assertShows(PlainViewActivity.class, android.R.color.holo_orange_dark);
        assertShows(StaticPageActivity.class, android.R.color.holo_purple);
        assertShows(StaticScreenActivity.class, android.R.color.holo_red_dark);
        assertShows(StaticViewActivity.class, android.R.color.holo_blue_bright);
    }
}
