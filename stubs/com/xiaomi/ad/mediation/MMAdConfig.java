/*
 * Stand-in for the Xiaomi ad SDK, not the real one: the settings of one ad request. The stand-in
 * ads show a banner in the banner container and an interstitial on the insert activity.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private ViewGroup bannerContainer;
    private Activity insertActivity;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    /** The stand-in banner needs only its container. */
    public void setBannerActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public Activity getInsertActivity() {
        return insertActivity;
    }

    /** The stand-in reward video shows on the activity handed to showAd. */
    public void setRewardVideoActivity(Activity activity) {
    }
}
