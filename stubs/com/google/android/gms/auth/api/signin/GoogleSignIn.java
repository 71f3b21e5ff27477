// Stand-in for Google Sign-In, a service of Google Play services: reads the account chooser's
// answer and remembers the account until sign-out.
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
    static GoogleSignInAccount sLastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options)
    {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context)
    {
        return sLastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
    {
        if (data == null || !data.hasExtra("id")) {
            // 12501: sign-in cancelled.
            return new Task<>(null, new ApiException(data == null ? 12501 : data.getIntExtra("statusCode", 12501)));
        }
        sLastAccount = new GoogleSignInAccount(data, sRequestedScopes);
        return new Task<>(sLastAccount, null);
    }
}
