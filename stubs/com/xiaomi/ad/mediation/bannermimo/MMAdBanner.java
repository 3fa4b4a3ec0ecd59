/*
 * Stand-in for the Xiaomi ad SDK, not the real one: loads banner ads for one ad unit.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String tagId;

    public MMAdBanner(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /**
     * Calls the listener at once and fails only on a blank tag id; the real SDK fetches ads first.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        if (StandInAd.load(tagId)) {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(tagId, config)));
        } else {
            listener.onBannerAdLoadError(new MMAdError(StandInAd.NO_AD_UNIT));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
