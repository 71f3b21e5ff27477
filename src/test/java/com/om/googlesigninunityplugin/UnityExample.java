/*
 * Runs one login and then one logout against the stubs, streaming Robolectric's log to standard
 * output so the messages Unity would receive can be read in the console. It asserts nothing.
 */
package com.om.googlesigninunityplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
    @Test
    public void run()
    {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        GooglePlugIn googlePlugIn = new GooglePlugIn("GoogleSignInManager");

        googlePlugIn.login();
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the chooser request with the shared sample account as a successful result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, GooglePlugInTest.account());
        googlePlugIn.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
