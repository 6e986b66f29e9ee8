/*
 * Static bridge between the game's script layer and the native SDK controllers. The Js2Java_
 * methods forward script calls to OceanEngineCtrl for event reporting and to TikTokAdCtrl for ads.
 * The two init methods hold the current Application and Activity and start each controller. The ad
 * forwarders depend on initActivity having run first, because it sets up the banner container and
 * ad loader they use.
 */
package sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Locale;

import sdk.ocean.OceanEngineCtrl;
import sdk.tiktokAd.TikTokAdCtrl;

public class Partner {
    static public Activity m_MainActivity = null;
    static public Application m_MainApplication = null;

    /**
     * Re-initialises the analytics SDK only when a different Application instance is passed. A
     * repeat call with the same object does nothing.
     */
    static public void initApplication(Application application) {
        if (m_MainApplication != application) {
            m_MainApplication = application;
            OceanEngineCtrl.init(application);
        }
    }

    /**
     * Applies the same guard to the Activity. A new Activity instance re-runs the whole ad setup,
     * which rebinds the banner container and preloads reward videos for keys that have no cached
     * ad.
     */
    static public void initActivity(Activity act) {
        if (m_MainActivity != act) {
            m_MainActivity = act;
            TikTokAdCtrl.init(act);
        }
    }

    public static void Js2Java_onRegister() {
        OceanEngineCtrl.onRegister();
    }

    public static void Js2Java_onPurchase(int amount, int totalCoin) {
        OceanEngineCtrl.onPurchase(amount, totalCoin);
    }

    public static void Js2Java_onCreateRole(String json) {
        Log.e("TikTokAd", "Js2Java_onCreateRole asdsdaa");
        Log.v("tag", "###java   oncreate");
        OceanEngineCtrl.onCreateRole(json);
    }
        
    public static void Js2Java_onLogin() {
        Log.e("TikTokAd", "Js2Java_onLogin asdsdaa");
        Log.v("tag", "###java   onlogin");
        OceanEngineCtrl.onLogin();
    }

    public static void Js2Java_showRewardVideo(String key) {
        TikTokAdCtrl.showRewardTTAD(key);
    }

    public static void Js2Java_showBannerAd(String json) {
        Log.e("TikTokAd", "Js2Java_showBannerAd json:" + json);
        TikTokAdCtrl.showBannerAd(json);
    }


    public static void Js2Java_hideBannerAd(String json) {
        TikTokAdCtrl.hideBannerAd(json);
    }

    /**
     * Returns the default locale's country code, such as "US", rather than its language code.
     */
    public static String Js2Java_getLanguage() {
        Log.v("tag", "test lang:" + Locale.getDefault().getCountry());
        return Locale.getDefault().getCountry();
    }

    /**
     * Returns a fixed string that does not depend on any state.
     */
    public static String Js2Java_getRequeseURL() {
        return "https://xyx-ver02.game.example/arrow/android/taptap/20200212/index.php";
    }

}
