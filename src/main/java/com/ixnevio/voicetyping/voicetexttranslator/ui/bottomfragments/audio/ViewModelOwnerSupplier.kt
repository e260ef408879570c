/*
 * Turns a producer typed as Any into a supplier of ViewModelStoreOwner.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException if the produced object is not a ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
