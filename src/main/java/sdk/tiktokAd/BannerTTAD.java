/*
 * Loads, positions, shows and hides a single banner ad inside the activity's banner container.
 * init must run first: it stores the activity and ad loader, reads the screen width and hides the
 * container. showBannerAd triggers loadBannerAd, whose load callback renders the first returned
 * ad. A successful render puts its view in the container. Load errors, render failures and a
 * dislike choice go through clearBannerAd, which empties the container so the next show request
 * loads again. All state is static, so there is one banner per process.
 */
package sdk.tiktokAd;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.layabox.game.arrow.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerTTAD {
    public static String TAG = "[Arrow BannerTTAD]";
    /**
     * Guards loadBannerAd so that only one load is pending or on screen at a time. Only
     * clearBannerAd resets it.
     */
    private static boolean m_HaveLoadBannerAd = false;
    private static FrameLayout m_BannerContainer = null;
    private static Activity m_MainActivity = null;
    private static TTAdNative m_TTAdNative = null;
    private static Context m_Context = null;

    /**
     * Makes onDownloadActive log once per download run. A paused, failed or finished download
     * resets it.
     */
    static private boolean m_HasShowDownloadActive = false;
    private static TTNativeExpressAd m_TTAd = null;
    /**
     * Set when rendering starts; used only to log how long the render took.
     */
    private static long m_StartTime = 0;

    public static void init(Activity mainActivity, TTAdNative ttAdNative) {
        m_MainActivity = mainActivity;
        m_TTAdNative = ttAdNative;

        DisplayMetrics displayMetrics = m_MainActivity.getResources().getDisplayMetrics();
        // Screen width in pixels. showBannerAd uses it as the reference for right and centre
        // alignment.
        m_ScreenWidth = displayMetrics.widthPixels;

        m_BannerContainer = m_MainActivity.findViewById(R.id.banner_container);
        // Stays hidden until showBannerAd makes it visible.
        m_BannerContainer.setVisibility(View.INVISIBLE);
        Log.e(TAG, "BannerTTAD init " + m_BannerContainer);
    }

    static private int m_ScreenWidth = 0;

    /**
     * A zero size falls back to 300 by 100, so loadBannerAd(key, 0, 0) requests a 300 by 100
     * express view.
     */
    public static void loadBannerAd(String key, int nWidth, int nHeight) {

        if (m_HaveLoadBannerAd) {
            return;
        }
        if (nWidth == 0) {
            nWidth = 300;
        }

        if (nHeight == 0) {
            nHeight = 100;
        }

        // Set before the asynchronous request, so repeat calls made while it is pending return
        // early.
        m_HaveLoadBannerAd = true;
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("942651595")
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(nWidth, nHeight)
            .setAdCount(3)
            .setImageAcceptedSize(nWidth, nHeight)
            .build();

        m_TTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: " + code + ";message:" + message);
                clearBannerAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves m_HaveLoadBannerAd true, so no further banner load
                // happens until clearBannerAd runs.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                Log.e(TAG, "onNativeExpressAdLoad");
                // Of the up to three ads requested, only the first is used.
                m_TTAd = ads.get(0);
                bindAdListener(m_TTAd);
                m_StartTime = System.currentTimeMillis();
                m_TTAd.render();
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(TAG, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "onRenderFail:" + msg + " ;code: " + code + "time: " + (System.currentTimeMillis() - m_StartTime));
                clearBannerAd();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 返回view的宽高 单位 dp
                Log.e(TAG, "onRenderSuccess:" + (System.currentTimeMillis() - m_StartTime));
                // Clears any earlier banner view so the container holds exactly one ad view.
                m_BannerContainer.removeAllViews();
                m_BannerContainer.addView(view);
            }
        });

        bindDislike(ad);

        // only download-type ads get a download listener
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!m_HasShowDownloadActive) {
                    m_HasShowDownloadActive = true;
                    Log.e(TAG, "开始下载");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                m_HasShowDownloadActive = false;
                Log.e(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                m_HasShowDownloadActive = false;
                Log.e(TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                m_HasShowDownloadActive = false;
                Log.e(TAG, "点击安装");
            }
        });
    }
    private static void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(m_MainActivity,
            new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    clearBannerAd();
                }

                @Override
                public void onCancel() {

                }
            });
    }

    /**
     * Empties the container and clears the load flag but leaves visibility unchanged, so a later
     * show request starts a fresh load.
     */
    public static void clearBannerAd() {
        m_BannerContainer.removeAllViews();
        m_HaveLoadBannerAd = false;
    }

    public static void showBannerAd(String param) {
        Log.e(TAG, "bannerAd showBannerAd:"+param);
        try {
            JSONObject json = new JSONObject(param);
            String key = json.getString("key");
            int showType = json.getInt("showType"); // <=1: left; 2: right; 3: center
            int width = json.getInt("width");
            int height = json.getInt("height");
            // Starts a load if none is active. The positioning below runs immediately, before the
            // ad has rendered.
            loadBannerAd(key, 0, 0);
            m_BannerContainer.setVisibility(View.VISIBLE);
            m_BannerContainer.bringToFront();
            // getWidth gives the container's laid-out width. For showType 3 with a 1080 screen and
            // a 600 container, x becomes 540 - 300 = 240.
            int selfWidth = m_BannerContainer.getWidth();
            // Values above 3 match no branch and leave the x position as it was.
            if (showType <= 1) {
                m_BannerContainer.setX(0);
            } else if ( showType == 2) {
                m_BannerContainer.setX(m_ScreenWidth - selfWidth);
            } else if ( showType == 3) {
                m_BannerContainer.setX(m_ScreenWidth/2 - selfWidth/2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void hideBannerAd(String param) {
        Log.e(TAG, "bannerAd hideBannerAd:"+param);
        // Only hides the container; the ad view and the load flag stay. Showing again therefore
        // makes loadBannerAd return early and reuses the same view.
        m_BannerContainer.setVisibility(View.INVISIBLE);
    }
}
