/*
 * Base for the app's screens. In onCreate it applies the locale from the companion language code,
 * hides the system bars and sends every back press to backPressed. It gives subclasses two
 * helpers: one wires a language picker bar, and one loads a collapsible banner whose pause, resume
 * and destroy calls are forwarded here. The picker keeps three places in step: the GlobalObjects
 * positions, the static fields of LanguageBottomSheet and the LiveData of VoiceViewModel.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.CollapsibleBannerAd
import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.SingleLiveEvent
import com.ixnevio.voicetyping.voicetexttranslator.databinding.SpinnerLayoutBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.DownloadLanguageModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.LanguageBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.getLanguageFlag
import com.ixnevio.voicetyping.voicetexttranslator.utils.hideSystemUI
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.log
import com.ixnevio.voicetyping.voicetexttranslator.utils.rotate180
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Process-wide values read in onCreate, so a change only reaches activities created after it.
     */
    companion object{
        var selectedLanguage = "en"
        var selectedLanguageName = "English"
    }


    /**
     * Stays null unless loadAndShowCollapsibleBanner creates it, so the lifecycle forwards below
     * do nothing when no banner was requested.
     */
    private var collapsibleBannerAd: CollapsibleBannerAd? = null
    @Inject
    lateinit var interAd: InterstitialHandler
    private val adsObserver = SingleLiveEvent<Boolean>()

    /**
     * Returns the index of the last entry whose name matches, or 0 when nothing matches or the
     * list is empty, so a missing name looks the same as the first entry; for names [A, B, A] and
     * "A" the result is 2.
     */
    fun getPositionsFromName(name: String, list: List<DownloadLanguageModel>): Int {
        var position = 0
        for (i in list.indices) {
            if (list[i].languageName == name) {
                position = i
            }
        }
        return position
    }


    /**
     * Subclasses override this to change back handling; the default finishes the activity and then
     * ends the whole process.
     */
    open fun backPressed() {
        finish()
        exitProcess(0) // Forces the app to exit
    }

    /**
     * The receiver binding gets the labels, flags and listeners, while spinnerLayoutBinding is
     * used only for the download button texts. The coroutine switches straight to Main, so all
     * view work runs on the main thread. GlobalObjects.inputSelectedPosition and
     * outputSelectedPosition must be valid indices into list, or the indexing throws.
     */
    protected fun SpinnerLayoutBinding.initSpinnerForOCR(
        spinnerLayoutBinding: SpinnerLayoutBinding,
        fragmentManager: FragmentManager,
        list: ArrayList<DownloadLanguageModel>,
        vm: VoiceViewModel,
    ) {
        val binding = this
        this@BaseActivity.lifecycleScope.launch(Dispatchers.Default) {
            val context = binding.root.context
            // One Bundle is shared by both click listeners, and each click rewrites its keys
            // before the sheet is shown.
            val bundle = Bundle()
            withContext(Dispatchers.Main) {
                // A single sheet instance serves both sides; the isAdded/isVisible check keeps a
                // second tap from showing it twice.
                val sheet = LanguageBottomSheet()


                // The label and the LanguageBottomSheet fields change only when a flag resource is
                // found; if getLanguageFlag returns null they keep their earlier values.
                context.getLanguageFlag(list[GlobalObjects.inputSelectedPosition].languageName)?.let {
                    binding.ivInputFlagSpinner.setImageResource(it)

                    binding.spInputText.text = list[GlobalObjects.inputSelectedPosition].languageName
                    LanguageBottomSheet.inputText = list[GlobalObjects.inputSelectedPosition].languageName
                    LanguageBottomSheet.inputCode = list[GlobalObjects.inputSelectedPosition].languageCode

                }
                context.getLanguageFlag(list[GlobalObjects.outputSelectedPosition].languageName)?.let {
                    binding.ivOutputFlagSpinner.setImageResource(it)
                    binding.spOutputText.text = list[GlobalObjects.outputSelectedPosition].languageName
                    LanguageBottomSheet.outputText = list[GlobalObjects.outputSelectedPosition].languageName
                    LanguageBottomSheet.outputCode = list[GlobalObjects.outputSelectedPosition].languageCode
                }

                binding.spInput.setOnClickListener {
                    if (!sheet.isAdded && !sheet.isVisible) {
                        // This flag is set before the sheet opens so that onItemClick can later
                        // tell which side was picked.
                        LanguageBottomSheet.isInput = true
                        bundle.putParcelableArrayList("stringList", list)
                        bundle.putBoolean("input", LanguageBottomSheet.isInput)
                        sheet.arguments = bundle
                        sheet.show(fragmentManager, "")
                    }
                }

                binding.spOutput.setOnClickListener {
                    if (!sheet.isAdded && !sheet.isVisible) {
                        LanguageBottomSheet.isInput = false
                        bundle.putParcelableArrayList("stringList", list)
                        bundle.putBoolean("input", LanguageBottomSheet.isInput)
                        sheet.arguments = bundle
                        sheet.show(fragmentManager, "")
                    }
                }
                // The callback is a static field, so each call of this helper replaces it and the
                // most recent binding receives every pick.
                LanguageBottomSheet.onItemClick = { languageName, position ->
                    if (sheet.isAdded) {
                        sheet.dismiss()
                    }
                    if (this@BaseActivity.isSubscribed()) {

                        // Only subscribed users see these buttons; each reads "delete" when
                        // checkDownloadLanguage reports the model as downloaded and "download"
                        // otherwise.
                        binding.inputButton.visibility= View.VISIBLE
                        binding.outputButton.visibility= View.VISIBLE
                        if (vm.checkDownloadLanguage(LanguageBottomSheet.inputText)) {
                            spinnerLayoutBinding.inputButton.text = getString(R.string.deleteModelText)
                        } else {
                            spinnerLayoutBinding.inputButton.text = getString(R.string.download)
                        }
                        if (vm.checkDownloadLanguage(LanguageBottomSheet.outputText)) {
                            spinnerLayoutBinding.outputButton.text = getString(R.string.deleteModelText)
                        } else {
                            spinnerLayoutBinding.outputButton.text = getString(R.string.download)
                        }
                    }

                    if (LanguageBottomSheet.isInput) {
                        // The lookup is by name, so the position comes from the name's place in
                        // list. postValue reaches observers later, while GlobalObjects is updated
                        // at once.
                        val inputSelectedLanguage = getPositionsFromName(languageName, list)
                        vm.selectedInputLanguagePosition.postValue(inputSelectedLanguage)
                        GlobalObjects.inputSelectedPosition = inputSelectedLanguage
                        LanguageBottomSheet.inputText = languageName
                        context.getLanguageFlag(languageName)?.let {
                            binding.ivInputFlagSpinner.setImageResource(it)
                        }

                        binding.spInputText.text = languageName
                    } else {
                        val outputSelectedLanguage = getPositionsFromName(languageName, list)
                        vm.selectedOutputLanguagePosition.postValue(outputSelectedLanguage)
                        GlobalObjects.outputSelectedPosition = outputSelectedLanguage
                        LanguageBottomSheet.outputText = languageName
                        context.getLanguageFlag(languageName)?.let {
                            binding.ivOutputFlagSpinner.setImageResource(it)
                        }

                        binding.spOutputText.text = languageName
                    }

                }

                // A swap exchanges the labels, flag drawables and the static text and code fields,
                // and toggles the view model's swap flag.
                binding.ivSwap.setOnClickListener {
                    it.rotate180(200)
                    val inputLabel = binding.spInputText.text.toString()
                    binding.spInputText.text = binding.spOutputText.text
                    binding.spOutputText.text = inputLabel
                    val oldSrc = binding.ivInputFlagSpinner.drawable
                    binding.ivInputFlagSpinner.setImageDrawable(binding.ivOutputFlagSpinner.drawable)
                    binding.ivOutputFlagSpinner.setImageDrawable(oldSrc)

                    // Toggle Swap Action
                    val isSwapped = vm.isLanguagesSwapped.value ?: false
                    // A null value counts as false, so the first tap sets it to true.
                    vm.isLanguagesSwapped.value = !isSwapped // Toggle state
                    log("Language swap toggled: ${!isSwapped}")  // Logging

                    // The receiver is read before the also block runs, so the two values trade
                    // places; for input "English" and output "French" the result is input "French"
                    // and output "English".
                    LanguageBottomSheet.inputText = LanguageBottomSheet.outputText.also {
                        LanguageBottomSheet.outputText = LanguageBottomSheet.inputText
                    }
                    LanguageBottomSheet.inputCode = LanguageBottomSheet.outputCode.also { LanguageBottomSheet.outputCode = LanguageBottomSheet.inputCode }
                }
            }
        }

    }

    /**
     * The banner appears only when configValue is exactly 1 and the user is not subscribed; in
     * every other case, such as configValue 0, the container is set to GONE.
     */
    protected fun loadAndShowCollapsibleBanner(
        adContainer: FrameLayout,
        adId: String,
        configValue: Int,
    ) {
        if (configValue == 1 && !this@BaseActivity.isSubscribed() ) {
            adContainer.visibility = View.VISIBLE

            // Each call creates a new instance and replaces the reference, so the lifecycle
            // forwards act only on the latest banner.
            collapsibleBannerAd = CollapsibleBannerAd()
            adsObserver.observe(this@BaseActivity) { consent ->
                if (consent == true) {
                    adsObserver.value = true
                }
            }

            // Connectivity is passed as a snapshot taken at call time. All callback bodies are
            // empty, so the load result changes nothing in this class.
            collapsibleBannerAd?.loadBannerAds(
                this,
                adContainer,
                adId,
                1,
                this@BaseActivity.isInternetConnected(),
                bannerCallBack = object : CollapsibleBannerAd.BannerCallBack {
                    override fun onAdLoaded() {
                    }

                    override fun onAdFailedToLoad(adError: String) {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdSwipeGestureClicked() {
                    }

                    override fun onAdOpened() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onPreloaded() {
                    }

                    override fun onAdImpression() {
                    }
                },
            )
        } else {
            adContainer.visibility = View.GONE
        }
    }

    /**
     * The locale is applied after super.onCreate but before any subclass inflates views, so
     * strings loaded afterwards follow selectedLanguage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the locale based on the selected language
        val locale = Locale(selectedLanguage)
        // This changes the JVM-wide default locale, which also affects formatting that does not
        // take an explicit locale.
        Locale.setDefault(locale)

        // Updating configuration with the new locale
        val configuration = resources.configuration
        // This mutates the resources' own configuration object, which updateConfiguration then
        // applies together with the current display metrics.
        configuration.setLocale(locale)

        // Creating a configuration context on Android version 24+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            createConfigurationContext(configuration)
        }

        // Updating resources with new configuration
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // The bars are hidden here and again in onResume, since they can come back while the
        // activity is away.
        window?.let {
            it.hideSystemUI()

        }

        // The callback is tied to this activity's lifecycle and routes each back press through the
        // overridable backPressed.
        onBackPressedDispatcher.addCallback {
            backPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Lets the banner release its resources when the activity is destroyed.
        collapsibleBannerAd?.bannerOnDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the banner together with the activity; this does nothing when no banner was
        // created.
        collapsibleBannerAd?.bannerOnPause()
    }

    override fun onResume() {
        super.onResume()
        window?.let {
            it.hideSystemUI()
        }
        // The banner resumes after the system bars are hidden again.
        collapsibleBannerAd?.bannerOnResume()
    }
}
