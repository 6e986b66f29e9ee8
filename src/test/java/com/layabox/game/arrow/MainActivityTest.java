/*
 * Robolectric test that starts MainActivity and checks what Partner's init leaves behind, all read
 * back from ShadowLog or the views: the stored activity and application, one analytics init line,
 * a hidden banner container and eight loaded reward videos. It then calls both init methods again
 * and expects the counts to stay the same, so a second init on the same objects sets nothing up
 * again.
 */
package com.layabox.game.arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.Partner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static long count(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    @Test
    public void startSetsUpAnalyticsAndAdsOncePerObject() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ad loads are answered by tasks posted to the main looper, so the looper must be drained
        // before their log lines exist.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, Partner.m_MainActivity);
        assertSame(activity.getApplication(), Partner.m_MainApplication);
        assertEquals(1, count("AppLog", "init app YOUR_APPLOG_APP_ID channel toutiao-apk"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
        assertEquals(8, count("[Arrow RewardTTAD]", "rewardVideoAd Loaded"));

        Partner.initApplication(activity.getApplication());
        Partner.initActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("AppLog", "init app"));
        assertEquals(8, count("[Arrow RewardTTAD]", "rewardVideoAd Loaded"));
    }
}
