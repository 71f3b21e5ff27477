// Stand-in for Google Play services' Task: always complete, with a result or an exception.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult>
{
    private final TResult mResult;
    private final Exception mException;

    public Task(TResult result, Exception exception)
    {
        mResult = result;
        mException = exception;
    }

    public boolean isSuccessful()
    {
        return mException == null;
    }

    public Exception getException()
    {
        return mException;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X
    {
        if (exceptionType.isInstance(mException)) {
            throw exceptionType.cast(mException);
        }
        return mResult;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener)
    {
        // Runs the listener at once; the real Task posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
