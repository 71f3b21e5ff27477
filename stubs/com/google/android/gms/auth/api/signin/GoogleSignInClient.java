// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent opens the account chooser.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient
{
    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(GoogleSignInOptions options)
    {
        mOptions = options;
    }

    public Intent getSignInIntent()
    {
        GoogleSignIn.sRequestedScopes = mOptions.mScopes;
        return new Intent("com.google.android.gms.auth.api.signin.CHOOSE_ACCOUNT");
    }

    public Task<Void> signOut()
    {
        // Signs nothing out here, unlike the real client.
        return new Task<>(null, null);
    }
}
