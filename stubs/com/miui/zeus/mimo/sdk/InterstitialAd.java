/*
 * Stand-in for the Xiaomi ad SDK, not the real one: the scene interstitial, loaded by ad unit id and
 * shown as an orange placeholder over the whole activity.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAd;

public class InterstitialAd {
    private StandInAd ad;

    public void loadAd(String unitId, InterstitialAdLoadListener listener) {
        if (StandInAd.load(unitId)) {
            ad = new StandInAd(unitId);
            listener.onAdLoadSuccess();
        } else {
            listener.onAdLoadFailed(StandInAd.NO_AD_UNIT, "blank ad unit id");
        }
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        ad.show(activity.findViewById(android.R.id.content), 0xFFFF8800,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, listener::onAdClosed);
        listener.onAdShow();
    }

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();

        void onAdClosed();

        void onRenderFail(int code, String msg);

        void onAdClick();
    }
}
