// Stand-in for Google Sign-In's GoogleSignInAccount: the chooser's extras and the scopes asked for.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public class GoogleSignInAccount
{
    private final Intent mData;
    private final List<Scope> mGrantedScopes;

    GoogleSignInAccount(Intent data, List<Scope> grantedScopes)
    {
        mData = data;
        mGrantedScopes = grantedScopes;
    }

    public String getId()
    {
        return mData.getStringExtra("id");
    }

    public String getEmail()
    {
        return mData.getStringExtra("email");
    }

    public String getDisplayName()
    {
        return mData.getStringExtra("displayName");
    }

    public String getGivenName()
    {
        return mData.getStringExtra("givenName");
    }

    public String getFamilyName()
    {
        return mData.getStringExtra("familyName");
    }

    /**
     * Returns a String here; Google Sign-In's getPhotoUrl returns a Uri.
     */
    public String getPhotoUrl()
    {
        return mData.getStringExtra("photoUrl");
    }

    public List<Scope> getGrantedScopes()
    {
        return mGrantedScopes;
    }
}
