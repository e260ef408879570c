/*
 * Runs a one-word dictionary lookup. The user types or speaks a word; handleSubmit validates it
 * and asks DictionaryViewModel for a result. A collector started in onViewCreated turns the view
 * model's DictionaryState stream into progress, toast or pager updates. The search icon, the Enter
 * key and the speech callback in micClicked all reach that same submit path. The methods reach
 * views through the nullable binding, which is set in onCreateView and cleared in onDestroyView,
 * and a layout listener on the activity's content view lives for as long as that view does.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.bottomfragments.dictionary

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.FragmentDictionaryBinding
import com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel.DictionaryModel
import com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel.Meaning
import com.ixnevio.voicetyping.voicetexttranslator.mvvm.DictionaryViewModel
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.AudioPermissionHandler
import com.ixnevio.voicetyping.voicetexttranslator.utils.DictionaryState
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.hasSpecialOrDigits
import com.ixnevio.voicetyping.voicetexttranslator.utils.hideKeyboard
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.showSubscriptionDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DictionaryFragment : Hilt_DictionaryFragment() {

    private val dictionaryViewModel by viewModels<DictionaryViewModel>()

    /**
     * Registered as a property so the launcher exists before the fragment is created, as the
     * Activity Result API requires. A grant only logs an event and does not start speech input;
     * the next tap on the mic does.
     */
    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                FirebaseEventLogger.logEvent("dictionarymicrophone_permission_granted", null)
            } else {
                FirebaseEventLogger.logEvent("dictionarymicrophone_permission_denied", null)
                requireContext().showToast(getString(R.string.microphone_permission))
            }
        }

    /**
     * Non-null only between onCreateView and onDestroyView, so code outside that window sees null
     * and does nothing.
     */
    private var binding: FragmentDictionaryBinding? = null
    /**
     * Keeps the exact listener instance so onDestroyView can remove the same object that
     * setKeyboardVisibilityListener added.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    /**
     * Called once per successful lookup, and the counter lives in GlobalObjects. Counts run 1, 2
     * (dialog), 3, 4, 5, 6 (dialog, reset to 0), then 1, 2 (dialog) again, so the dialog repeats
     * on the 2nd and 6th lookup of each cycle.
     */
    fun counterForSubscription() {
        GlobalObjects.dialogShowCounter++
        when (GlobalObjects.dialogShowCounter) {
            2 -> {
                context?.let { it.showSubscriptionDialog(requireActivity()) }
            }
            6 -> {
                GlobalObjects.dialogShowCounter = 0
                context?.let { it.showSubscriptionDialog(requireActivity()) }
            }
        }
    }

    /**
     * The return statements leave handleSubmit itself through the inline run blocks, so an empty
     * word or a missing connection shows a toast and the view model is never called.
     */
    private fun handleSubmit() {
        binding?.run {
            val word = etWord.text.toString().trim()
            root.context.run {
                if (word.isEmpty()) {
                    showToast(getString(R.string.please_enter_word))
                    return
                }
                if (!isInternetConnected()) {
                    showToast(getString(R.string.no_internet_connection))
                    return
                }
                // Hides the keyboard through whichever view holds focus. With no focused view,
                // nothing happens.
                activity?.currentFocus?.hideKeyboard()
                dictionaryViewModel.getDictionaryResult(word)
            }
        }
    }

    private fun initInputView() {
        binding?.run {
            ivClear.setOnClickListener {
                // Clearing the text fires afterTextChanged with an empty field, which calls
                // resetViews.
                binding?.etWord?.setText("")
            }
            icSearchDictionary.setOnClickListener {
                handleSubmit()
            }
            icMicDictionary.setOnClickListener {
                val action = {
                    micClicked()
                    FirebaseEventLogger.logEvent("mic_dictionary_clicked", null)
                }

                if (AudioPermissionHandler.hasAudioPermission(requireContext())) {
                    action.invoke()
                } else {
                    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }

            etWord.addTextChangedListener(object : TextWatcher {
                // Last text the watcher accepted. It is restored when a change brings in digits or
                // special characters.
                var previous = ""
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Rejects digits and special characters and keeps only a single word.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.run {
                        // The setText call re-enters this watcher with the restored text. That
                        // text already passed both checks, so the nested call changes nothing more
                        // and the recursion stops after one level.
                        if (s.toString().hasSpecialOrDigits()) {
                            etWord.setText(previous)
                            try {
                                // The cursor goes to the end of the restored text. Both placement
                                // attempts are guarded and a failure leaves the cursor where it
                                // is.
                                etWord.setSelection(previous.length)
                            } catch (_: Exception) {
                                try {
                                    Selection.setSelection(
                                        etWord.text,
                                        previous.length
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        } else {
                            // Keeps one word. For example, "cat dog" becomes "cat", and " cat"
                            // splits into "" and "cat", so the second piece is taken.
                            if (s.toString().contains(" ")) {
                                val words = s.toString().split(" ")
                                var selected = words[0]
                                if (selected.isEmpty() && words.size > 1) {
                                    selected = words[1]
                                }
                                etWord.setText(selected)
                                try {
                                    etWord.setSelection(selected.length)
                                } catch (_: Exception) {
                                    try {
                                        Selection.setSelection(
                                            etWord.text,
                                            selected.length
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        }
                        // Read back from the field after any rewrite, so the stored text matches
                        // what is actually shown.
                        previous = etWord.text.toString()
                    }
                }

                // Runs for every change, including the watcher's own setText rewrites. A length of
                // 40 or more only shows a toast; the text is not shortened here.
                override fun afterTextChanged(et: Editable?) {
                    val empty = et?.length == 0
                    ivClear.isVisible = !empty
                    if (empty) {
                        resetViews()
                    } else {
                        if ((et?.length ?: 0) >= 40) {
                            context?.showToast(getString(R.string.text_limit_reached))
                        }
                    }
                }

            })

            // Submits only on ACTION_DOWN, so one press does not submit again on key up. Returning
            // false lets the EditText still handle the key.
            etWord.setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    handleSubmit()
                }
                false
            }
        }
    }

    /**
     * The launchStt callback receives the recognized text. Setting it into the field passes
     * through the text watcher, so handleSubmit submits whatever the watcher left. For example,
     * "hello world" becomes "hello", and speech containing digits falls back to the previous text.
     */
    private fun micClicked() {
        FirebaseEventLogger.logEvent("DictionaryMic_Button_Clicked")
        launchStt {
            FirebaseEventLogger.logEvent("STT_Result_Received", mapOf("raw_input" to it))
            binding?.run {
                root.context.run {
                    if (!isInternetConnected()) {
                        showToast(getString(R.string.no_internet_connection))
                        FirebaseEventLogger.logEvent("STT_No_Internet")
                        // Leaves only the speech callback; the field keeps its old content.
                        return@launchStt
                    }

                    val text = it.trim()
                    val word = if (text.contains(" ")) text.split(" ")[0] else text
                    etWord.setText(word)
                    // Uses the field's current length because the watcher may have changed the
                    // text that was just set.
                    etWord.setSelection(etWord.text.length)
                    FirebaseEventLogger.logEvent("STT_Input_Used", mapOf("selected_word" to word))

                    handleSubmit()
                    FirebaseEventLogger.logEvent("STT_Handle_Submit_Called")
                }
            }
        }
    }

    /**
     * Called when the field becomes empty. It stops speaker playback and brings back the
     * placeholder in place of the results.
     */
    fun resetViews() {
        speaker.stopSpeaker()
        showOutputViews(false)
    }

    private fun setCollector() {
        // Collecting in the view lifecycle scope cancels collection when the view is destroyed.
        // Each new view starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            dictionaryViewModel.dictionaryResult.collect {
                when (it) {
                    is DictionaryState.Failed -> {
                        showProgress(false)
                        // A failure with a null message hides the progress but shows no toast.
                        it.error.message?.run {
                            context?.showToast(this)
                        }
                    }

                    is DictionaryState.Loading -> {
                        showProgress()
                    }

                    is DictionaryState.Success -> {
                        showProgress(false)
                        counterForSubscription()
                        setOutputData(it.data)
                    }
                    else -> {}
                }

            }
        }
    }

    // Hides the bottom navigation and banner while the soft keyboard shrinks the content view.
    private fun setKeyboardVisibilityListener() {
        // Returns without a listener if the content view is not found.
        val rootView = requireActivity().findViewById<View>(android.R.id.content) ?: return

        rootView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var mPreviousHeight = 0

            override fun onGlobalLayout() {
                val newHeight = rootView.height

                // The first layout pass only records the height. After that, a smaller height is
                // read as the keyboard opening and hides the host's bars, a larger one shows them
                // again, and an equal height changes nothing.
                if (mPreviousHeight != 0) {
                    if (mPreviousHeight > newHeight) {
                        (activity as? HomeActivity)?.toggleBottomNavigationViewVisibility(View.GONE)
                        (activity as? HomeActivity)?.toggleBannerAds(View.GONE)
                    } else if (mPreviousHeight < newHeight) {
                        (activity as? HomeActivity)?.toggleBannerAds(View.VISIBLE)
                        (activity as? HomeActivity)?.toggleBottomNavigationViewVisibility(View.VISIBLE)
                    }
                }

                mPreviousHeight = newHeight
            }
        }.also { keyboardListener = it })
    }


    /**
     * Only the first entry's meanings are shown, one page each. An empty result gives a toast, and
     * the current pages stay.
     */
    fun setOutputData(data: DictionaryModel) {
        if (data.isEmpty()) {
            context?.showToast("No data found!")
        } else {
            val list = data[0].meanings
            binding?.run {
                // A new adapter replaces all pages. The indicator is attached afterwards so it
                // counts the new pages.
                vpResult.adapter = PagerAdapter(this@DictionaryFragment, list)
                dotsIndicator.setViewPager2(vpResult)
                showOutputViews()
            }
        }
    }

    private fun showOutputViews(show: Boolean = true) {
        binding?.run {
            // isInvisible keeps the pager's space in the layout while hidden, unlike isVisible,
            // which removes it.
            vpResult.isInvisible = !show
            dotsIndicator.isVisible = show
            tvPlaceholder.isVisible = !show
            // Only forces the clear icon on when text exists; it never hides it here.
            if (etWord.text.isNotEmpty()) ivClear.isVisible = true
        }
    }

    /**
     * Disables the input while loading so the word cannot change during a request. The clear icon
     * comes back only if text remains.
     */
    fun showProgress(show: Boolean = true) {
        binding?.run {
            etWord.isEnabled = !show
            progressBar.isVisible = show
            if (show) {
                ivClear.isVisible = false
            } else {
                ivClear.isVisible = !etWord.text.isEmpty()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDictionaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed from the same content view it was added to, before the binding is dropped.
        activity?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        binding = null
    }

    /**
     * Supplies one DictionaryResultFragment per Meaning for the result pager.
     */
    private class PagerAdapter(fragment: Fragment, val list: List<Meaning>) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount() = list.size

        // Pages are known by their meaning, so a page restored with the screen's state is reused
        // only for that meaning and never as a page of another word.
        override fun getItemId(position: Int) = list[position].toString().hashCode().toLong()

        /**
         * Must agree with getItemId so FragmentStateAdapter can tell which saved pages still
         * belong to the current list. It checks each index in turn.
         */
        override fun containsItem(itemId: Long) = list.indices.any { getItemId(it) == itemId }

        override fun createFragment(position: Int): Fragment {
            return DictionaryResultFragment(position, list[position])
        }
    }

    /**
     * Clearing the text triggers afterTextChanged and resetViews. Clearing the view model result
     * means returning to the screen shows an empty lookup.
     */
    override fun onStop() {
        super.onStop()
        binding?.ivClear?.isVisible = false
        binding?.etWord?.text?.clear()
        dictionaryViewModel.clearDictionary()
    }


    /**
     * The input listeners and the result collector are in place before the host's toolbar and bars
     * are set. The keyboard listener is added last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseEventLogger.logEvent("Dictionary_Fragment_View", mapOf("source" to javaClass.simpleName))
        initInputView()
        setCollector()
        (activity as HomeActivity).setToolBarTitle(context?.getString(R.string.dictionary)!!)
        (activity as HomeActivity).toggleBottomNavigationViewVisibility(View.VISIBLE)
        (activity as HomeActivity).hideBackPressIcon()
        setKeyboardVisibilityListener()
    }


}
