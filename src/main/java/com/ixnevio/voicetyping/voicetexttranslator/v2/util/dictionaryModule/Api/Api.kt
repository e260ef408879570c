/*
 * Holds one ApiInterface implementation that Retrofit builds from GlobalModule's instance the
 * first time instance is read; later reads reuse it.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.Api

import com.ixnevio.voicetyping.voicetexttranslator.di.GlobalModule
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces.ApiInterface

object Api {
    val instance: ApiInterface by lazy { GlobalModule.provideRetrofitInstance().create(ApiInterface::class.java) }
}
