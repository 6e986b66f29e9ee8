// Stand-in for the analytics SDK: reports each event with the app id to the log, in place of its server.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";
    private static boolean enableLog = false;
    private static InitConfig config = null;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        if (enableLog) {
            Log.d(TAG, "init app " + config.appId + " channel " + config.channel);
        }
    }

    static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "app " + config.appId + " event " + event + " " + params);
    }
}
