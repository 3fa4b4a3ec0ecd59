/*
 * Holds the fixed app, analytics-channel and ad-unit identifiers that WLSDKManager reads whenever
 * it builds banner, interstitial, scene-interstitial and reward-video ad objects.
 */
package com.belvilin.ads;

public class Constants {
    //脑洞小画家
    public static final String APP_NAME = "脑洞小画家";
    public static final String APP_TD_APPID = "YOUR_TD_APP_ID";
    public static final String APP_TD_CHANNEL = "xiaomi";
    public static final String APP_YM__APPKEY = "YOUR_UMENG_APP_KEY";
    public static final String APP_YM__CHANNEL = "xiaomi";
    public static final String APP_YM__PUSHSECRET = "";

    //小米广告
    public static final String SDK_AD_APPKEY = "YOUR_MI_APP_ID";
    /**
     * Read by WLSDKManager.loadFullRewardAd as the unit for the scene interstitial.
     */
    public static final String SDK_AD_INTERSTITIAL_VIEDO_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String SDK_AD_INTERSTITIAL_IMAGE_ID = "YOUR_INTERSTITIAL_AD_ID";


    public static final String SDK_APPID = "YOUR_MI_APP_ID";
    public static final String SDK_APPKEY = "YOUR_MI_APP_KEY";
    //Banner
    public static final String AD_BANNER_TAG_ID = "YOUR_BANNER_AD_ID";
    //激励视频
    public static String AD_REWARD_VIDEO_TAG_ID="YOUR_REWARD_VIDEO_AD_ID";
    /**
     * Unlike the other identifiers, these two reward-video fields are not final, so code can
     * reassign them at runtime; loadRewardAd and ReloadRewardAd read them each time they create ad
     * objects, so a change applies from the next load.
     */
    public static String AD_REWARD_VIDEO_HORIZONTAL_TAG_ID="YOUR_REWARD_VIDEO_AD_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String INTERSTITIAL_HORIZONTAL_POS_ID = "YOUR_INTERSTITIAL_AD_ID";

}
