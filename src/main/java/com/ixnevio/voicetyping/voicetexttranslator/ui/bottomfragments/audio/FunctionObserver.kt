/*
 * Adapts a one-argument lambda into a LiveData Observer by forwarding each onChanged value to it,
 * and exposes that lambda as the function delegate that equals and hashCode rely on.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a plain function as a LiveData observer; equality follows the wrapped function
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that also implements FunctionAdapter can match, not only this class, as
        // long as it wraps the same function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
