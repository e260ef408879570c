/*
 * Decaying-cosine easing: time 0 gives 0, and with amplitude 0.2 and frequency 20, time 1 gives
 * about 0.997.
 */
package com.ixnevio.voicetyping.voicetexttranslator.animation

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

class Bounce(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float =
        (-1 * exp(-time / amplitude) * cos(frequency * time) + 1).toFloat()
}
