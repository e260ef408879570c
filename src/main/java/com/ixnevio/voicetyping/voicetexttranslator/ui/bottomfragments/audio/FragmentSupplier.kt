/*
 * Wraps one Fragment as a function that returns that same instance on every call.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.audio

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
