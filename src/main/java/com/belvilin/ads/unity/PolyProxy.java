/*
 * The plug-in's bridge back to Unity: WLSDKManager reports ad events through callbackUnity, which
 * hands them to the game's receiving object as a UnitySendMessage call.
 */
package com.belvilin.ads.unity;

import com.unity3d.player.UnityPlayer;

public class PolyProxy {
    /**
     * Name of the game object in the Unity scene whose scripts receive the plug-in's callbacks.
     */
    private static final String UNITY_OBJECT = "PolyProxy";
    private static final String SEPARATOR = "|";

    /**
     * Calls method on the receiving object with the two arguments joined into one message.
     */
    public static void callbackUnity(String method, String arg1, String arg2) {
        UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, arg1 + SEPARATOR + arg2);
    }
}
