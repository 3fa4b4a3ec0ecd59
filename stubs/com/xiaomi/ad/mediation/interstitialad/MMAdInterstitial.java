/*
 * Stand-in for the Xiaomi ad SDK, not the real one: loads interstitial ads for one ad unit.
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial {
    private final String tagId;

    public MMAdInterstitial(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /**
     * Calls the listener at once and fails only on a blank tag id; the real SDK fetches ads first.
     */
    public void load(MMAdConfig config, InsertAdListener listener) {
        if (StandInAd.load(tagId)) {
            listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd(tagId, config)));
        } else {
            listener.onInsertAdLoadError(new MMAdError(StandInAd.NO_AD_UNIT));
        }
    }

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> ads);

        void onInsertAdLoadError(MMAdError error);
    }
}
