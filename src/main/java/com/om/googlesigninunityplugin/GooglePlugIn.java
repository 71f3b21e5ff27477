/*
 * Starts Google sign-in or sign-out for Unity by adding a GoogleSignInFragment, built from this
 * object and a login flag, to UnityPlayer.currentActivity, which must be set first; results reach
 * the named game object.
 */
package com.om.googlesigninunityplugin;

import com.om.googlesigninunityplugin.fragment.GoogleSignInFragment;
import com.unity3d.player.UnityPlayer;

public class GooglePlugIn
{
    private static final String TAG = "GooglePlugIn";
    private final String mUnityGameObject;

    public GooglePlugIn(String unityGameObject)
    {
        mUnityGameObject = unityGameObject;
    }

    public String getUnityGameObject()
    {
        return mUnityGameObject;
    }

    public void login()
    {
        addFragment(true);
    }

    public void logout()
    {
        addFragment(false);
    }

    private void addFragment(boolean isForLogin)
    {
        UnityPlayer.currentActivity.getFragmentManager().beginTransaction()
                .add(GoogleSignInFragment.getFragment(this, isForLogin), TAG).commit();
    }
}
