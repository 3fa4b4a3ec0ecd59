/*
 * Stand-in for the Xiaomi ad SDK, not the real one (ad services are not rebuilt here): the part
 * that its stand-in ads share. A load fails for a blank ad unit id and succeeds for any other; a
 * shown ad is one solid-colour placeholder View, which a tap or destroy() removes.
 */
package com.xiaomi.ad.mediation;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class StandInAd {
    public static final String TAG = "XiaomiAdStandIn";
    /** The error code of a load for a blank ad unit id. */
    public static final int NO_AD_UNIT = 404;

    /** Logs the load of unitId and tells whether it brings an ad. */
    public static boolean load(String unitId) {
        Log.i(TAG, "load " + unitId);
        return unitId != null && !unitId.trim().isEmpty();
    }

    private final String unitId;
    private View view;

    public StandInAd(String unitId) {
        this.unitId = unitId;
    }

    /** Adds the placeholder to parent; a tap removes it and then runs onClose. */
    public void show(ViewGroup parent, int color, int width, int height, Runnable onClose) {
        Log.i(TAG, "show " + unitId);
        view = new View(parent.getContext());
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> {
            destroy();
            onClose.run();
        });
        parent.addView(view, new ViewGroup.LayoutParams(width, height));
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
