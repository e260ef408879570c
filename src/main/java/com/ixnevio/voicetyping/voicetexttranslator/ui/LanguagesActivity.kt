/*
 * Runs the language picker screen: it shows a searchable language list, previews the tapped
 * language with its flag and name, saves the choice and then moves on. onCreate wires everything
 * up. It shows the stored language name, or English when none is stored, and reads the
 * isFromSplash extra. It creates the adapter before observing the view model and before asking it
 * to load, so emitted lists have an adapter to go into. Tapping a row only changes the preview.
 * The set button saves the adapter's selection on a background coroutine, then switches to the
 * main thread to navigate. isFromSplash picks the next screen and decides whether back is ignored.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.adapters.LanguagesAdapter
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAdHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeLanguagesId
import com.ixnevio.voicetyping.voicetexttranslator.config.getRemoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityLanguagesBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.LanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.LanguagesViewModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.ixnevio.voicetyping.voicetexttranslator.utils.delayClickable
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class LanguagesActivity : Hilt_LanguagesActivity() {


    @Inject
    lateinit var prefs: PrefStore
    /**
     * Finishes this screen on both branches, so it does not stay on the back stack. Onboarding is
     * chosen only when the screen came from splash and the user is not subscribed; for example,
     * isFromSplash false sends even an unsubscribed user to Home.
     */
    fun gotoNextActivity() {
        if (isFromSplash && !isSubscribed()) {
            Log.d("isFromSplash", "gotoNextActivity:iffffff$isFromSplash ")
            startActivity(
                Intent(
                    this, OnboardingActivity::class.java
                )
            )
            finish()
        } else {
            Log.d("isFromSplash", "gotoNextActivity:else$isFromSplash ")

            startActivity(
                Intent(
                    this, HomeActivity::class.java
                )

            )
            finish()
        }
    }

    /**
     * Only updates the header preview. The saved choice is read later from the adapter's selected
     * fields. If getLanguageFlag returns null for the nativeName, the previous flag image stays.
     */
    private fun handleLanguageSelection(language: LanguageModel) {
        this.getLanguageFlag(language.nativeName)?.let { binding.ivFlag.setImageResource(it) }
        binding.tvLanguage.text = language.name
    }

    private fun initRecycler() {
        // The adapter must exist before the onFilterResult assignment in onCreate runs. Otherwise
        // the safe call there skips it and the no-results label never updates.
        adapter = LanguagesAdapter() { language ->
            handleLanguageSelection(language)
        }
        binding.rvLanguages.adapter = adapter
    }


    private val vm: LanguagesViewModel by viewModels()
    var adapter: LanguagesAdapter? = null
    var isFromSplash = false
    /**
     * Requests an ad only when online, not subscribed and the nativeLanguages config equals 1.
     * Otherwise it hides the container, and the callbacks set visibility from the load result.
     */
    private fun loadNativeAds() {
        if (isInternetConnected() && !isSubscribed() &&  getRemoteConfig().nativeLanguages.value == 1) {
            NativeAdHandler.loadAndShowNativeAd(
                activity = this@LanguagesActivity,
                adContainer = binding.nativeContainer,
                layoutResId = R.layout.native_ad_medium,
                shimmerLayoutResId = R.layout.shimmer_ad_medium,
                adId = binding.root.context.getNativeLanguagesId(),
                configValue = getRemoteConfig().nativeLanguages.value,
                onAdLoaded = {
                    binding.nativeContainer.isVisible = true
                    Log.d("loaded2", "Adloaded")
                }, onAdFailed = {
                    binding.nativeContainer.isVisible = false
                }
            )
        } else {
            binding.nativeContainer.isVisible = false
            Log.d("loaded2", "Ad not loaded")
            Log.d("loaded2", getRemoteConfig().nativeLanguages.value.toString())
        }
    }

    private fun setObserver() {
        // The LiveData observer is tied to this activity's lifecycle, and each emitted list
        // replaces the adapter's contents.
        lifecycleScope.launch {
            vm.languages.also {
                it.observe(this@LanguagesActivity) {
                    adapter?.setList(it)
                }
            }

        }
    }

    /**
     * Lazy, so inflation happens on first access in onCreate, once layoutInflater is usable.
     */
    private val binding: ActivityLanguagesBinding by lazy {
        ActivityLanguagesBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)

        FirebaseEventLogger.logEvent("Language_Screen_View",mapOf("source" to this::class.java.simpleName))

        // Issued with no load or fail callbacks, so container visibility here is left to
        // NativeAdHandler.
        NativeAdHandler.loadAndShowNativeAd(
            activity = this@LanguagesActivity,
            adContainer = binding.nativeContainer,
            layoutResId = R.layout.native_ad_without_media,
            shimmerLayoutResId = R.layout.shimmer_ad_without_media,
            adId = getNativeLanguagesId(),
            configValue = getRemoteConfig().nativeLanguages.value
        )
        prefs.getSelectedLanguageName {
            // A null name means nothing has been saved yet, so English is shown; otherwise the
            // stored name drives both the label and the flag lookup.
            if(it == null)
            {
                binding.tvLanguage.text= "English"
                getLanguageFlag("English")?.let { binding.ivFlag.setImageResource(it) }

            }
            else
            {
                binding.tvLanguage.text= it
                getLanguageFlag(it)?.let { binding.ivFlag.setImageResource(it) }

            }
        }
        isFromSplash = intent.getBooleanExtra("isFromSplash", false)
        binding.ivSet.setOnClickListener { view ->
            view.delayClickable()
            lifecycleScope.launch(Dispatchers.Default) {
                // If the adapter or its selection is null, the fallbacks are the name "english"
                // and the code "en".
                val selectedLanguageName = adapter?.selectedLanguageName?: "english"
                val selectedLanguage = adapter?.selectedLanguage?: "en"
                // Both preference writes finish before navigation starts, so the next screen sees
                // the new values.
                prefs.setLanguageSelected(selectedLanguage)

                prefs.setLanguageNameSelected(selectedLanguageName)

                FirebaseEventLogger.logEvent("language_selected",mapOf("language_name" to selectedLanguageName))

                // startActivity and finish must run on the main thread, so the coroutine switches
                // back from Default.
                withContext(Dispatchers.Main)
                {
                    gotoNextActivity()
                }
            }

        }

        // Navigates with the same routing as the set button but saves nothing, so the stored
        // language stays unchanged.
        binding.toolbar.setNavigationOnClickListener {
            gotoNextActivity()
        }
        initRecycler()
        setObserver()
        // Called after the observer is attached, so the loaded list reaches the adapter.
        vm.loadLanguages(this@LanguagesActivity)
        binding.eTSearchLanguages.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filters on every text change; the adapter reports through onFilterResult, where
                // true shows the no-language label.
                adapter?.filter?.filter(s.toString())
            }
        })
        adapter?.onFilterResult = {
            binding.txvNoLanguageAvailable.visibility = if (it) VISIBLE else GONE
        }

        // Back is swallowed when coming from the splash screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While isFromSplash is true the callback stays enabled, so every back press is
                // consumed.
                if (this@LanguagesActivity.isFromSplash) {
                    return
                } else {
                    // Disabling the callback before re-dispatching lets the next handler or the
                    // default behaviour run instead of this callback again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        )
    }
}
