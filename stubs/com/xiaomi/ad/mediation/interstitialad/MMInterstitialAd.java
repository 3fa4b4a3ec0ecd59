/*
 * Stand-in for the Xiaomi ad SDK, not the real one: a loaded interstitial, shown as a blue
 * placeholder of the configured view size on the configured activity.
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

public class MMInterstitialAd extends StandInAd {
    private final MMAdConfig config;

    MMInterstitialAd(String tagId, MMAdConfig config) {
        super(tagId);
        this.config = config;
    }

    public void show(AdInsertActionListener listener) {
        show(config.getInsertActivity().findViewById(android.R.id.content), Color.BLUE,
                config.viewWidth, config.viewHeight, listener::onAdDismissed);
        listener.onAdShow();
    }

    public void onDestroy() {
        destroy();
    }

    public interface AdInsertActionListener {
        void onAdDismissed();

        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int code, String message);
    }
}
