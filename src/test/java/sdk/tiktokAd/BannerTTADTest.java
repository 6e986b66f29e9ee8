/*
 * Robolectric tests of the banner ad driven through Partner's show and hide calls. Each test
 * starts MainActivity, takes its banner container and resets the static banner state. show() sends
 * a JSON request and drains the main looper so the posted load and its callbacks finish. The tests
 * check placement by showType, that bad JSON changes nothing, and that hiding keeps the ad view
 * for the next show. With FaultyAdNative swapped in through BannerTTAD.init, they check that a
 * load error, a render failure or a dislike each empty the container, so the next show loads
 * again.
 */
package sdk.tiktokAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.layabox.game.arrow.MainActivity;
import com.layabox.game.arrow.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.Partner;

@RunWith(RobolectricTestRunner.class)
public class BannerTTADTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        container = activity.findViewById(R.id.banner_container);
        BannerTTAD.clearBannerAd(); // banner state is static: drop one an earlier test loaded
    }

    private void show(int showType) {
        Partner.Js2Java_showBannerAd("{\"key\":\"b\",\"showType\":" + showType + ",\"width\":600,\"height\":100}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showFillsShowsAndPlacesTheContainer() {
        // Screen width in pixels, the frame the expected x positions are measured against.
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        show(1);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(0f, container.getX(), 0f);
        // showType 2 puts the container's right edge at the screen's; 3 centres it with integer
        // halves, so a 480-pixel screen and a 301-pixel container give 240 − 150 = 90.
        show(2);
        assertEquals(screen - container.getWidth(), container.getX(), 0f);
        show(3);
        assertEquals(screen / 2 - container.getWidth() / 2, container.getX(), 0f);
    }

    @Test
    public void malformedJsonLeavesTheBannerAsItWas() {
        // showType is a string where a number is expected, so the request cannot be read; the
        // container keeps the hidden, empty state start() left.
        Partner.Js2Java_showBannerAd("{\"key\":\"b\",\"showType\":\"left\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void hideKeepsTheAdAndTheNextShowReusesIt() {
        show(1);
        View ad = container.getChildAt(0);
        // Hiding should switch visibility off but keep the same child view, which the next show
        // then reuses without a new load.
        Partner.Js2Java_hideBannerAd("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertSame(ad, container.getChildAt(0));
        show(1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(ad, container.getChildAt(0));
    }

    /** Answers each load as the test's fault says; counts the loads. */
    private class FaultyAdNative implements TTAdNative {
        /**
         * One of "error", "render" or "dislike"; any other value loads and renders normally.
         */
        String fault;
        /**
         * Reset every round; each round expects exactly two loads.
         */
        int loads;
        /**
         * The callback the banner code registers, kept here so the test can fire a dislike itself.
         */
        TTAdDislike.DislikeInteractionCallback dislike;

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loads++;
            if (fault.equals("error")) {
                listener.onError(40000, "no fill");
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(activity, 300, 100) {
                private TTNativeExpressAd.ExpressAdInteractionListener interaction;

                @Override
                public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener l) {
                    // Passing the listener on to super lets a normal render still reach
                    // onRenderSuccess, while the copy lets a render fault report failure.
                    super.setExpressInteractionListener(l);
                    interaction = l;
                }

                @Override
                public void setDislikeCallback(Activity a, TTAdDislike.DislikeInteractionCallback callback) {
                    // Super is not called, so the callback lives only on the outer fake, where the
                    // test reaches it after the load.
                    dislike = callback;
                }

                @Override
                public void render() {
                    if (fault.equals("render")) {
                        interaction.onRenderFail(null, "render failed", 107);
                    } else {
                        super.render();
                    }
                }
            }));
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        }
    }

    @Test
    public void loadErrorRenderFailureAndDislikeEachClearTheBanner() {
        FaultyAdNative service = new FaultyAdNative();
        // Replaces the ad service the banner code uses, so every later load in this test goes to
        // the fake.
        BannerTTAD.init(activity, service);
        for (String fault : new String[] {"error", "render", "dislike"}) {
            service.fault = fault;
            service.loads = 0;
            show(1);
            // In a dislike round the ad loads and renders, so the container holds it until the
            // callback fires.
            if (fault.equals("dislike")) {
                assertEquals(1, container.getChildCount());
                service.dislike.onSelected(0, "not interested");
            }
            assertEquals(fault, 0, container.getChildCount());
            show(1);
            // The failed load plus the fresh one the next show starts, which proves the failed
            // banner was not kept for reuse.
            assertEquals(fault, 2, service.loads);
        }
    }
}
