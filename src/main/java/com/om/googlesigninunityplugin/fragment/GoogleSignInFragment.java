/*
 * Runs Google Sign-In or sign-out for a Unity game from a fragment with no visible UI, and reports
 * each outcome to a Unity GameObject through UnitySendMessage. getFragment creates the fragment
 * with the plugin and a login/logout flag, and onCreateView builds the sign-in client, then either
 * launches the sign-in activity or signs out. A sign-in result comes back through onActivityResult
 * to handleSignInResult, which builds a JSON string and sends it to LoginCallback, while signOut
 * sends its outcome to LogoutCallback. mGoogleSignInClient is created in onCreateView, so both
 * flows depend on that method having run first.
 */
package com.om.googlesigninunityplugin.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.om.googlesigninunityplugin.GooglePlugIn;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public class GoogleSignInFragment extends Fragment
{

    private static final String TAG = "GoogleSignInFragment";
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to pick out
     * the sign-in result.
     */
    private static final int RC_SIGN_IN = 100;
    private GooglePlugIn mGooglePlugIn;
    /**
     * Read only when mGooglePlugIn is set, so only an instance made by getFragment acts on it.
     */
    private boolean isForLogin;
    GoogleSignInClient mGoogleSignInClient;

    public static GoogleSignInFragment getFragment(GooglePlugIn googlePlugIn,
                                                   boolean isForLogin)
    {

        GoogleSignInFragment fragment = new GoogleSignInFragment();
        fragment.mGooglePlugIn = googlePlugIn;
        fragment.isForLogin = isForLogin;
        Bundle arguments = new Bundle();
        // The GameObject name is stored in the arguments Bundle under the TAG key so a
        // system-recreated fragment can rebuild the plugin, because the plugin and flag fields are
        // not kept across recreation.
        arguments.putString(TAG, googlePlugIn.getUnityGameObject());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState)
    {

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        // When the view is first created, this either launches sign-in or signs out at once,
        // depending on isForLogin.
        Intent signInIntent = null;
        // A null plugin means the system recreated this instance rather than getFragment creating
        // it, so the plugin is rebuilt from the arguments and neither sign-in nor sign-out is
        // started again.
        if (mGooglePlugIn == null) {
            // Rebuilt by the system with its activity: this was already done.
            mGooglePlugIn = new GooglePlugIn(getArguments().getString(TAG));
        } else if (isForLogin) {
            signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            signOut();
        }
        // An empty FrameLayout is returned because the fragment only drives the sign-in flow and
        // shows nothing.
        return new FrameLayout(getActivity());
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Check for existing Google Sign In account, if the user is already signed in
        GoogleSignIn.getLastSignedInAccount(getActivity());
    }

    public void signIn()
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored here.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask)
    {
        try {
            // Passing ApiException.class makes a failed sign-in throw ApiException, which moves
            // control to the catch block.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            Log.e(TAG, "Name:" + account.getDisplayName());
            Log.e(TAG, "Email:" + account.getEmail());
            Log.e(TAG, "Id:" + account.getId());
            Log.e(TAG, "Photo Uri:" + account.getPhotoUrl());
            // Values are concatenated as they are, so a null field appears as quoted text, for
            // example "givenName":"null". The object is left open here and is closed only when
            // grantedScopes is appended below.
            String json = "{\"id\":\"" + account.getId() +
                    "\"" + ",\"status\":" + "" + "true" +
                    ",\"event_name\":" + "\"g_signup\"" + ",\"email\":\"" + account.getEmail() +
                    "\",\"displayName\":\"" + account.getDisplayName() +
                    "\",\"givenName\":\"" + account.getGivenName() +
                    "\",\"familyName\":\"" + account.getFamilyName() +
                    "\",\"photoUrl\":\"" + account.getPhotoUrl() +
                    "\",\"error\":\"" + null +
                    "\",\"obfuscatedIdentifier\":\"" + "" +
                    "\",\"expirationTime\":" + 0;
            //  Add the data of Granted Scopes  ...
            String scopesResult = "";
            // Each scope URI is quoted and followed by a comma, so two scopes a and b produce
            // "a","b", before the last comma is trimmed.
            for (Scope sc : account.getGrantedScopes()) {
                scopesResult += "\"" + sc.getScopeUri() + "\",";
            }
            //  Remove the last comma ",".
            scopesResult = scopesResult.substring(0, scopesResult.length() - 1);
            // This closes the object. After trimming, scopes a and b give
            // "grantedScopes":["a","b"]}.
            json += ",\"grantedScopes\":" + "[" + scopesResult + "]" + "}";

            Log.e(TAG, json);
            UnityPlayer.UnitySendMessage(
                    mGooglePlugIn.getUnityGameObject(),
                    "LoginCallback",
                    json);
            return;
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            Log.w(TAG, "signInResult:failed message=" + e.getLocalizedMessage());
            // On failure only the status flag and the numeric status code are sent, and the code
            // is not quoted.
            String json = "{\"status\":false,\"error\":" + e.getStatusCode() + "}";
            UnityPlayer.UnitySendMessage(
                    mGooglePlugIn.getUnityGameObject(),
                    "LoginCallback",
                    json);
            return;
        }
    }

    public static void printMap(Map<String, String> mp)
    {
        String json = "";

        for (String key : mp.keySet()) {
            json += "\"" + key + "\"" + " = \"" + mp.get(key) + "\"";
        }

    }

    /**
     * Depends on mGoogleSignInClient from onCreateView, and the listener is tied to the hosting
     * activity.
     */
    private void signOut()
    {
        // Log out from the Google account and report the result to Unity
        mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>()
        {
            @Override
            public void onComplete(@NonNull Task<Void> task)
            {
                // The error field is the exception's string form without quotes, or null on
                // success, giving {"status":true,"error":null}.
                String json = "{\"status\":" + task.isSuccessful() +
                        ",\"error\":" + task.getException() + "}";
                UnityPlayer.UnitySendMessage(
                        mGooglePlugIn.getUnityGameObject(),
                        "LogoutCallback",
                        json);
            }
        });

    }
}
