/*
 * Shows the user's bookmarked translations in a list, with a placeholder when the list is empty, a
 * collapsible banner ad, and a bottom sheet that unbookmarks every item. onCreate inflates the
 * views, then calls initRecycler before setCollector, because the collector pushes each Success
 * list into the adapter, and only then starts loading. The adapter's onListUpdated callback hides
 * the progress bar and switches between list and placeholder, while deletes and the unbookmark-all
 * action go back through the two view models. The moveToScreen button finishes with RESULT_OK;
 * toolbar navigation and back finish with RESULT_CANCELED.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnevio.voicetyping.voicetexttranslator.adapters.FavouriteAdapter
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeSavedTranslationsId
import com.ixnevio.voicetyping.voicetexttranslator.ads.getSavedTranslationBannerId
import com.ixnevio.voicetyping.voicetexttranslator.ads.loadAndShowBanner
import com.ixnevio.voicetyping.voicetexttranslator.config.getRemoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityFavouriteBinding
import com.ixnevio.voicetyping.voicetexttranslator.interfaces.FavouriteBottomSheetItemClick
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.SavedTranslationsViewModel
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.VoiceViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.bottomsheets.FavouriteBottomSheet
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.SavedTranslationsState
import com.ixnevio.voicetyping.voicetexttranslator.utils.Speaker
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavouriteActivity : Hilt_FavouriteActivity(), FavouriteBottomSheetItemClick {

    private lateinit var binding: ActivityFavouriteBinding
    private val vm: SavedTranslationsViewModel by viewModels()
    private val voiceViewModel: VoiceViewModel by viewModels()

    var adapter: FavouriteAdapter? = null
    /**
     * Stops a second FavouriteBottomSheet from opening while one is up; the dialog's dismiss
     * listener sets it back to false.
     */
    private var isBottomSheetShowing = false

    @Inject
    lateinit var speaker: Speaker


    /**
     * Needs binding to be inflated first, and must run before setCollector, since a Success list
     * submitted through a null adapter is silently dropped by the safe call.
     */
    private fun initRecycler() {
        adapter = FavouriteAdapter(
            this,
            speaker,
            getNativeSavedTranslationsId(),
            getRemoteConfig().nativeSavedTranslations.value,
            voiceViewModel
        )
        adapter?.showBookmarkButton = false

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        // The callback gets the list size: with 0 items the placeholder shows, the list hides and
        // the unbookmark-all button is hidden; with 3 items the list shows and the placeholder
        // hides.
        adapter?.onListUpdated = {
            showProgress(false)
            showPlaceHolder(it <= 0)
            if (adapter?.currentList?.isEmpty() == true) {
                binding.unfavouriteAll.visibility = View.GONE
            }
        }
        // Only asks vm to delete; the adapter's list is not edited here.
        adapter?.onDeleteClicked = {
            vm.deleteTranslation(it)
        }
    }


    private fun moveToBack() {
        setResult(RESULT_OK)
        finish()
    }

    private fun setCollector() {

        // Collection is tied to lifecycleScope, so it ends when the activity is destroyed but
        // keeps running while it is merely stopped.
        lifecycleScope.launch {
            vm.translations.collect {
                when (it) {
                    is SavedTranslationsState.Loading -> showProgress()
                    is SavedTranslationsState.Failed -> {
                        showProgress(false)
                        // A failure with no error or no message hides the progress bar without any
                        // toast.
                        it.error?.let { error ->
                            error.message?.let { msg ->
                                this@FavouriteActivity.showToast("Error: $msg")
                            }
                        }
                    }

                    is SavedTranslationsState.Success -> {
                        // The progress bar is hidden later, by onListUpdated, once the adapter
                        // reports the new list.
                        adapter?.submitList(it.data)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showCollapsibleBanner() {
        binding.bannerContainerInclude.root.visibility = View.VISIBLE
        loadAndShowBanner(
            binding.bannerContainerInclude,
            getSavedTranslationBannerId(),
            getRemoteConfig().saved_translations_collapse_banner.value
        )
    }

    /**
     * The placeholder views and rvList always take opposite visibility; unfavouriteAll is only
     * ever hidden here, never shown.
     */
    private fun showPlaceHolder(show: Boolean = true) {


        binding.tvPlaceholder.visibility = if (show) View.VISIBLE else View.GONE
        binding.textView6.visibility = if (show) View.VISIBLE else View.GONE
        binding.textView10.visibility = if (show) View.VISIBLE else View.GONE
        binding.moveToScreen.visibility = if (show) View.VISIBLE else View.GONE
        binding.imageView5.visibility = if (show) View.VISIBLE else View.GONE
        binding.rvList.visibility = if (show) View.GONE else View.VISIBLE
        if (adapter?.itemCount == 0) {
            binding.unfavouriteAll.visibility = View.GONE
        }


    }

    fun showProgress(show: Boolean = true) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onBottomSheetItemClick() {
        // Requires initRecycler to have run, since itemCount is force-unwrapped and a null adapter
        // throws. Items are changed in place rather than resubmitted, so notifyDataSetChanged is
        // what redraws them.
        for (i in 0..<adapter?.itemCount!!) {
            adapter?.currentList?.get(i)?.isBookMark = false
        }
        // Hands the whole current list to voiceViewModel so the cleared bookmarks are stored, not
        // just shown.
        adapter?.currentList?.let { voiceViewModel.removeBookMarkAllItem(it) }

        adapter?.notifyDataSetChanged()
        binding.unfavouriteAll.visibility = View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityFavouriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.enableWithPadding(window, binding.root)

        setSupportActionBar(binding.toolbar)
        showCollapsibleBanner()
        binding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.moveToScreen.setOnClickListener { moveToBack() }
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.unfavouriteAll.setOnClickListener {
            if (isBottomSheetShowing.not()) {
                isBottomSheetShowing = true
                FavouriteBottomSheet(this).apply {
                    show(supportFragmentManager, this.tag)
                    dialog?.setOnDismissListener {
                        isBottomSheetShowing = false
                    }
                    // The dialog may only exist once the pending show transaction has run
                    supportFragmentManager.executePendingTransactions()

                    dialog?.setOnDismissListener {
                        isBottomSheetShowing = false
                    }
                }
            }

        }
        initRecycler()
        setCollector()
        // Starts the load; Loading, Failed and Success states reach the UI through the collector
        // started just above.
        vm.loadTranslationsWithBookMark(this)
    }


    /**
     * Stops any text-to-speech started from a list item once the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        speaker.stopSpeaker()
    }


}
