/*
 * Shows a bottom sheet asking the user to confirm leaving: the yes button finishes the host
 * activity and its affinity, and the no button only dismisses the sheet. The layout is inflated
 * into binding in onCreateView, which must run before onViewCreated wires up the buttons.
 * handleNativeAd shows a large native ad only when the remote-config nativeSplash value, the
 * subscription state and connectivity all allow it, and hides the ad container when any of these
 * checks fails.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAdHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeSplashId
import com.ixnevio.voicetyping.voicetexttranslator.config.getRemoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.BottomSheetDialogExitBinding
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.log

class ExitBottomSheetDialog : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetDialogExitBinding

    private fun handleNativeAd() {
        // Requires the config value 1 and no subscription; with no attached context, the !! throws
        // a NullPointerException.
        if (getRemoteConfig().nativeSplash.value == 1 && !context?.isSubscribed()!!) {
            if (context?.isInternetConnected()!!) {
                log("splashNativeExit: showing splash native on exit bottom dialog")
                context?.let {
                    val nativeAdId = it.getNativeSplashId()
                    // With no ad id, the container keeps whatever visibility it already had.
                    if (nativeAdId != null) {
                        binding.adContainer.visibility = View.VISIBLE
                        activity?.let { activity ->
                            NativeAdHandler.loadAndShowNativeAd(
                                activity = activity,
                                adContainer = binding.adContainer,
                                layoutResId = R.layout.native_ad_large,
                                shimmerLayoutResId = R.layout.shimmer_ad_large,
                                adId = nativeAdId,
                                configValue = getRemoteConfig().nativeSplash.value
                            )
                        }
                    }
                }
            } else {
                // INVISIBLE keeps the container's space in the layout, unlike the GONE used in
                // onViewCreated.
                binding.adContainer.visibility = View.INVISIBLE
            }
        } else {
            binding.adContainer.visibility = View.INVISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so it must be assigned here before onViewCreated or handleNativeAd
        // touch it.
        binding = BottomSheetDialogExitBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnYes.setOnClickListener {
                activity?.finish()
                // finishAffinity also closes the activities below in the same task that share its
                // affinity.
                activity?.finishAffinity()
            }
            btnNo.setOnClickListener {
                this@ExitBottomSheetDialog.dismiss()
            }
            // When offline, the container is collapsed with GONE so it takes no space in the
            // sheet.
            if (!context?.isInternetConnected()!!) {
                adContainer.visibility = View.GONE
            }
        }
    }

    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
