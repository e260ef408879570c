/*
 * Wraps an AudioApi that is passed in through the constructor.
 */
package com.ixnevio.voicetyping.voicetexttranslator.repositories

import com.ixnevio.voicetyping.voicetexttranslator.retrofit.AudioApi

class AudioRepository(private val audioApi: AudioApi) {
}
