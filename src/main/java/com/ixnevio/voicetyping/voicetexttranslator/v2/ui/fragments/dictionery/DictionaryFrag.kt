/*
 * Runs a dictionary search screen where a word is typed or spoken, sent to Dictionary.response,
 * and the meanings of the first result are shown as a horizontally paged list with a row of dots
 * marking the current page. The LiveData isSmallNativeAd chooses the ad: false loads a big video
 * native ad in place of the results, and true swaps in a small one once results arrive.
 * initThings, called from onViewCreated, registers that observer and all listeners. Each
 * successful search rebuilds both adapters and resets the paging state they share.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.dictionery

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.example.softkeyboard.v2_9.viewmodel.MainActivityViewModel
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentDictionaryV2Binding
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.BaseFragment
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.Constants_
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.classes.Dictionary
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.interfaces.ReturningResponse
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.dictionaryModule.model.DictionaryMainModel
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.loadNativeAdWithShimmer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Click handling for the search and mic buttons goes through the onClick override, because the
 * fragment itself is passed to setOnClickListener.
 */
class DictionaryFrag : BaseFragment() {
    /**
     * The view model is shared with the host activity through Koin, with the context passed as a
     * parameter, and is used here for hiding the keyboard, speech input and toasts.
     */
    val viewModel: MainActivityViewModel by sharedViewModel { parametersOf(requireContext()) }

    private lateinit var binding: FragmentDictionaryV2Binding


    /**
     * Index of the meaning page the list last settled on, compared against the first visible
     * position each time scrolling goes idle.
     */
    var oldScrollPosition = 0
    var dictionaryAdapter: DictionaryAdapter? = null
    var dotsAdapter: DotsAdapter? = null
    /**
     * Set once a settled position has been applied to the dots, and cleared by every drag or
     * fling, so each scroll gesture updates the dots at most once.
     */
    var actionExecuted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDictionaryV2Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initThings()
    }

    /**
     * Starts at 1 so the first success raises it to 2 and shows the interstitial. After the reset
     * to 0, successes go 1 (no ad), 2 (ad, reset), and so on.
     */
    private var counter = 1

    private fun initThings() {

        // True clears the big ad and loads the small one. False clears the small ad and loads the
        // big video ad, whose loading callback hides the results area while the ad loads.
        isSmallNativeAd.observe(viewLifecycleOwner) {
            Log.e(TAG, "initThings: shouldShowBanner = ${isSmallNativeAd.value}" )
            if (it) {

                binding.adFrameContainerBig.removeAllViews()
                binding.adCardViewBigParent.visibility =  View.GONE

                theActivity?.loadNativeAdWithShimmer(
                        binding.adFrameContainerSmall,
                        R.layout.native_ad_small,
                        binding.shimmerViewContainerSmall,
                        binding.adCardViewSmallBanner
                )
            } else {

                binding.adFrameContainerSmall.removeAllViews()
                binding.adFrameContainerSmall.visibility =  View.GONE
                binding.adCardViewSmallBanner.visibility =  View.GONE

                theActivity?.loadNativeAdWithShimmer( binding.adFrameContainerBig ,
                        R.layout.native_ad_view_big ,
                        binding.shimmerViewContainer,
                        binding.adCardViewBigParent   ,
                        isVideoAd = true ,
                        loading = { state ->
                            if (state) {
                                // While the big ad loads, the list and dots are hidden. Only the
                                // background is restored afterwards, and the list and dots come
                                // back on the next successful search.
                                binding.dataRv.visibility = View.GONE
                                binding.dotsRv.visibility = View.GONE
                                binding.backgroundImage.visibility = View.GONE
                                binding.backgroundText.visibility = View.GONE
                            } else {
                                binding.backgroundImage.visibility = View.VISIBLE
                                binding.backgroundText.visibility = View.VISIBLE
                            }
                        }
                )
            }
        }
        // The observer is already registered, so this posted false is delivered to it and the
        // screen opens with the big ad.
        isSmallNativeAd.postValue(false)






        // Pager snapping leaves exactly one meaning page in place after a swipe, which is what
        // makes the first visible position a reliable page index in the scroll listener.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.dataRv)

        // The dialog is built once here, so mContext must already be non-null when the view is
        // created.
        initProgressDialog()


        // Fires on a hardware Enter key-down or the keyboard's Done action. keyEvent is null for
        // IME actions, hence the safe call. Returning false leaves the event unconsumed.
        binding.inputText.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                Log.i(TAG, "Enter pressed")


                searchEditTextWordFromDictioneryAfterCheck(binding.inputText)


            }
            return@setOnEditorActionListener false
        }

        // Clears the search field, or tells the user it is already empty.
        binding.ivCross.setOnClickListener {


            if (binding.inputText.text.toString().isEmpty()) {
                toast("Search field is empty")
            } else {
                binding.inputText.setText("")
            }

        }


        binding.ivSearch.setOnClickListener(this)
        binding.micButton.setOnClickListener(this)

    }






    private var progressDialogDictionery: Dialog? = null

    /**
     * Builds a non-cancellable-by-code dialog from the progress layout; it is only shown or
     * dismissed through showHideProgressDialog.
     */
    private fun initProgressDialog() {
        val builder = AlertDialog.Builder(mContext!!)
        builder.setView(R.layout.progress)

        progressDialogDictionery = builder.create()

    }

    /**
     * The safe calls make this a no-op if initProgressDialog has not run yet.
     */
    private fun showHideProgressDialog(show: Boolean) {
        if (show) {
            progressDialogDictionery?.show()
        } else {
            progressDialogDictionery?.dismiss()
        }
    }


    /**
     * Only the mic and search ids are handled here; any other clicked view gets only the base
     * class handling.
     */
    override fun onClick(view: View) {
        super.onClick(view)

        Log.e(TAG, "onClick: ")

        when (view.id) {
            binding.micButton.id -> {
                voice()
            }

            binding.ivSearch.id -> {
                searchEditTextWordFromDictioneryAfterCheck(view)
            }

        }

    }


    /**
     * Stops any speech playback and hides the keyboard before reading the field. The text is
     * trimmed, so "  cat " searches "cat", and input that is blank or only spaces shows a toast
     * without searching.
     */
    private fun searchEditTextWordFromDictioneryAfterCheck(view: View) {


        dictionaryAdapter?.stopTTS()

        viewModel.hideKeyboard(view)
        val searchWord = binding.inputText.text.toString().trim()

        if (searchWord.isEmpty()) {
            toast("Write Some Word First")
        } else {
            searchFromDictionery(searchWord)
        }


    }


    private fun searchFromDictionery(searchWord: String) {
        // The progress bar stays visible until one of the callbacks below hides it.
        binding.progressBar.visibility = View.VISIBLE

        Dictionary.response(
            word = searchWord, returningResponse = object : ReturningResponse {
                // Only the first entry of the response is used, and its meanings become the pages
                // of the list.
                override fun onSuccess(response: List<DictionaryMainModel>?) {
                    // Interstitial on the first result and on every second one after it
                    counter++
                    if (counter == 2) {
                        counter = 0
                        activity?.let { (it.application as SpeakApp).interAd.showInterstitialAd(it) }

                    }
                    try {

                        // Posting true makes the observer remove the big ad and load the small
                        // one.
                        isSmallNativeAd.postValue(true)

                        binding.consLayout.background = null
                        binding.progressBar.visibility = View.GONE
                        binding.backgroundImage.visibility = View.GONE
                        binding.backgroundText.visibility = View.GONE
                        binding.dataRv.visibility = View.VISIBLE

                        dictionaryAdapter = DictionaryAdapter(
                            response?.get(0)?.meanings, mContext!!, searchWord
                        )

                        binding.dataRv.layoutManager =
                            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                        binding.dataRv.adapter = dictionaryAdapter
                        binding.dataRv.hasFixedSize()

                        // Any change of scroll state stops speech. Example: swiping from page 0 to
                        // page 2 moves through dragging and settling, which clear actionExecuted,
                        // then idle reports 2, which differs from 0, so dot 2 becomes selected.
                        binding.dataRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView, newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)

                                dictionaryAdapter?.stopTTS()

                                when (newState) {
                                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                                        actionExecuted = false
                                    }
                                    RecyclerView.SCROLL_STATE_SETTLING -> {
                                        actionExecuted = false
                                    }

                                    RecyclerView.SCROLL_STATE_IDLE -> {

                                        val llm = recyclerView.layoutManager as? LinearLayoutManager
                                        val firstVisibleItemPosition =
                                            llm?.findFirstVisibleItemPosition()
                                                ?: return // Exit if there is no LinearLayoutManager
                                        // findFirstVisibleItemPosition returns NO_POSITION when nothing
                                        // is laid out. The dots move only when the settled page
                                        // differs from the last one and this idle state has not
                                        // already been handled.
                                        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition != oldScrollPosition && !actionExecuted) {
                                            actionExecuted = true
                                            oldScrollPosition = firstVisibleItemPosition
                                            dotsAdapter?.selected_pos = oldScrollPosition
                                            dotsAdapter?.notifyDataSetChanged()
                                        }

                                    }
                                }
                            }
                        })


                        binding.dotsRv.visibility = View.VISIBLE

                        // The number of dots equals the number of meanings, or 0 when there are
                        // none.
                        val size = response?.get(0)?.meanings?.size ?: 0

                        // The dots start with position 0 selected, and tapping a dot jumps the
                        // data list to that page. The old page is reset with them, so the new
                        // list's first swipe moves the dot whatever page the last list was on.
                        oldScrollPosition = 0
                        dotsAdapter = DotsAdapter(size, 0, mContext!!) {

                            binding.dataRv.scrollToPosition(it)

                        }

                        binding.dotsRv.layoutManager =
                            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                        binding.dotsRv.adapter = dotsAdapter

                        binding.dotsRv.hasFixedSize()

                    } catch (e: java.lang.Exception) {
                        Log.e(TAG, "onSuccess: ")
                    }

                }

                // Returns to the big ad and shows the placeholder text with the list and dots
                // hidden. The background image is made visible again by the big ad's loading
                // callback.
                override fun onFail(message: String?) {

                    try {

                        isSmallNativeAd.postValue(false)
                        toast("No Word Found")
                        binding.progressBar.visibility = View.GONE
                        binding.backgroundText.visibility = View.VISIBLE
                        binding.dataRv.visibility = View.GONE
                        binding.dotsRv.visibility = View.GONE
                    } catch (e: java.lang.Exception) {

                        Log.e(TAG, "onFail: ")
                    }

                }
            })

    }


    /**
     * Prompts for speech in Constants_.inputLanguageCode and searches only the first recognised
     * word. For example, "hello world" fills the field with "hello", puts the cursor at its end
     * and searches it. Any exception thrown while starting the prompt is logged and otherwise
     * ignored.
     */
    private fun voice() {
        try {

            dictionaryAdapter?.stopTTS()
            viewModel.promptSpeechInput(requireActivity(), Constants_.inputLanguageCode) {

                if (it.isNotEmpty()) {


                    val listOfString = it.split(" ")
                    binding.inputText.setText(listOfString[0])
                    binding.inputText.setSelection(listOfString[0].length)


                    searchFromDictionery(listOfString[0])
                } else {
                    binding.inputText.setText(mContext?.getString(R.string.sorry))
                    // The recognised text is empty here, so this places the cursor at the start of
                    // the sorry message.
                    binding.inputText.setSelection(it.length)
                    viewModel.toast("Input string not found")
                }
            }
        } catch (e: Exception) {
            Log.d("diError", "$e")
        }
    }

    /**
     * Public entry point for stopping the current adapter's speech playback from outside the
     * fragment.
     */
    fun stopTextToSpeech() {
        dictionaryAdapter?.stopTTS()
    }


    /**
     * Speech is stopped whenever the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        stopTextToSpeech()
    }

    /**
     * Hides the progress bar and dismisses the progress dialog when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding.progressBar.visibility = View.GONE
        showHideProgressDialog(false)

    }






    /**
     * Posted to from initThings and from both search callbacks, and observed with the view
     * lifecycle owner, so the ad choice follows the latest search outcome.
     */
    var isSmallNativeAd = MutableLiveData<Boolean>()

    /**
     * Hides both ad containers when the activity reports an active subscription. isSmallNativeAd
     * is left unchanged.
     */
    fun appIsPurchasedNow() {
        if (requireActivity().isSubscribed()) {
            binding.adCardViewSmallBanner.visibility = View.GONE
            binding.adCardViewBigParent.visibility = View.GONE
        }
    }
}
