/*
 * Initialises the ad SDK with fixed settings, creates the shared ad loader and hands it to the
 * banner and reward video controllers. The public show and hide methods do not call those
 * controllers directly. Each posts a Message to m_handler, whose handleMessage dispatches on
 * msg.what to the matching controller. The ad work therefore runs on the handler's thread rather
 * than the caller's.
 */
package sdk.tiktokAd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TikTokAdCtrl {
    private static TTAdNative m_TTAdNative = null;
    public static String TTADID = "YOUR_TTAD_APP_ID";
    public static String TTADNAME = "弓箭对决";

    /**
     * Message codes for m_handler. Each public method below puts one of these in msg.what and the
     * key or JSON string in msg.obj.
     */
    private final static int SHOW_BANNER_AD = 1;
    private final static int HIDE_BANNER_AD = 2;
    private final static int SHOW_REWARD_AD = 3;

    @SuppressLint("HandlerLeak")
    private static Handler m_handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_BANNER_AD:{
                        BannerTTAD.showBannerAd((String)msg.obj);
                        break;
                    }
                case HIDE_BANNER_AD:{
                        BannerTTAD.hideBannerAd((String)msg.obj);
                        break;
                    }
                case SHOW_REWARD_AD:{
                        RewardVideoTTAD.showRewardVideoTTAD((String)msg.obj);
                        break;
                    }
                // Codes with no case fall through to the default Handler behaviour.
                default: {
                        super.handleMessage(msg);
                        break;
                    }
            }
        }
    };

    public static void init(Activity mainActivity) {
        TTAdSdk.init(mainActivity, new TTAdConfig.Builder()
                .appId(TTADID)
                .useTextureView(false) // 使用TextureView控件播放视频
                .paid(false)
                .appName(TTADNAME)
                .titleBarTheme(1)// 落地页主题
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true)// 是否在锁屏场景支持展示广告落地页
                .debug(true)// 可以通过日志排查问题
                .directDownloadNetworkType(4, 5)// 允许直接下载的网络状态集合
                .supportMultiProcess(false)// 是否支持多进程
                .build()
                );
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        // Asks the SDK to request any permissions it needs through the activity before the ad
        // loader is created.
        mTTAdManager.requestPermissionIfNecessary(mainActivity);

        m_TTAdNative = mTTAdManager.createAdNative(mainActivity);
        Log.e("TikTokAd", "beforeRewardVideoInit");

        // Both controllers share one loader. BannerTTAD must be initialised before any banner show
        // or hide message is handled, because those dereference its container.
        BannerTTAD.init(mainActivity, m_TTAdNative);
        RewardVideoTTAD.init(mainActivity, m_TTAdNative);
    }

    public static void showRewardTTAD(String key) {
        Message msg = new Message();
        msg.what = SHOW_REWARD_AD;
        msg.obj = key;
        m_handler.sendMessage(msg);
    }
    public static void showBannerAd(String info) {
        Message msg = new Message();
        msg.what = SHOW_BANNER_AD;
        msg.obj = info;
        m_handler.sendMessage(msg);
    }
    public static void hideBannerAd(String info) {
        Message msg = new Message();
        msg.what = HIDE_BANNER_AD;
        msg.obj = info;
        m_handler.sendMessage(msg);
    }
}
