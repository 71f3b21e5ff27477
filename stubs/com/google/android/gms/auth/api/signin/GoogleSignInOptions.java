// Stand-in for Google Sign-In's GoogleSignInOptions: the scopes asked for, in order.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions
{
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(Arrays.asList(new Scope("openid"), new Scope("profile")));

    final List<Scope> mScopes;

    private GoogleSignInOptions(List<Scope> scopes)
    {
        mScopes = scopes;
    }

    public static final class Builder
    {
        private final List<Scope> mScopes;

        public Builder(GoogleSignInOptions options)
        {
            mScopes = new ArrayList<>(options.mScopes);
        }

        public Builder requestEmail()
        {
            // Repeated calls list email twice here; the real builder keeps scopes in a set.
            mScopes.add(new Scope("email"));
            return this;
        }

        public GoogleSignInOptions build()
        {
            return new GoogleSignInOptions(mScopes);
        }
    }
}
