/*
 * Stand-in for AppsFlyer's servers, which are not rebuilt: a Robolectric shadow of logEvent in
 * the class that AppsFlyerLib.getInstance() returns in SDK 6.11.0. It keeps each event's name and
 * values in order and prints them. Used with @Config(instrumentedPackages = "com.appsflyer").
 */
package com.appsflyer.internal;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Implements(className = "com.appsflyer.internal.AFa1dSDK", isInAndroidSdk = false)
public class ShadowAppsFlyerLib {
    public static final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    @Implementation
    protected void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new SimpleEntry<>(eventName, eventValues));
        System.out.println("AppsFlyer event: " + eventName + " " + eventValues);
    }
}
