/*
 * Stand-in for the Xiaomi ad SDK, not the real one: a loaded banner, shown as a green placeholder
 * of the configured view size in the configured container.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd extends StandInAd {
    private final MMAdConfig config;

    MMBannerAd(String tagId, MMAdConfig config) {
        super(tagId);
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        show(config.getBannerContainer(), Color.GREEN, config.viewWidth, config.viewHeight, listener::onAdDismissed);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int code, String message);
    }
}
