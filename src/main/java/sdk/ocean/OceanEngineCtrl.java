/*
 * Reports game events (register, login, role creation, purchase) to the analytics SDK, after init
 * has configured and started that SDK with logging enabled.
 */
package sdk.ocean;

import android.app.Application;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

public class OceanEngineCtrl {

    public static void init(Application context) {
        Log.e("OceanEngineCtrl", "init");
        final InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "toutiao-apk");
        config.setUriConfig(0);
        config.setEnablePlay(true);
        AppLog.setEnableLog(true);
        AppLog.init(context, config);
    }

    public static void onRegister() {
        GameReportHelper.onEventRegister("mobile", true);
    }

    public static void onPurchase(int amount, int totalCoin) {
        GameReportHelper.onEventPurchase("货币", "钻石", "1000", amount, "", "", true, totalCoin);
    }

    /**
     * Reporting a role creation also reports a purchase with amount 1 and total 1 through
     * onPurchase. Each created role therefore adds one purchase event.
     */
    public static void onCreateRole(String json) {
        GameReportHelper.onEventCreateGameRole(json);
        onPurchase(1, 1);
    }
    public static void onLogin() {
        GameReportHelper.onEventLogin("", true);
    }
}
