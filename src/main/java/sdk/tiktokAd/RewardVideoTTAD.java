/*
 * Keeps at most one loaded reward video per ad key and plays it on request. init stores the
 * activity and ad loader and preloads every key in the fixed list. showRewardVideoTTAD plays and
 * removes the cached ad for a key. When no ad is loaded, it queues the key in m_WaitPlayVideoList
 * so the load callback plays it on arrival. In both cases it then requests a fresh preload. Reward
 * verification results go to the script engine as a JavaScript call.
 */
package sdk.tiktokAd;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layaair.game.browser.ConchJNI;

public class RewardVideoTTAD {
    public static String TAG = "[Arrow RewardTTAD]";
    private static Activity m_MainActivity = null;
    private static TTAdNative m_TTAdNative = null;
    private static List<String> m_AdKeyList = new ArrayList<String>() {{
            add("942651638");
            add("942651636");
            add("942651635");
            add("942651629");
            add("942651626");
            add("942651615");
            add("942651613");
            add("942651610");
        }};
    /**
     * Holds keys whose play request came before their ad loaded. A key requested repeatedly may
     * appear more than once, and each load removes one entry.
     */
    public static List<String> m_WaitPlayVideoList = new ArrayList<String>();
    /**
     * Cache of loaded ads by key. An entry means the key is ready to play and makes
     * preloadRewardAD skip it.
     */
    private static Map<String, TTRewardVideoAd> m_Key2VideoAdMap = new HashMap<String, TTRewardVideoAd>();
    public static void init(Activity mainActivity, TTAdNative ttAdNative) {
        m_MainActivity = mainActivity;
        m_TTAdNative = ttAdNative;
        preloadAllRewardAD();
    }

    public static void preloadAllRewardAD() {
        Log.e(TAG, "preloadAllRewardAD");
        for (final String key:m_AdKeyList) {
            preloadRewardAD(key);
        }
    }

    public static void preloadRewardAD(final String key) {
        // Skips a key that already has a loaded ad. Pending loads are not tracked, so two calls
        // before the first load finishes send two requests.
        TTRewardVideoAd ttRewardVideoAd = m_Key2VideoAdMap.get(key);
        if (ttRewardVideoAd != null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(key)
            .setImageAcceptedSize(1080, 1920)
            .setSupportDeepLink(true)
            .setRewardAmount(1)
            .setRewardName("看视频的奖励")
            .setUserID("")
            .setOrientation(1)
            .build();

        Log.d(TAG, "preloadRewardAD"+key);
        m_TTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "rewardVideoAd error msg:"+i+s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.e(TAG, "rewardVideoAd Loaded" + key);
                // The ad is stored before its listener is attached; the listener only fires later,
                // during playback.
                m_Key2VideoAdMap.put(key, ttRewardVideoAd);
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "rewardVideoAd onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(TAG, "rewardVideoAd onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "rewardVideoAd onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "rewardVideoAd onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "rewardVideoAd onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {
                        Log.d(TAG, "rewardVideoAd onRewardVerify b:"+b+" i:"+i+" s:"+s);
                        // Sends result 1 to the script side when the reward is verified, else 0.
                        Java2Js_RewardTTADResult(b ? 1 : 0);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "rewardVideoAd onSkippedVideo");
                    }
                });
                // If a show request arrived during loading, the ad plays now. showRewardVideoTTAD
                // then removes it from the map and preloads a replacement for this key.
                if (m_WaitPlayVideoList.indexOf(key) >= 0) {
                    m_WaitPlayVideoList.remove(key);
                    Log.e(TAG, "加载完立刻播放视频:" + key + m_WaitPlayVideoList);
                    showRewardVideoTTAD(key);
                }

            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "rewardVideoAd Cached");
            }
        });
    }

    public static void showRewardVideoTTAD(String key) {
        TTRewardVideoAd ttRewardVideoAd = m_Key2VideoAdMap.get(key);
        Log.e(TAG, "showRewardVideoTTADasdad" + key + ttRewardVideoAd);
        if (ttRewardVideoAd != null) {
            // Removing the entry after showing lets the preloadRewardAD call below fetch a
            // replacement instead of returning early.
            ttRewardVideoAd.showRewardVideoAd(m_MainActivity);
            m_Key2VideoAdMap.remove(key);
        } else {
            m_WaitPlayVideoList.add(key);
        }
        // In the queued branch no ad is cached, so this starts the load whose callback will play
        // the waiting key.
        preloadRewardAD(key);
    }

    public static void Java2Js_RewardTTADResult(int result) {
        Log.d(TAG, " java -> js reward广告结果:" + result);
        // Builds the script call as text. For example, result 1 runs
        // Partner.Java2Js_RewardTTADResult(1) in the script engine.
        ConchJNI.RunJS("Partner.Java2Js_RewardTTADResult(" + result + ")");
    }
}
