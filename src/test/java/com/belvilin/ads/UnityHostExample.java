package com.belvilin.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part under Robolectric as the Android host. It creates the game's
 * activity with a container view and calls WLSDKManager as the game does, printing the stand-ins'
 * log, what Unity receives and, after each call, what the activity shows. Run it with
 * mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playUnitysPart() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewGroup content = activity.findViewById(android.R.id.content);
        WLSDKManager manager = WLSDKManager.instance();

        System.out.println("== showBanner: the container holds");
        manager.showBanner(activity, container, Constants.AD_BANNER_TAG_ID);
        print(container, "");
        System.out.println("== showInterstitialAd, type 1: the activity shows");
        manager.showInterstitialAd(activity, container, Constants.INTERSTITIAL_POS_ID, 1);
        print(content, "");
        System.out.println("== showRewardAd: the activity shows");
        manager.showRewardAd(activity, Constants.AD_REWARD_VIDEO_TAG_ID);
        print(content, "");
        System.out.println("== showRewardAd again, with the preloaded video: the activity shows");
        manager.showRewardAd(activity, Constants.AD_REWARD_VIDEO_TAG_ID);
        print(content, "");
        System.out.println("== fullRewardAd: the activity shows");
        manager.fullRewardAd(activity, Constants.SDK_AD_INTERSTITIAL_VIEDO_ID);
        print(content, "");
    }

    /** Prints the view and all it holds, a line a view: its class, id, size and colour. */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
        String colour = view.getBackground() instanceof ColorDrawable
                ? String.format(" #%08X", ((ColorDrawable) view.getBackground()).getColor()) : "";
        ViewGroup.LayoutParams size = view.getLayoutParams();
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + size.width + "x" + size.height + colour);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
