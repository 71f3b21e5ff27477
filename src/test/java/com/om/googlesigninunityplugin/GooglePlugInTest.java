/*
 * Robolectric tests that drive GooglePlugIn against the stubbed Google Sign-In and UnityPlayer.
 * Each test points UnityPlayer.currentActivity at its own activity, calls login or logout, and
 * idles the main looper so the fragment transaction runs. Some tests then feed an activity result
 * back. Each compares the Unity messages logged under the tag Unity with the expected callback
 * text.
 */
package com.om.googlesigninunityplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlugInTest
{
    /**
     * Built when the test instance is created, and JUnit makes one instance per test method, so
     * each test gets its own started activity.
     */
    private final ActivityController<Activity> mController = Robolectric.buildActivity(Activity.class).setup();
    private final Activity mActivity = mController.get();
    private final GooglePlugIn mGooglePlugIn = new GooglePlugIn("Player");

    /**
     * Static and package-private so UnityExample can reuse it; the stubbed GoogleSignInAccount
     * reads these extras back, and the id extra is what makes getSignedInAccountFromIntent
     * succeed.
     */
    static Intent account()
    {
        return new Intent().putExtra("id", "42").putExtra("email", "ann@x.org")
                .putExtra("displayName", "Ann Lee").putExtra("givenName", "Ann")
                .putExtra("familyName", "Lee").putExtra("photoUrl", "http://x.org/a.png");
    }

    @Before
    public void setUp()
    {
        UnityPlayer.currentActivity = mActivity;
    }

    private Intent login()
    {
        mGooglePlugIn.login();
        // The fragment transaction is only committed once the looper runs, and only then does the
        // fragment start the chooser activity.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mActivity).getNextStartedActivityForResult().intent;
    }

    private String sent()
    {
        String messages = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages += item.msg + "\n";
        }
        return messages;
    }

    @Test
    public void signInSendsTheAccount()
    {
        shadowOf(mActivity).receiveResult(login(), Activity.RESULT_OK, account());

        // The grantedScopes list matches the stub's DEFAULT_SIGN_IN scopes followed by email.
        assertEquals("Player.LoginCallback: {\"id\":\"42\",\"status\":true,\"event_name\":\"g_signup\","
                + "\"email\":\"ann@x.org\",\"displayName\":\"Ann Lee\",\"givenName\":\"Ann\","
                + "\"familyName\":\"Lee\",\"photoUrl\":\"http://x.org/a.png\",\"error\":\"null\","
                + "\"obfuscatedIdentifier\":\"\",\"expirationTime\":0,"
                + "\"grantedScopes\":[\"openid\",\"profile\",\"email\"]}\n", sent());
    }

    @Test
    public void cancelledSignInSendsTheStatusCodeAfterTheActivityIsRecreated()
    {
        Intent request = login();
        // Recreating the activity checks that the restored fragment still handles the result; null
        // data makes the stub fail with status 12501.
        shadowOf(mController.recreate().get()).receiveResult(request, Activity.RESULT_CANCELED, null);

        assertEquals("Player.LoginCallback: {\"status\":false,\"error\":12501}\n", sent());
    }

    @Test
    public void resultForAnotherRequestCodeSendsNothing()
    {
        login();
        // Calls the fragment directly with request code 7, which the test expects the fragment to
        // ignore.
        mActivity.getFragmentManager().findFragmentByTag("GooglePlugIn").onActivityResult(7, Activity.RESULT_OK, account());

        assertEquals("", sent());
    }

    @Test
    public void signOutSendsLogoutCallback()
    {
        mGooglePlugIn.logout();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Player.LogoutCallback: {\"status\":true,\"error\":null}\n", sent());
    }
}
