// Stand-in for the Unity engine's UnityPlayer: logs each message that Unity would deliver.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
    private static final String TAG = "Unity";
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.i(TAG, gameObject + "." + method + ": " + message);
    }
}
