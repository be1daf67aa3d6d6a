/*
 * Checks WebViewActivity's navigation and close paths and the close button's size. Every test
 * opens the activity with only a weburl extra and reads its results through Robolectric shadows.
 * Navigation finishes with result 112233 at the URL named by the returnurl query parameter. Any
 * other link is loaded in place. The size tests change the screen qualifiers and check the left
 * padding and the button's width and height.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the WebView has already
     * loaded weburl when this returns.
     */
    private static WebViewActivity open(String weburl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("weburl", weburl);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * The start page must load unchanged. A foreign link must return true and load in the same
     * WebView without finishing. Only returnUrl returns false, and it finishes with 112233.
     */
    private static void assertFinishesOnlyAt(String returnUrl, String weburl) {
        WebViewActivity activity = open(weburl);
        WebView wb = activity.findViewById(R.id.wb);
        assertEquals(weburl, shadowOf(wb).getLastLoadedUrl());
        WebViewClient client = shadowOf(wb).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(wb, "https://pay.example/next"));
        assertEquals("https://pay.example/next", shadowOf(wb).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        assertFalse(client.shouldOverrideUrlLoading(wb, returnUrl));
        assertTrue(activity.isFinishing());
        assertEquals(112233, shadowOf(activity).getResultCode());
    }

    @Test
    public void finishesWith112233AtTheReturnUrlAndLoadsOtherLinks() {
        // The return URL is cut from the query string whether another parameter follows it
        // (&lang=en) or it ends the string.
        assertFinishesOnlyAt("https://game.example/back",
                "https://pay.example/?id=7&returnurl=https://game.example/back&lang=en");
        assertFinishesOnlyAt("https://game.example/done",
                "https://pay.example/?id=7&returnurl=https://game.example/done");
    }

    @Test
    public void closeButtonFinishesWith112233() {
        WebViewActivity activity = open("http://a/"); // no return URL, shorter than its marker
        activity.findViewById(R.id.closebutton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(112233, shadowOf(activity).getResultCode());
    }

    private static void assertCloseButton(int padding, int width, int height) {
        WebViewActivity activity = open("https://pay.example/");
        ViewGroup.LayoutParams size = activity.findViewById(R.id.closebutton).getLayoutParams();
        assertEquals(padding, activity.findViewById(R.id.mylinearLayout).getPaddingLeft());
        assertEquals(width, size.width);
        assertEquals(height, size.height); // the layout's 80x40 ratio
    }

    @Test
    @Config(qualifiers = "w2400dp-h1080dp")
    public void wideScreenKeepsA16by9ContentAreaPaddedOnTheLeft() {
        // At Robolectric's default density a dp is a pixel. A 1080-high screen takes a 16:9 area
        // 1920 wide, and half of the spare 480 is the 240 left padding. 1920/18 truncates to 106,
        // and half of that, 53, keeps the 80x40 shape.
        assertCloseButton(240, 106, 53); // 1920 / 18
    }

    @Test
    @Config(qualifiers = "w1080dp-h2400dp")
    public void narrowScreenSizesTheButtonFromItsWidth() {
        // A screen narrower than 16:9 of its height gets no padding. The button is sized from the
        // full 1080 width instead, giving 60 by 30.
        assertCloseButton(0, 60, 30); // 1080 / 18
    }
}
