/*
 * Shows the saved translations in a list, along with a banner ad, a progress bar and an
 * empty-state placeholder. onCreate wires the views, builds the HistoryAdapter and starts
 * collecting the view model's translation states before asking the view model to load, so the
 * first state finds an adapter ready. Success states are sorted and handed to the adapter, whose
 * list-updated callback hides the progress bar and toggles the placeholder. Delete taps go back to
 * the view model, and the activity finishes with a result code that depends on how the user
 * leaves.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixnevio.voicetyping.voicetexttranslator.adapters.HistoryAdapter
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeSavedTranslationsId
import com.ixnevio.voicetyping.voicetexttranslator.ads.getSavedTranslationBannerId
import com.ixnevio.voicetyping.voicetexttranslator.ads.loadAndShowBanner
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivitySavedTranslationsBinding
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.SavedTranslationsViewModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.SavedTranslationsState
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SavedTranslationsActivity : Hilt_SavedTranslationsActivity() {

    /**
     * Inflated on first use, in onCreate's setContentView, so every later view access shares that
     * one binding.
     */
    private val binding by lazy {
        ActivitySavedTranslationsBinding.inflate(layoutInflater)
    }

    private val vm: SavedTranslationsViewModel by viewModels()
    private val voiceViewModel: VoiceViewModel by viewModels()

    /**
     * Stays null until initRecycler runs; the collector uses safe calls, so a state arriving
     * before then would be dropped rather than crash.
     */
    var adapter:HistoryAdapter?=null

    @Inject
    lateinit var speaker: Speaker

    private fun initRecycler() {
        adapter = HistoryAdapter(
            this,
            speaker,
            getNativeSavedTranslationsId(),
            remoteConfig.nativeSavedTranslations.value,
            voiceViewModel
        ).apply {
            showBookmarkButton = false
        }

        binding.rvList.also {
            it.adapter=adapter
        }
        // Runs after the adapter applies a list, and its size decides the empty state: 0 items
        // makes it <= 0 true, which shows the placeholder and hides the list, while 3 items hides
        // the placeholder again.
        adapter?.onListUpdated = {
            showProgress(false)
            showPlaceHolder(it <= 0)
        }
        // Deletion is handed to the view model; this activity never edits the submitted list
        // itself.
        adapter?.onDeleteClicked = {
            vm.deleteTranslation(it)
        }
    }

    private fun moveToBack() {
        // Only the placeholder's button returns RESULT_OK; toolbar navigation and back return
        // RESULT_CANCELED.
        setResult(RESULT_OK)
        finish()
    }

    private fun setCollector() {
        lifecycleScope.launch {

            // The collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            vm.translations.collect {
                when (it) {
                    is SavedTranslationsState.Loading -> {
                        showProgress()
                    }

                    is SavedTranslationsState.Failed -> {
                        showProgress(false)
                        // A failure with a null error or a null message only hides the progress
                        // bar and shows no toast.
                        it.error?.message?.let {
                            this@SavedTranslationsActivity.showToast(
                                "Error: $it"
                            )
                        }
                    }

                    is SavedTranslationsState.Success -> {
                        // Newest translations first
                        val sortedList = it.data.sortedByDescending {
                            it.date
                        }
                        adapter?.submitList(sortedList)
                    }
                    else -> {}
                }
            }

        }
    }

    private fun showCollapsibleBanner(){
        // Makes the banner container visible, then loads an ad into it with this screen's ad unit
        // id and remote-config value.
        binding.bannerContainerInclude.apply {
            root.isVisible = true
        }
        loadAndShowBanner(
            binding.bannerContainerInclude,
            getSavedTranslationBannerId(),
            remoteConfig.saved_translations_collapse_banner.value
        )
    }

    private fun showPlaceHolder(show: Boolean = true) {
        binding.tvPlaceholder.isVisible=show
        binding.moveToScreen.isVisible=show
        binding.imageView5.isVisible=show
        binding.textView6.isVisible=show
        binding.textView10.isVisible=show
        // The list and the placeholder views are exclusive: showing one hides the other.
        binding.rvList.isGone=show
    }

    fun showProgress(show: Boolean = true) {
        binding.progressBar.isVisible=show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)

        showCollapsibleBanner()

        binding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.moveToScreen.setOnClickListener {
            moveToBack()
        }
        initRecycler()
        setCollector()
        // Runs after setCollector so that the Loading state and every later state reach the
        // collector.
        vm.loadTranslations(this)

        // Replaces default back handling so that RESULT_CANCELED is set explicitly before
        // finishing.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_CANCELED)
            finish()
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops the injected speaker, which the adapter also uses, when the activity leaves the
        // foreground.
        speaker.stopSpeaker()
    }
}
