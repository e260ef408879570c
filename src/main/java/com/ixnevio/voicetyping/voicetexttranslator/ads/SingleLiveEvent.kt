/*
 * A LiveData that hands each set value to an observer once. setValue raises a pending flag, and
 * the wrapped observer clears that flag atomically before delivering, so a value is not
 * redelivered when an observer is re-registered.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {

        if (hasActiveObservers()) {
            Log.w(
                TAG, "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Only pass on values that were set since the last delivery
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Sends a null event that observers still receive once.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
