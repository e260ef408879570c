/*
 * Koin module wiring the premium repository as one shared instance, plus view models whose
 * constructor arguments the container resolves.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.purchase

import android.content.Context
import com.example.softkeyboard.v2_9.viewmodel.LanguageListActivityViewModel
import com.example.softkeyboard.v2_9.viewmodel.MainActivityViewModel
import com.ixnevio.voicetyping.voicetexttranslator.subscription.RepositoryPremium
import com.ixnevio.voicetyping.voicetexttranslator.subscription.ViewModelPremium
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {
    val getModule = module {
        // Register BillingRepository as a single instance
        single { RepositoryPremium(get()) }

        // Register BillingViewModel as a ViewModel
        viewModel { ViewModelPremium(get()) }

        viewModel { MainActivityViewModel(get()) }

        // Creates a new instance on each request; callers must pass the Context as a parameter,
        // since the container does not resolve it here.
        factory { (context: Context) -> LanguageListActivityViewModel(context) }

    }
}
