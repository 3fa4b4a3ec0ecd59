/*
 * Wraps the Xiaomi ad mediation SDK in a process-wide singleton that loads and shows banner,
 * interstitial, scene-interstitial and reward-video ads. Public entry points hop onto the
 * activity's UI thread, a load method builds fresh SDK objects and a config, and a shared listener
 * field receives the loaded ad and shows it at once. All ad state lives in instance fields shared
 * across calls, so a newer load overwrites the result of an earlier one. The reward path keeps one
 * video ready: after a video completes it reports onReward to Unity through PolyProxy and preloads
 * the next video without showing it.
 */
package com.belvilin.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvilin.ads.unity.PolyProxy;
import com.jxhy.kdkz.R;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.List;

public class WLSDKManager {
    private MMAdBanner mAdBanner;
    private MMAdInterstitial mInterstitialAd, mHorInterstitialAd;//全屏插屏广告
    private MMAdRewardVideo mAdRewardVideo, mAdHorRewardVideo;//激励视频广告
    /**
     * Last load failure from any of the three ad listeners, overwritten by each new failure; -100
     * marks a load callback that delivered no ad.
     */
    private MMAdError mAdError;
    private static final String TAG = "wlsdk";
    /**
     * Set by mInsertAdListener and shown immediately; the next successful interstitial load
     * replaces it.
     */
    private MMInterstitialAd mMMInterstitialAd;
    /**
     * A ready reward video; non-null means the public showRewardAd can play it without loading. It
     * is cleared in onAdShown so a shown video is never replayed, and refilled by
     * mReloadRewardVideoAdListener.
     */
    private MMRewardVideoAd mMMRewardVideoAd;
    private MMBannerAd mBannerAd;
    /**
     * Inner container taken from the inflated banner layout, which the SDK renders into; the
     * caller's container receives the whole inflated view.
     */
    private ViewGroup mContainer;
    private InterstitialAd mInterstitialFullAd;//场景插屏广告
    /**
     * Activity saved by the reward loaders and by the public showRewardAd; showRewardAd shows the
     * video on it and onAdVideoComplete preloads with it, so it always holds the activity of the
     * most recent reward call.
     */
    private Activity mActivity;

    private WLSDKManager() {
    }

    /**
     * Created eagerly when the class loads, so instance() always returns the same object without
     * any locking.
     */
    private static WLSDKManager sManager = new WLSDKManager();

    public static WLSDKManager instance() {
        return sManager;
    }

    /**
     * runOnUiThread runs the load at once when already on the UI thread and posts it otherwise,
     * because inflating and adding views must happen on the UI thread.
     */
    public void showBanner(final Activity activity, final ViewGroup container, final String bannerAdId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(activity, container, bannerAdId);
            }
        });
    }

    /**
     * Each call inflates a new banner layout and appends it to container rather than replacing an
     * earlier one; the ad unit comes from AD_BANNER_TAG_ID, and bannerAdId is not read.
     */
    public void loadBannerAd(Activity activity, ViewGroup container, String bannerAdId) {

        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_banner_ad, null);
        mContainer = view.findViewById(R.id.view_ad_container);
        mAdBanner = new MMAdBanner(activity, Constants.AD_BANNER_TAG_ID);
        mAdBanner.onCreate();
        mContainer.removeAllViews();

        container.addView(view);
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Requests a 640x320 creative drawn into a 600x90 view slot inside mContainer on this
        // activity.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(activity);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first ad of a non-empty list is shown; a null or empty list and load
                // errors all end with no banner and nothing reported.
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    showBannerAd();
                }
            }
        });
    }

    private void showBannerAd() {
        // Reached only from onBannerAdLoaded after mBannerAd has been set, so it is non-null here.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdDismissed() {
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
            }
        });
    }

    /**
     * Types 1 and 2 run the same load, since the layout is chosen from the current orientation
     * inside loadInteractionAd; any other value does nothing.
     */
    public void showInterstitialAd(final Activity activity, final ViewGroup container, final String unitId, final int InterstitialType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (InterstitialType) {
                    case 1:
                        loadInteractionAd(unitId, container, activity, 1);

                        break;
                    case 2:
                        loadInteractionAd(unitId, container, activity, 2);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Creates two interstitial objects on the Application context, both for INTERSTITIAL_POS_ID,
     * and loads only the one that matches the current orientation; unitId, container and
     * InterstitialType are not read.
     */
    public void loadInteractionAd(String unitId, ViewGroup container, Activity activity, int InterstitialType) {

        mHorInterstitialAd = new MMAdInterstitial(activity.getApplication(), Constants.INTERSTITIAL_POS_ID);
        mInterstitialAd = new MMAdInterstitial(activity.getApplication(), Constants.INTERSTITIAL_POS_ID);

        mHorInterstitialAd.onCreate();
        mInterstitialAd.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Asks for a 1080x1920 portrait creative in a 450x300 view; setInsertActivity ties the
        // display to this activity.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(activity);

        // Only landscape selects mHorInterstitialAd; portrait, square and undefined orientations
        // all use mInterstitialAd.
        boolean isHorizontal = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (isHorizontal) {
            mHorInterstitialAd.load(adConfig, mInsertAdListener);
        } else {
            mInterstitialAd.load(adConfig, mInsertAdListener);
        }
    }

    private MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {
        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> list) {
            // A null or empty list counts as failure and records -100; otherwise the first ad is
            // stored and shown at once.
            if (list != null && list.size() > 0) {
                mMMInterstitialAd = list.get(0);
                showInterstitialAd();
            } else {
                mAdError = new MMAdError(-100);
            }
        }

        @Override
        public void onInsertAdLoadError(MMAdError mmAdError) {
            mAdError = mmAdError;
        }
    };

    private void showInterstitialAd() {
        // After dismissal the destroyed ad stays in mMMInterstitialAd until the next successful
        // load replaces it.
        mMMInterstitialAd.show(new MMInterstitialAd.AdInsertActionListener() {
            @Override
            public void onAdDismissed() {
                if (mMMInterstitialAd != null) {
                    mMMInterstitialAd.onDestroy();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
            }
        });
    }

    /**
     * If a preloaded video is held, it plays immediately; otherwise one is loaded and
     * mRewardVideoAdListener shows it on arrival, so both branches end in a shown video unless
     * loading fails. unitId is not read.
     */
    public void showRewardAd(final Activity activity, final String unitId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMMRewardVideoAd != null) {
                    mActivity = activity;
                    showRewardAd();
                } else {
                    loadRewardAd(unitId, activity);
                }
            }
        });
    }

    /**
     * Builds portrait and landscape reward objects from the two reward-video IDs, stores the
     * activity for the later show, and loads the orientation-matching one with the show-on-load
     * listener; unitId is not read.
     */
    public void loadRewardAd(String unitId, Activity activity) {

        mAdRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_TAG_ID);
        mAdHorRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID);
        mAdRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();

        this.mActivity = activity;

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // rewardCount, rewardName and userId only describe the reward to the SDK; the game's
        // reward is triggered from onAdVideoComplete, not onAdReward.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(activity);

        boolean isHorizontal = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (isHorizontal) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
        } else {
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }

    /**
     * Same setup as loadRewardAd except for the listener: mReloadRewardVideoAdListener stores the
     * video without showing it, so the next showRewardAd call plays it at once.
     */
    public void ReloadRewardAd(String unitId, Activity activity) {

        mAdRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_TAG_ID);
        mAdHorRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID);
        mAdRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();

        this.mActivity = activity;

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(activity);

        boolean isHorizontal = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (isHorizontal) {
            mAdHorRewardVideo.load(adConfig, mReloadRewardVideoAdListener);
        } else {
            mAdRewardVideo.load(adConfig, mReloadRewardVideoAdListener);
        }
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener
            = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            mAdError = mmAdError;
        }

        // Showing on load is what the public showRewardAd relies on when no video was preloaded.
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                mMMRewardVideoAd = mmRewardVideoAd;
                showRewardAd();
            } else {
                mAdError = new MMAdError(-100);
            }
        }
    };

    // Preloads the next reward video without showing it
    private MMAdRewardVideo.RewardVideoAdListener mReloadRewardVideoAdListener
            = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            mAdError = mmAdError;
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                mMMRewardVideoAd = mmRewardVideoAd;
            } else {
                mAdError = new MMAdError(-100);
            }
        }
    };

    /**
     * Needs mMMRewardVideoAd and mActivity set; callers ensure this either by checking the field
     * for null or by calling it only from a successful load.
     */
    private void showRewardAd() {
        mMMRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // Clearing on show makes the next public call load instead of replaying; if the
                // preload started at completion succeeds, the field is filled again.
                mMMRewardVideoAd = null;
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.d(TAG, "onAdError: " + mmAdError);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            }

            // Only a completed video reports onReward to Unity; a skipped or closed video reports
            // nothing. The reload then preloads with the activity saved by the last reward call.
            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                //播放完成 回调
                PolyProxy.callbackUnity("onReward", "", "");

                ReloadRewardAd(Constants.AD_REWARD_VIDEO_TAG_ID, mActivity);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            }
        });
        // Shows on the stored activity, which the public call or the load set to the caller's.
        mMMRewardVideoAd.showAd(mActivity);
    }

    /**
     * Loads and immediately shows a scene interstitial through the SDK's InterstitialAd class,
     * using SDK_AD_INTERSTITIAL_VIEDO_ID; unitId is not read.
     */
    public void fullRewardAd(final Activity activity, final String unitId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadFullRewardAd(unitId, activity);
            }
        });
    }

    private void loadFullRewardAd(String unitId, Activity activity) {

        // Each call replaces mInterstitialFullAd, and the load listener shows the object that this
        // call loads.
        final InterstitialAd interstitialAd = new InterstitialAd();
        mInterstitialFullAd = interstitialAd;
        mInterstitialFullAd.loadAd(Constants.SDK_AD_INTERSTITIAL_VIEDO_ID, new InterstitialAd.InterstitialAdLoadListener() {

            @Override
            public void onAdLoadSuccess() {
                interstitialAd.show(activity, new InterstitialAd.InterstitialAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoEnd() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onRenderFail(int code, String msg){
                        Log.d(TAG, "onRenderFail: " + msg);
                    }

                    @Override
                    public void onAdClick() {

                    }
                });
            }

            // Load failures are only logged; nothing is reported to the caller or to Unity.
            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.e(TAG, "onAdLoadFailed errorMsg=" + errorMsg);
            }
        });
    }
}
