// Stand-in for Google Sign-In: reads the account chooser's answer and keeps no account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class GoogleSignIn
{
    static List<Scope> sRequestedScopes;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options)
    {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context)
    {
        // Always null in this stub, unlike Google Sign-In, which returns the last signed-in
        // account if any.
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
    {
        if (data == null || !data.hasExtra("id")) {
            // 12501: sign-in cancelled.
            return new Task<>(null, new ApiException(12501));
        }
        return new Task<>(new GoogleSignInAccount(data, sRequestedScopes), null);
    }
}
