/*
 * Stand-in for the Unity player, not the real one: the game engine that hosts this plug-in is not
 * on these machines, so UnitySendMessage only logs what the game's scripts would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
