// Stand-in for the ad SDK's ad manager: makes the stand-in ad native.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {
    /** The service asks for its optional permissions here; the stand-in needs none. */
    public void requestPermissionIfNecessary(Context context) {
    }

    /** Loads answer later on the main looper, as the service's callbacks do. */
    public TTAdNative createAdNative(final Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
                handler.post(() -> {
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    for (int i = 0; i < slot.adCount; i++) {
                        ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight));
                    }
                    listener.onNativeExpressAdLoad(ads);
                });
            }

            @Override
            public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
                handler.post(() -> {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.rewardAmount, slot.rewardName));
                    listener.onRewardVideoCached();
                });
            }
        };
    }
}
