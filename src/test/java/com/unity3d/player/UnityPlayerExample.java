/*
 * Runs the Unity-facing classes in order under Robolectric and prints what each does instead of
 * asserting. First it opens WebViewActivity on a page and makes it navigate once. If that visit
 * leaves the activity open, it presses close. Then it sends the four AppsFlyer events, which the
 * shadow prints, and opens each of the six screen activities to print its root background colour.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.appsflyer.internal.ShadowAppsFlyerLib;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Plays the Unity player's part and prints what happens; the README starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.appsflyer", shadows = ShadowAppsFlyerLib.class)
public class UnityPlayerExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // Both URLs come from system properties, so the run is configured from the command line;
        // an unset property yields null.
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra("weburl", System.getProperty("weburl"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView wb = web.findViewById(R.id.wb);
        System.out.println("WebView loaded: " + shadowOf(wb).getLastLoadedUrl());
        String visit = System.getProperty("visit");
        // Calling the client directly acts like a link the page follows. WebViewActivityTest shows
        // the outcome: the return URL finishes the activity with 112233, and any other URL loads
        // in the same WebView.
        shadowOf(wb).getWebViewClient().shouldOverrideUrlLoading(wb, visit);
        System.out.println("visited " + visit + ": WebView at " + shadowOf(wb).getLastLoadedUrl()
                + ", finished " + web.isFinishing() + ", result " + shadowOf(web).getResultCode());
        // Close is pressed only when the visit did not already finish the activity, so the second
        // printout shows the button's own result code.
        if (!web.isFinishing()) {
            web.findViewById(R.id.closebutton).performClick();
            System.out.println("pressed close: finished " + web.isFinishing()
                    + ", result " + shadowOf(web).getResultCode());
        }

        // Each call goes through ShadowAppsFlyerLib, which prints the event name and values
        // instead of sending anything.
        AppsFlyerCall call = new AppsFlyerCall();
        call.Registration(context);
        call.LoginEvent(context);
        call.Purchase(context, "4.99");
        call.LevelEvent(context, "level_1");

        for (Class<? extends Activity> type : List.of(PlainPageActivity.class,
                PlainScreenActivity.class, PlainViewActivity.class, StaticPageActivity.class,
                StaticScreenActivity.class, StaticViewActivity.class)) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // The first child of android.R.id.content is the root view of the layout the activity
            // set.
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The cast assumes each root background is a plain colour. Integer.toHexString prints
            // the ARGB int, so an opaque colour shows as eight digits starting with ff.
            System.out.println(type.getSimpleName() + " shows its layout, background #" + Integer
                    .toHexString(((ColorDrawable) root.getBackground()).getColor()));
        }
    }
}
