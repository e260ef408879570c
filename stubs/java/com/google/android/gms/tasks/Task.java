// Stand-in for Google Play services Tasks (not served here): a completed task whose listeners are posted to the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Always complete; the Activity overload ignores its activity, whereas the real one drops the
 * listener when that activity stops.
 */
public class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public TResult getResult() {
    if (exception != null) throw new RuntimeException(exception);
    return result;
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    if (exception == null) post(() -> listener.onSuccess(result));
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) post(() -> listener.onFailure(exception));
    return this;
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    post(() -> listener.onComplete(this));
    return this;
  }

  public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
    return addOnCompleteListener(listener);
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
