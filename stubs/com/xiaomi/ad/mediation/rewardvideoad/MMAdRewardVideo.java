/*
 * Stand-in for the Xiaomi ad SDK, not the real one: loads reward videos for one ad unit.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdRewardVideo {
    private final String tagId;

    public MMAdRewardVideo(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    /**
     * Calls the listener at once and fails only on a blank tag id; the real SDK fetches videos
     * first.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (StandInAd.load(tagId)) {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd(tagId));
        } else {
            listener.onRewardVideoAdLoadError(new MMAdError(StandInAd.NO_AD_UNIT));
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
