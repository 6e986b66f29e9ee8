/*
 * Robolectric tests of reward videos started through Partner. The first uses the stub ad service
 * from MainActivity's setup: a loaded key plays at once and its result 1 reaches the script bridge
 * log. A second show, made before the replacement load arrives, is put on RewardVideoTTAD's wait
 * list and played when that load lands. The second test swaps in an ad service whose video reports
 * an unverified reward and checks that the script gets result 0 instead.
 */
package sdk.tiktokAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.layabox.game.arrow.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.Partner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTTADTest {
    /**
     * A code id that MainActivity's setup loads, as the Loaded log line carrying it shows.
     */
    private static final String KEY = "942651638";

    private static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    @Test
    public void loadedAdPlaysAndRewardsAndAnUnloadedKeyWaitsForItsLoad() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();

        Partner.Js2Java_showRewardVideo(KEY);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("ConchJNI", "Partner.Java2Js_RewardTTADResult(1)"));
        // After the clear, the one Loaded line is the reload that replaces the ad just played.
        assertEquals(1, count("[Arrow RewardTTAD]", "rewardVideoAd Loaded" + KEY));

        // shown twice before the replacement arrives: the second waits for the next load
        Partner.Js2Java_showRewardVideo(KEY);
        Partner.Js2Java_showRewardVideo(KEY);
        // Running only two posted tasks leaves the reload's answer queued, so one show has played
        // (two results in all) and the other sits on the wait list.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(RewardVideoTTAD.m_WaitPlayVideoList.contains(KEY));
        assertEquals(2, count("ConchJNI", "Partner.Java2Js_RewardTTADResult(1)"));
        // Draining delivers the reload, which plays the waiting show and empties the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, count("ConchJNI", "Partner.Java2Js_RewardTTADResult(1)"));
        assertTrue(RewardVideoTTAD.m_WaitPlayVideoList.isEmpty());
    }

    @Test
    public void anUnverifiedRewardIsReportedAsFailed() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A fake service whose video, when shown, calls only onRewardVerify with verify false, and
        // does so at once.
        RewardVideoTTAD.init(activity, new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(1, "reward") {
                    private RewardAdInteractionListener interaction;

                    @Override
                    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                        interaction = l;
                    }

                    @Override
                    public void showRewardVideoAd(Activity a) {
                        interaction.onRewardVerify(false, 1, "reward");
                    }
                });
            }
        });
        // Cleared after the swap so only this show's result lines are counted.
        ShadowLog.clear();

        // Whether this new key plays at once or after waiting for its load, exactly one result is
        // expected, and it must be 0.
        Partner.Js2Java_showRewardVideo("unverified");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count("ConchJNI", "Partner.Java2Js_RewardTTADResult(1)"));
        assertEquals(1, count("ConchJNI", "Partner.Java2Js_RewardTTADResult(0)"));
    }
}
