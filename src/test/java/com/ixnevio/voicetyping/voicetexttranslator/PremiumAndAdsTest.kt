/*
 * Checks the premium screen, subscription state, remote ad settings and the app-open premium
 * offer. fresh clears static singletons that would otherwise carry over from an earlier test's
 * application. premium builds the screen as launched from the splash, after resetting the billing
 * database and adding the listed product ids to BillingClient.testPurchasedProducts, which
 * clearStore empties after every test. Each test starts an unpaid process through unpaidStart
 * before building any screen.
 */
package com.ixnevio.voicetyping.voicetexttranslator

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.ads.OpenApps
import com.ixnevio.voicetyping.voicetexttranslator.ads.getInterstitialId
import com.ixnevio.voicetyping.voicetexttranslator.config.RemoteAdSettings
import com.ixnevio.voicetyping.voicetexttranslator.config.RemoteConfigData
import com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb.BillingDbInstance
import com.ixnevio.voicetyping.voicetexttranslator.ui.HomeActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.LanguagesActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.NotificationActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.PremiumActivity
import com.ixnevio.voicetyping.voicetexttranslator.ui.StartActivity
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumAndAdsTest {
    /** Drops a process-wide singleton kept from an earlier test's application. */
    private fun fresh(singleton: Class<*>) = singleton.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    /**
     * Order matters: the billing database singleton is dropped before the process starts, and the
     * ids are added before the screen is built, so its product query sees them.
     */
    private fun premium(vararg storeLists: String): PremiumActivity {
        fresh(BillingDbInstance::class.java)
        unpaidStart()
        BillingClient.testPurchasedProducts += storeLists
        val start = Intent(AppRun.app, PremiumActivity::class.java).putExtra("isFromSplash", true)
        return Robolectric.buildActivity(PremiumActivity::class.java, start).setup().get()
    }

    private fun PremiumActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun PremiumActivity.tap(id: Int) = AppRun.tap(findViewById<View>(id))

    @After
    fun clearStore() = BillingClient.testPurchasedProducts.clear()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun plansSwitchAnUnlistedPlanIsRefusedAndCloseGoesHome() {
        val screen = premium()
        assertEquals("Monthly", screen.text(R.id.sub_text))
        screen.tap(R.id.weeklyOption)
        assertEquals("Rs 350/week", screen.text(R.id.tvPricetext))
        screen.tap(R.id.yearlyOption)
        assertEquals("Yearly", screen.text(R.id.sub_text))
        AppRun.runUntil(2) { false }
        screen.tap(R.id.btnContinue)
        assertEquals("Subscription plan not available", ShadowToast.getTextOfLatestToast())
        screen.tap(R.id.img_cross)
        assertEquals(HomeActivity::class.java.name, AppRun.routeFrom(screen)?.component?.className)
        assertFalse(AppRun.app.isSubscribed())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPlanTheStoreListsGoesToBillingButAnUnverifiedPurchaseStaysUnpaid() {
        val weekly = "sku_weekly_sub_speakandtranslate2"
        val screen = premium(weekly, "sku_monthlysub_removeads_ixnevio")
        assertTrue(AppRun.runUntil { screen.text(R.id.tvPricetext) == "$1.00/month" })
        screen.tap(R.id.weeklyOption)
        screen.tap(R.id.btnContinue)
        AppRun.runUntil(3) { false }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertFalse(AppRun.app.isSubscribed())
        assertEquals(true, BillingDbInstance.getInstance(AppRun.app).skuDetailsDao().getById(weekly)?.canPurchase)
    }

    @Test
    fun remoteDefaultsTurnAdsOnAndAdsThatNeverFillLetEveryFlowMoveOn() {
        unpaidStart()
        AppRun.online()
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
        var settings: RemoteAdSettings? = null
        RemoteConfigData.loadRemoteConfig(languages) { settings = it }
        assertTrue(AppRun.runUntil { settings != null })
        assertEquals(RemoteAdSettings(), settings)
        assertTrue(AppRun.runUntil { !languages.findViewById<View>(R.id.nativeContainer).isVisible })
        var failed = false
        var movedOn = false
        languages.interAd.loadInterstitialAd(languages, languages.getInterstitialId(), onAdFailedToLoad = { failed = true })
        assertTrue(AppRun.runUntil { failed })
        languages.interAd.showInterstitialAd(languages) { movedOn = true }
        assertTrue(AppRun.runUntil { movedOn })
    }

    /**
     * Clearing the remote defaults must not replace the settings with empty values; the callback
     * still delivers the default RemoteAdSettings.
     */
    @Test
    fun anEmptyRemoteValueKeepsTheAdSettings() {
        unpaidStart()
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
        var settings: RemoteAdSettings? = null
        RemoteConfigData.loadRemoteConfig(languages) { settings = it }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap()) // defaults not yet applied, as on a first start offline
        assertTrue(AppRun.runUntil { settings != null })
        assertEquals(RemoteAdSettings(), settings)
    }

    /**
     * Lazy loading defers creating the application until it is first used. After the open-app
     * singleton is dropped, the first process start while NotificationActivity is shown offers
     * PremiumActivity, marked as coming from outside the app. Once that screen has been built, a
     * second start must offer nothing.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun returningToTheAppOffersPremiumOnceFromTheInstanceThatFetches() {
        fresh(OpenApps::class.java)
        unpaidStart()
        // appOpen is the process lifecycle observer held by the application; the ON_START events
        // below are sent to it directly.
        val appOpen = (AppRun.app as SpeakApp).appOpen!!
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        appOpen.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        val offer = shadowOf(screen).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, offer?.component?.className)
        assertTrue(offer.getBooleanExtra("isFromOutSideApp", false))
        Robolectric.buildActivity(PremiumActivity::class.java, offer).setup()
        appOpen.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertNull(shadowOf(screen).nextStartedActivity)
        // Unregisters the observer, so it receives no further process lifecycle events.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appOpen)
    }
}
