/*
 * Drives WLSDKManager through its public calls on a Robolectric activity whose content view is a
 * FrameLayout container, then checks two things: what the StandInAd and "Unity" log tags record,
 * in order, and how many views the container and android.R.id.content hold. Each test builds a
 * fresh activity in createGameActivity, but the manager is never reset. Tests that overwrite a
 * Constants id put the old value back, either in a finally block or straight after the call.
 */
package com.belvilin.ads;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jxhy.kdkz.R;
import com.xiaomi.ad.mediation.StandInAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Calls WLSDKManager as Unity does. Its one instance outlives each test, so a test that needs no
 * held reward video gets there through the public calls, and one that changes an id restores it.
 */
@RunWith(RobolectricTestRunner.class)
public class WLSDKManagerTest {
    /**
     * Read once when the class loads, so it keeps the original id after a test blanks
     * Constants.AD_REWARD_VIDEO_TAG_ID and can be used to restore it.
     */
    private static final String REWARD_ID = Constants.AD_REWARD_VIDEO_TAG_ID;
    /**
     * What the Unity log shows when the manager sends onReward with two empty arguments: PolyProxy
     * joins "" and "" with "|", and UnitySendMessage logs object, method and message as
     * "PolyProxy.onReward(|)".
     */
    private static final String ON_REWARD = "PolyProxy.onReward(|)";
    private final WLSDKManager manager = WLSDKManager.instance();
    private Activity activity;
    private FrameLayout container;
    private ViewGroup content;

    /**
     * Content's only child is the container, so a content count of 1 means nothing covers the
     * activity, and an ad placed over the activity makes it 2.
     */
    @Before
    public void createGameActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        content = activity.findViewById(android.R.id.content);
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerShowsInTheBannerLayoutAndATapClosesIt() {
        // Expects one layout added to the container, holding R.id.view_ad_container with the
        // 600-wide banner inside; a tap runs the banner's close listener, which removes it.
        manager.showBanner(activity, container, Constants.AD_BANNER_TAG_ID);

        assertEquals(1, container.getChildCount());
        ViewGroup adContainer = container.getChildAt(0).findViewById(R.id.view_ad_container);
        assertEquals(1, adContainer.getChildCount());
        assertEquals(600, adContainer.getChildAt(0).getLayoutParams().width);
        adContainer.getChildAt(0).performClick();
        assertEquals(0, adContainer.getChildCount());
    }

    @Test
    public void interstitialShowsOnTheActivityAndATapClosesIt() {
        // Type 1 puts one view over the activity as content's second child, and a tap on it
        // removes it again.
        manager.showInterstitialAd(activity, container, Constants.INTERSTITIAL_POS_ID, 1);

        assertEquals(2, content.getChildCount());
        content.getChildAt(1).performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void interstitialOfAnotherTypeDoesNothing() {
        // With type 3, no view is added and not even a load is logged.
        manager.showInterstitialAd(activity, container, Constants.INTERSTITIAL_POS_ID, 3);

        assertEquals(1, content.getChildCount());
        assertEquals(emptyList(), log(StandInAd.TAG));
    }

    /**
     * Plays the reward video that an earlier test may have left held, with both ids blank so that
     * the preload after it fails, whatever the orientation of the activity that it keeps.
     */
    private void playHeldRewardVideo() {
        String horizontalId = Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID;
        // Blanking both ids makes the preload that follows the play fail, since a blank id loads
        // nothing; clearing the log then leaves the test only its own entries.
        Constants.AD_REWARD_VIDEO_TAG_ID = Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID = "";
        manager.showRewardAd(activity, "");
        Constants.AD_REWARD_VIDEO_TAG_ID = REWARD_ID;
        Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID = horizontalId;
        ShadowLog.clear();
    }

    @Test
    public void rewardVideoLoadsPlaysSendsOnRewardToUnityAndPreloadsTheNext() {
        playHeldRewardVideo();

        manager.showRewardAd(activity, REWARD_ID);

        // Expected order: load for this play, show, then load again as the preload for the next
        // call.
        assertEquals(asList("load " + REWARD_ID, "show " + REWARD_ID, "load " + REWARD_ID), log(StandInAd.TAG));
        assertEquals(asList(ON_REWARD), log("Unity"));
    }

    @Test
    public void preloadedRewardVideoPlaysWithoutANewLoadOnTheRecreatedActivity() {
        // A preload alone logs one load and sends nothing to Unity.
        manager.ReloadRewardAd(REWARD_ID, activity);
        assertEquals(asList("load " + REWARD_ID), log(StandInAd.TAG));
        assertEquals(emptyList(), log("Unity"));
        ShadowLog.clear();
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();

        manager.showRewardAd(recreated, REWARD_ID);

        assertEquals(asList("show " + REWARD_ID, "load " + REWARD_ID), log(StandInAd.TAG));
        assertEquals(asList(ON_REWARD), log("Unity"));
        // The recreated activity never set a content view, so its single child is the video
        // placeholder, while the old activity stays uncovered.
        assertEquals(1, content.getChildCount());
        assertEquals(1, ((ViewGroup) recreated.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void sceneInterstitialShowsOnTheActivity() {
        manager.fullRewardAd(activity, Constants.SDK_AD_INTERSTITIAL_VIEDO_ID);

        // No load follows the show, so unlike the reward video this ad is not preloaded.
        assertEquals(asList("load " + Constants.SDK_AD_INTERSTITIAL_VIEDO_ID, "show " + Constants.SDK_AD_INTERSTITIAL_VIEDO_ID), log(StandInAd.TAG));
        assertEquals(2, content.getChildCount());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLoadsTheHorizontalRewardVideo() {
        String horizontalId = Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID;
        Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID = "horizontal";
        // The finally block restores the horizontal id even when an assertion fails, so later
        // tests still read the original.
        try {
            manager.loadRewardAd(REWARD_ID, activity);

            assertEquals(asList("load horizontal", "show horizontal", "load horizontal"), log(StandInAd.TAG));
        } finally {
            Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID = horizontalId;
        }
    }

    @Test
    public void blankRewardIdPlaysOnlyAVideoAlreadyHeld() {
        manager.ReloadRewardAd(REWARD_ID, activity);
        Constants.AD_REWARD_VIDEO_TAG_ID = "";
        try {
            // The first call plays the video preloaded under REWARD_ID, so Unity gets onReward
            // even though the id passed is blank.
            manager.showRewardAd(activity, "");
            assertEquals(asList(ON_REWARD), log("Unity"));
            ShadowLog.clear();

            // Nothing is held now, so the blank id is loaded (logged as "load " with nothing after
            // it), fails, and Unity hears nothing.
            manager.showRewardAd(activity, "");

            assertEquals(asList("load "), log(StandInAd.TAG));
            assertEquals(emptyList(), log("Unity"));
        } finally {
            Constants.AD_REWARD_VIDEO_TAG_ID = REWARD_ID;
        }
    }
}
