/*
 * Defines a Koin module whose viewModel factory builds MainActivityViewModel from a Context
 * supplied as a parameter when the view model is requested.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.di

import android.content.Context
import com.example.softkeyboard.v2_9.viewmodel.MainActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myModule = module {
    viewModel { (context: Context) ->
        MainActivityViewModel(context)
    }

}
