// Stand-in for the analytics SDK's game events: builds each event and hands it to AppLog.
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        report("register", "method", method, "success", success);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean success, int amount) {
        report("purchase", "type", type, "name", name, "id", id, "num", num, "channel", channel,
                "currency", currency, "success", success, "amount", amount);
    }

    public static void onEventCreateGameRole(String roleId) {
        report("create_role", "role_id", roleId);
    }

    public static void onEventLogin(String method, boolean success) {
        report("login", "method", method, "success", success);
    }

    private static void report(String event, Object... keysAndValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        AppLog.onEventV3(event, params);
    }
}
