/*
 * Checks that each of AppsFlyerCall's four methods reaches the AppsFlyer SDK's logEvent once, in
 * call order, with the expected event name and values. The check reads the list that
 * ShadowAppsFlyerLib fills in place of the SDK's own logEvent.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.appsflyer.internal.ShadowAppsFlyerLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * Instrumenting com.appsflyer is what lets the shadow replace logEvent inside the SDK class that
 * AppsFlyerLib hands out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.appsflyer", shadows = ShadowAppsFlyerLib.class)
public class AppsFlyerCallTest {

    @Test
    public void sendsEachEventThroughTheSdk() {
        Context context = RuntimeEnvironment.getApplication();
        List<Map.Entry<String, Map<String, Object>>> events = ShadowAppsFlyerLib.events;
        // events is static and shared by every test in the JVM, so clearing it first keeps earlier
        // recordings from shifting the indices checked below.
        events.clear();
        AppsFlyerCall call = new AppsFlyerCall();
        call.Registration(context);
        call.LoginEvent(context);
        call.Purchase(context, "12.5");
        call.LevelEvent(context, "level_3");

        assertEquals(4, events.size());
        assertEquals("af_complete_registration", events.get(0).getKey());
        // Registration sends its method value as an empty string rather than leaving it out.
        assertEquals(Map.of("af_registration_method", ""), events.get(0).getValue());
        assertEquals("af_login", events.get(1).getKey());
        assertNull(events.get(1).getValue());
        assertEquals("af_purchase", events.get(2).getKey());
        // The amount is passed on as the same string, beside a fixed currency, a quantity of "1"
        // and empty ids.
        assertEquals(Map.of("af_revenue", "12.5", "af_currency", "PHP", "af_quantity", "1",
                "af_content_id", "", "af_order_id", "", "af_receipt_id", ""), events.get(2).getValue());
        // LevelEvent uses its argument as the event name itself and sends no values map.
        assertEquals("level_3", events.get(3).getKey());
        assertNull(events.get(3).getValue());
    }
}
