// Stand-in for Google Play services' Scope: an OAuth scope by its URI.
package com.google.android.gms.common.api;

public class Scope
{
    private final String mScopeUri;

    public Scope(String scopeUri)
    {
        mScopeUri = scopeUri;
    }

    public String getScopeUri()
    {
        return mScopeUri;
    }
}
