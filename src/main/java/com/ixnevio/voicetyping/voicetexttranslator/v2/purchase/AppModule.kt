package com.ixnevio.voicetyping.voicetexttranslator.v2.purchase

import com.example.softkeyboard.v2_9.viewmodel.MainActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {
    /**
     * Every get() is resolved by Koin on first request, so a missing dependency fails then, not at
     * startup.
     */
    val getModule = module {
        // Register BillingRepository as a single instance
        single { BillingRepository(get()) }

        // Register BillingViewModel as a ViewModel
        viewModel { BillingViewModel(get()) }

        viewModel { MainActivityViewModel(get()) }

    }
}
