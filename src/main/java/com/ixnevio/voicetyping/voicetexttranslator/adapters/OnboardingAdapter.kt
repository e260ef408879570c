/*
 * Supplies the pages of the onboarding pager, optionally with a native ad page. When configValue
 * is 1 and the device was online when the adapter was built, the count grows by one and position 2
 * becomes the ad type. Onboarding positions after 2 then map back one item in the list. The ad
 * holder loads the ad. Once it has loaded, a close button is wired that either moves the pager
 * forward or ends onboarding.
 */
package com.ixnevio.voicetyping.voicetexttranslator.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.nativead.NativeAdView
import com.seldarix.translator.ads.showNativeAdsOnBoarding
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ItemViewOnboardingAdBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.OnboardingItemBinding
import com.ixnevio.voicetyping.voicetexttranslator.ui.OnboardingActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.OnBoardingItem
import com.ixnevio.voicetyping.voicetexttranslator.utils.isInternetConnected

/**
 * When configValue is 1 and the device is online, one ad page is inserted at index 2 between the
 * onboarding items.
 */
class OnboardingAdapter(
    private val onboardingItems: List<OnBoardingItem>, private val context: Activity, private val configValue: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_ONBOARDING = 0
        private const val TYPE_AD = 1
    }

    /**
     * Read once at construction. Item count, view type and position mapping all use this same
     * value, so they stay consistent even if connectivity changes later.
     */
    private var shouldShowAd = context.isInternetConnected()

    inner class OnboardingViewHolder(private val binding: OnboardingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setOnBoardingData(onboardingItem: OnBoardingItem) {
            binding.textTitle.text = onboardingItem.title
            binding.textDescription.text = onboardingItem.description
            // No animation is set for an item whose animationResId is null.
            onboardingItem.animationResId?.let {
                binding.imageOnboarding.setAnimation(it)
                binding.imageOnboarding.playAnimation()
            }
        }
    }

    inner class AdViewHolder(private val binding: ItemViewOnboardingAdBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Checks the same ad condition as getItemCount before loading the ad into frameLayout.
         */
        fun bind(position: Int) {
            if (shouldShowAd && configValue == 1) {
                showNativeAdsOnBoarding(
                    context, binding.frameLayout, binding.adText, true,
                    context.getString(R.string.nativeOnboardingfullscreen), R.layout.native_ads_video_large
                ) {

                    // The close button exists only inside the inflated ad layout, so it is wired
                    // in the load callback.
                    setupCloseButton(position)
                }
            }
        }

        private fun setupCloseButton(currentPosition: Int) {
            try {
                // If either view is missing from the ad layout, the lookup yields null and no
                // listener is set.
                val nativeAdView = binding.frameLayout.findViewById<NativeAdView>(R.id.unifiedNativeAdView)
                val closeButton = nativeAdView?.findViewById<ImageView>(R.id.ad_close)

                closeButton?.let { closeBtn ->
                    closeBtn.isClickable = true
                    closeBtn.isFocusable = true
                    // Brought above the ad's other views so it receives taps.
                    closeBtn.bringToFront()

                    closeBtn.setOnClickListener {
                        // Requires the host activity to be OnboardingActivity; the cast sits
                        // outside the surrounding try, so a different host would throw when the
                        // button is tapped.
                        val currentActivity = closeBtn.context as OnboardingActivity
                        val nextPosition = currentPosition + 1

                        // With three items plus the ad, itemCount is 4. Closing the ad at 2
                        // scrolls to page 3; an ad on the last page would end onboarding instead.
                        if (nextPosition < itemCount) {
                            val viewPager = currentActivity.findViewById<ViewPager2>(R.id.onboardingViewPager)

                            // Swiping is enabled before moving to the next page.
                            viewPager.isUserInputEnabled = true
                            viewPager.setCurrentItem(nextPosition, true)
                        } else {
                            currentActivity.finishOnboarding()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {

        // For example, three onboarding items give four pages when the ad is shown.
        return if (shouldShowAd && configValue == 1) {
            onboardingItems.size + 1
        } else {
            onboardingItems.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The ad slot is fixed at position 2 whatever the list size.
        if (shouldShowAd && configValue == 1 && position == 2) {
            return TYPE_AD
        }
        return TYPE_ONBOARDING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ONBOARDING -> OnboardingViewHolder(
                OnboardingItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TYPE_AD -> AdViewHolder(
                ItemViewOnboardingAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OnboardingViewHolder -> {
                // When the ad page is shown, pages after its slot at position 2 map back by one item
                val actualPosition = if (shouldShowAd && configValue == 1 && position > 2) position - 1 else position
                // For example, with the ad shown, position 1 shows onboardingItems[1] and position
                // 3 shows onboardingItems[2].
                holder.setOnBoardingData(onboardingItems[actualPosition])
            }

            is AdViewHolder -> holder.bind(position)
        }
    }
}
