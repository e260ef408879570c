/*
 * Walks a new user through three onboarding pages in a ViewPager2 and then sends them on. onCreate
 * builds the adapter from three OnBoardingItem entries, adds one indicator dot per page, and loads
 * a banner and a native ad. Each page change updates the dots and the main button label, and also
 * sets which controls and ad container are visible. The main button moves forward one page until
 * its label reads done. It then stores the onboarding flag and opens LanguagesActivity for
 * subscribers, or HomeActivity after an interstitial for everyone else.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.ads.Ads
import com.ixnevio.voicetyping.voicetexttranslator.ads.InterstitialHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.NativeAdHandler
import com.ixnevio.voicetyping.voicetexttranslator.ads.getBanneronboarding
import com.ixnevio.voicetyping.voicetexttranslator.ads.loadAndShowBanner
import com.ixnevio.voicetyping.voicetexttranslator.ads.getNativeonboading
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityOnboardingBinding
import com.ixnevio.voicetyping.voicetexttranslator.adapters.OnboardingAdapter
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger
import com.ixnevio.voicetyping.voicetexttranslator.utils.OnBoardingItem
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    private var isLoadingAdsFirstTIme = false
    /**
     * Every exit path from this screen calls setOnboardingDone(true) just before leaving.
     */
    @Inject
    lateinit var dataStorePref: PrefStore
    @Inject
    lateinit var interAd: InterstitialHandler

    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var onboardingAdapter: OnboardingAdapter

    // Back presses are ignored while onboarding is shown.
    private fun handleBackPress() {
        // The callback is tied to this activity's lifecycle and starts enabled, and nothing here
        // ever disables it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    private fun loadNativeAd(context: Activity) {
        // The callbacks only toggle nativeContainer. onPageSelected also sets that container's
        // visibility, whatever the load result was.
        NativeAdHandler.loadAndShowNativeAd(
            activity = context,
            adContainer = binding.adFrame,
            layoutResId = R.layout.native_ad_without_media,
            shimmerLayoutResId = R.layout.shimmer_ad_without_media,
            adId = context.getNativeonboading(),
            configValue = remoteConfig.nativeOnboardingnew.value,
            onAdLoaded = {
                binding.nativeContainer.visibility = View.VISIBLE
            },
            onAdFailed = {
                binding.nativeContainer.visibility = View.GONE
            }
        )
    }

    /**
     * Marks the dot at index with b1 and every other dot with b2, then sets the button label. With
     * three pages, index 2 equals itemCount - 1, so the label becomes done, while indexes 0 and 1
     * give next.
     */
    private fun setCurrentOnboardingIndicators(index: Int) {
        val childCount = binding.layoutOnboardingIndicators.childCount
        for (i in 0 until childCount) {
            // The cast holds because setOnBoardingIndicator fills this layout only with
            // ImageViews.
            val imageView = binding.layoutOnboardingIndicators.getChildAt(i) as ImageView
            if (i == index) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.b1
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.b2
                    )
                )
            }
        }
        // The main button's click listener compares this label to choose between advancing and
        // finishing.
        binding.mainButton.text = if (index == onboardingAdapter.itemCount - 1) {
            getString(R.string.done)
        } else {
            getString(R.string.next)
        }
    }

    /**
     * Rebuilds the dot row with one ImageView per adapter item, each starting as b2. It reads
     * onboardingAdapter, so setOnboardingItem must run first or the lateinit access throws.
     */
    private fun setOnBoardingIndicator() {
        val indicators = arrayOfNulls<ImageView>(onboardingAdapter.itemCount)
        val layoutParam: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The margins are 8 pixels on each side, and all dots share this one params object.
        layoutParam.setMargins(8, 0, 8, 0)
        // Clearing first stops a repeated call from adding a second set of dots.
        binding.layoutOnboardingIndicators.removeAllViews()
        for (i in indicators.indices) {
            indicators[i] = ImageView(applicationContext)
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.b2
                )
            )
            indicators[i]?.layoutParams = layoutParam
            binding.layoutOnboardingIndicators.addView(indicators[i])
        }
    }

    /**
     * Builds the pages in a fixed order of speak, camera and text, each with a raw animation
     * resource and two strings. It then creates the adapter with them and the fullscreen native
     * config value. The order matters because onPageSelected treats position 2, the text page, as
     * the last one.
     */
    private fun setOnboardingItem() {
        val onboardingItems: ArrayList<OnBoardingItem> = ArrayList<OnBoardingItem>()
        val speakItem: OnBoardingItem = OnBoardingItem(
            R.raw.anim1_onboard,
            getString(R.string.speak_and_translate),
            getString(R.string.easily_translate_text_photos_and_voice_in_over_100_languages)
        )

        val cameraItem: OnBoardingItem = OnBoardingItem(
            R.raw.anim2_onboard,
             getString(R.string.translate_camera),
             getString(R.string.justphoto)
        )

        val textItem: OnBoardingItem = OnBoardingItem(
            R.raw.anim3_onboard,
            getString(R.string.text_translated),
           getString(R.string.quickTextTranslation)
        )
        onboardingItems.add(speakItem)
        onboardingItems.add(cameraItem)
        onboardingItems.add(textItem)
        onboardingAdapter = OnboardingAdapter(
            onboardingItems,
            this,
            remoteConfig.nativeOnboardingfullscreen.value
        )
    }

    /**
     * This is public, and it follows the same steps as the Done branch of the main button.
     */
    fun finishOnboarding() {
        // Subscribers go straight to LanguagesActivity and this activity finishes. Everyone else
        // sees the interstitial first. The onboarding flag is stored, HomeActivity started and this
        // activity finished only in its callback.
        if (this.isSubscribed()) {
            dataStorePref.setOnboardingDone(true)
            startActivity(Intent(applicationContext, LanguagesActivity::class.java))
            finish()
        } else {
            interAd.showSplashInterstitialAd(this) {
                dataStorePref.setOnboardingDone(true)
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    /**
     * The order matters here. The binding must be inflated before the ads and listeners use it,
     * and the adapter must exist before the pager and dots are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnboardingItem()

        EdgeToEdgeHelper.enableWithPadding(window, binding.root)
        // Logs the screen view, with this class's simple name as the source.
        FirebaseEventLogger.logEvent(
            "Onboarding_Screen_View", mapOf(
                "source" to this.javaClass.simpleName
            )
        )
        this.loadAndShowBanner(
            binding.bannerContainerInclude,
            this.getBanneronboarding(),
            remoteConfig.banner_onboarding_new.value
        )
        loadNativeAd(this)
        handleBackPress()
        val onboardingViewPager: ViewPager2 = findViewById(R.id.onboardingViewPager)
        onboardingViewPager.setAdapter(onboardingAdapter)
        // Keeps one page on each side of the current one created and laid out.
        onboardingViewPager.offscreenPageLimit = 1
        setOnBoardingIndicator()
        // Sets the first dot and the next label right away, without waiting for a page-change
        // event.
        setCurrentOnboardingIndicators(0)
        onboardingViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This is checked on every page change, so losing the network partway through
                // switches back to the layout where the controls always show.
                val network = Ads.isNetworkAvailable(this@OnboardingActivity)
                // With no network, or when the fullscreen native config is anything but 1, the
                // button, dots and bottom bar always show. Otherwise the last page (position 2)
                // hides the button, dots and native container, and pages 0 and 1 show them. This
                // branch does not touch bottomConstraint.
                if (!network  || remoteConfig.nativeOnboardingfullscreen.value != 1) {
                    binding.mainButton.visibility = View.VISIBLE
                    binding.layoutOnboardingIndicators.visibility = View.VISIBLE
                    binding.bottomConstraint.visibility = View.VISIBLE
                } else {
                    if (position == 2) {
                        binding.mainButton.visibility = View.GONE
                        binding.layoutOnboardingIndicators.visibility = View.GONE
                        binding.nativeContainer.visibility = View.GONE
                    } else {
                        binding.mainButton.visibility = View.VISIBLE
                        binding.layoutOnboardingIndicators.visibility = View.VISIBLE
                        binding.nativeContainer.visibility = View.VISIBLE

                    }
                }
                setCurrentOnboardingIndicators(position)
            }
        })

        // Picks the action from the button label, not the pager position. It therefore depends on
        // setCurrentOnboardingIndicators having set done on the last page.
        binding.mainButton.setOnClickListener { v ->
            if (binding.mainButton.text == getString(R.string.done)) {
                // Same subscriber and interstitial split as in finishOnboarding.
                if (this.isSubscribed()) {
                    dataStorePref.setOnboardingDone(true)
                    val intent = Intent(applicationContext, LanguagesActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    interAd.showSplashInterstitialAd(this) {
                        dataStorePref.setOnboardingDone(true)
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    }
                }
            } else {
                // Moves forward one page with smooth scrolling. On the last page the label is
                // done, so this branch never steps past the end.
                onboardingViewPager.setCurrentItem(
                    onboardingViewPager.currentItem + 1,
                    true
                )
            }
        }
    }
}
