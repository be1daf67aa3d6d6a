/*
 * Sends in-app events to the AppsFlyer SDK through its shared AppsFlyerLib instance, and each
 * method needs the caller's Context. Registration and Purchase build a parameter map first, while
 * LoginEvent and LevelEvent send none. No method keeps state, so the calls can come in any order.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerCall {

    public void Event() {

    }

    public void Registration(Context context) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.REGSITRATION_METHOD, "");
        AppsFlyerLib.getInstance().logEvent(context,
                AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
    }

    public void LoginEvent(Context context) {
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN, null);
    }

    /**
     * Revenue is sent as the caller's string unchanged; currency is fixed at PHP, quantity at 1,
     * and the content, order and receipt IDs are empty.
     */
    public void Purchase(Context context, String value) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.REVENUE, value);
        eventValue.put(AFInAppEventParameterName.CURRENCY, "PHP");
        eventValue.put(AFInAppEventParameterName.QUANTITY, "1");
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, "");
        eventValue.put(AFInAppEventParameterName.ORDER_ID, "");
        eventValue.put(AFInAppEventParameterName.RECEIPT_ID, "");
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValue);
        
        Log.e("Purchase", "Purchase: Success");
    }

    public void LevelEvent(Context context, String level) {
        // The level string is the event name itself, so each distinct value shows up as its own
        // event type.
        AppsFlyerLib.getInstance().logEvent(context, level, null);
        Log.e("LevelEvent", "LevelEvent: " + level);
    }
}
