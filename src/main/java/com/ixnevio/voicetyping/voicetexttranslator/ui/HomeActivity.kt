/*
 * Hosts the main screen: a toolbar, a side drawer, a bottom navigation bar and a fragment
 * container whose NavController switches between the voice, text, OCR, dictionary and audio
 * screens. onCreate inflates the binding, wires the bottom bar and drawer, handles a "text" extra
 * from the launching intent and asks for notification permission. For non-subscribers with a
 * network connection, it also loads app-open and interstitial ads when the matching remote config
 * value equals 1. Most bottom-bar taps go through interAd.showInterstitialAd and navigate only
 * inside its callback; OCR instead sends non-subscribers to PremiumActivity and remembers the
 * previous tab so onResume can restore it. Exiting, from a back press or the drawer, depends on a
 * stored rating flag and shows either an exit sheet or a rating dialog that ends the process.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.gms.ads.nativead.NativeAd
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.loadAppOpenAd
import com.ixnevio.voicetyping.voicetexttranslator.ads.Ads
import com.ixnevio.voicetyping.voicetexttranslator.ads.getBannerId
import com.ixnevio.voicetyping.voicetexttranslator.ads.getInterstitialId
import com.ixnevio.voicetyping.voicetexttranslator.ads.loadAndShowBanner
import com.ixnevio.voicetyping.voicetexttranslator.config.remoteConfig
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityHomeBinding
import com.ixnevio.voicetyping.voicetexttranslator.databinding.DialogSubcriptionBinding
import com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs.ExitBottomSheetDialog
import com.ixnevio.voicetyping.voicetexttranslator.ui.dialogs.RatingDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.EdgeToEdgeHelper
import com.ixnevio.voicetyping.voicetexttranslator.utils.FirebaseEventLogger.logEvent
import com.ixnevio.voicetyping.voicetexttranslator.utils.GlobalObjects
import com.ixnevio.voicetyping.voicetexttranslator.utils.PrefStore
import com.ixnevio.voicetyping.voicetexttranslator.utils.checkNotificationPermission
import com.ixnevio.voicetyping.voicetexttranslator.utils.checkNotificationRationalePermission
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.utils.openUrl
import com.ixnevio.voicetyping.voicetexttranslator.utils.openAppNewValue
import com.ixnevio.voicetyping.voicetexttranslator.utils.subscriptionResumeValue
import com.ixnevio.voicetyping.voicetexttranslator.utils.shareApplication
import com.ixnevio.voicetyping.voicetexttranslator.utils.showEnablePermissionDialog
import com.ixnevio.voicetyping.voicetexttranslator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    /**
     * Assigned in onCreate; the public toolbar, banner and bottom-bar helpers check isInitialized
     * first, so a call that arrives before onCreate assigns it does nothing instead of throwing.
     */
    private lateinit var binding: ActivityHomeBinding
    /**
     * Stays null until the runnable posted in onCreate runs; every use goes through ?. so
     * bottom-bar taps and activity results handled before then do not navigate.
     */
    private var navController: NavController? = null


    @Inject
    lateinit var ratingDialog: RatingDialog

    @Inject
    lateinit var prefStore: PrefStore
    /**
     * Holds the bottom-bar item that was selected when a non-subscriber tapped OCR; onResume
     * selects it again and resets it to null, so the restore happens once per trip to
     * PremiumActivity.
     */
    var lastSelectedItemId: Int? = null



    /**
     * A new sheet is created on each exit that takes the rated path, so this always refers to the
     * latest one.
     */
    private var exitBottomSheetDialog: ExitBottomSheetDialog? = null
    private var exitNative: NativeAd? = null

    /**
     * Registered while the activity is being constructed, because AndroidX requires result
     * launchers to be registered before the activity is started; it is launched by the toolbar's
     * notification action and the drawer's saved-translations item.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the saved-translations or favourites screen switches to the
                // text tab. Selecting the item also runs the bottom-nav listener, so the text
                // screen that fits the user is opened here only when it is not current yet.
                binding.contentHome.navView.selectedItemId = R.id.navigation_text
                val textScreen = if (isSubscribed()) R.id.textPaidFragment else R.id.navigation_text
                if (navController?.currentDestination?.id != textScreen) navController?.navigate(textScreen)
            }
        }


    /**
     * Receives the answer to the POST_NOTIFICATIONS request from takeNotificationPermission and
     * logs one of three statuses: granted, denied_with_rationale when the rationale check returns
     * true, or denied_permanently otherwise, where a dialog asking to enable access replaces the
     * toasts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                this@HomeActivity.showToast("Notification permission granted")
                // Permission is now granted, you can show notifications now
                logEvent("notification_permission", mapOf("status" to "granted"))
            } else {
                // Permission denied, handle this scenario, such as showing a message
                if (this@HomeActivity.checkNotificationRationalePermission(
                        this@HomeActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    this@HomeActivity.showToast("Please allow notification permission to continue")
                    this@HomeActivity.showToast(
                        getString(R.string.permission_required_notifications)
                    )
                    logEvent(
                        "notification_permission",
                        mapOf("status" to "denied_with_rationale")
                    )
                } else {
                    this@HomeActivity.showEnablePermissionDialog(
                        getString(R.string.enable_notification_access),
                        getString(R.string.please)
                    )
                    logEvent(
                        "notification_permission",
                        mapOf("status" to "denied_permanently")
                    )
                }
            }
        }


    /**
     * The binding must be inflated and set as content before the toolbar, drawer and bottom-bar
     * setup, since every later step reads views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.contentHome.toolbar)

        EdgeToEdgeHelper.enableWithPadding(window, binding.root)


        // Posting delays the lookup until after the current message, so navController is still
        // null for the rest of onCreate; checkNotificationText looks the controller up directly
        // instead.
        binding.root.post {
            navController = findNavController(R.id.fragmentContainer)
        }

        setUpBottomNavClick()
        initDrawer()
        checkNotificationText(intent)
        takeNotificationPermission()
        setNotificationIcon()


        // The app-open ad loads only for a non-subscriber who is online and only when open_app_new
        // equals 1; any other value, such as 0, skips it.
        if (!isSubscribed() && Ads.isNetworkAvailable(this)) {
            if (remoteConfig.open_app_new.value == 1) {
                application.loadAppOpenAd(this)
            }
        }


        // set the remote values the app reads later
        subscriptionResumeValue = remoteConfig.subsciptionresume.value
        openAppNewValue = remoteConfig.open_app_new.value
        // inter ad init and load
        if (!isSubscribed() && Ads.isNetworkAvailable(this)) {
            // The interstitial follows the same gating: it is loaded here only when
            // remoteConfig.interstitial is 1 and the user is unsubscribed and online.
            if (remoteConfig.interstitial.value == 1) {
                interAd.loadInterstitialAd(this, getInterstitialId())
            }
        }

    }


    private fun counterForSubscriptions() {
        GlobalObjects.dialogShowCounter++
        when (GlobalObjects.dialogShowCounter) {
            6 -> {
                GlobalObjects.dialogShowCounter = 0
                showSubscriptionDialog(this) {

                }
            }
            2 -> {

                showSubscriptionDialog(this) {

                }


            }
            else -> {

            }
        }
    }

    /**
     * Back presses run the same exit flow as the drawer's Exit item.
     */
    override fun backPressed() {
        handleExit()
    }

    /**
     * The boolean stored under "rate_us_db_key" arrives through a callback. When it is true, the
     * exit bottom sheet is shown. When it is false, the rating dialog opens in exit mode, so
     * closing it ends the app.
     */
    private fun handleExit() {
        prefStore.getBoolean(
            "rate_us_db_key",
        ) { isPositive ->
            if (isPositive) {
                logEvent(
                    "app_exit",
                    mapOf("rated" to "true", "action" to "show_exit_dialog")
                )
                exitBottomSheetDialog = ExitBottomSheetDialog()
                if (!exitBottomSheetDialog!!.isAdded && !exitBottomSheetDialog?.isVisible!!) {
                    exitBottomSheetDialog?.show(supportFragmentManager, ExitBottomSheetDialog.TAG)
                }
            } else {
                logEvent(
                    "app_exit",
                    mapOf("rated" to "false", "action" to "show_rate_us_dialog")
                )
                showRateUsDialog(true)
            }
        }
    }


    /**
     * The listener returns true for every item, so the bar marks the tapped item selected at once,
     * even when navigation waits for an ad callback or PremiumActivity opens instead.
     */
    private fun setUpBottomNavClick() {
        binding.contentHome.navView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // Voice, dictionary and audio share one pattern: log, call showInterstitialAd,
                // then in its callback clear isTextScreen and navigate only when the destination
                // differs from the current one, so tapping the active tab does not open the screen
                // again.
                R.id.navigation_voice -> {
                    logEvent("show_interstitial_ad", mapOf("context" to "voice_nav"))
                    interAd.showInterstitialAd(this) {
                        logEvent("interstitial_closed", mapOf("context" to "voice_nav"))
                        GlobalObjects.isTextScreen = false
                        if (navController?.currentDestination?.id != R.id.navigation_voice) {
                            logEvent("navigation_executed", mapOf("destination" to "voice"))
                            navController?.navigate(R.id.navigation_voice)
                        }
                    }
                }
                R.id.navigation_text -> {


                    // Until the ad callback runs, isTextScreen keeps its previous value and the
                    // old screen stays visible.
                    logEvent("show_interstitial_ad", mapOf("context" to "text_nav"))
                    interAd.showInterstitialAd(this) {
                        logEvent("interstitial_closed", mapOf("context" to "text_nav"))
                        // Subscribers get textPaidFragment and others get navigation_text.
                        // GlobalObjects.isTextScreen is true on both paths and false for every other
                        // tab.
                        if (isSubscribed()) {
                            GlobalObjects.isTextScreen = true
                            if (navController?.currentDestination?.id != R.id.textPaidFragment) {
                                logEvent("navigation_executed", mapOf("destination" to "textPaidFragment"))
                                navController?.navigate(R.id.textPaidFragment)
                            }
                        } else {
                            GlobalObjects.isTextScreen = true
                            if (navController?.currentDestination?.id != R.id.navigation_text) {
                                logEvent("navigation_executed", mapOf("destination" to "text"))
                                navController?.navigate(R.id.navigation_text)
                            }
                        }
                    }


                }

                // Inside this listener selectedItemId still holds the tab being left, so a
                // non-subscriber's previous tab is saved before PremiumActivity opens. Subscribers
                // navigate straight to OCR without an interstitial.
                R.id.navigation_ocr -> {
                    if (!isSubscribed()) {
                        lastSelectedItemId = binding.contentHome.navView.selectedItemId
                        logEvent("open_premium", mapOf("source" to "ocr_nav"))
                        startActivity(Intent(this, PremiumActivity::class.java))
                    } else {
                        GlobalObjects.isTextScreen = false
                        if (navController?.currentDestination?.id != R.id.navigation_ocr) {
                            logEvent("navigation_executed", mapOf("destination" to "ocr"))
                            navController?.navigate(R.id.navigation_ocr)
                        }
                    }
                }

                R.id.navigation_dictionary -> {
                    logEvent("show_interstitial_ad", mapOf("context" to "dictionary_nav"))
                    interAd.showInterstitialAd(this) {
                        logEvent("interstitial_closed", mapOf("context" to "dictionary_nav"))
                        GlobalObjects.isTextScreen = false
                        if (navController?.currentDestination?.id != R.id.navigation_dictionary) {
                            logEvent("navigation_executed", mapOf("destination" to "dictionary"))
                            navController?.navigate(R.id.navigation_dictionary)
                        }
                    }
                }

                R.id.navigation_audio -> {
                    logEvent("show_interstitial_ad", mapOf("context" to "audio_nav"))
                    interAd.showInterstitialAd(this) {
                        logEvent("interstitial_closed", mapOf("context" to "audio_nav"))
                        GlobalObjects.isTextScreen = false
                        if (navController?.currentDestination?.id != R.id.navigation_audio) {
                            logEvent("navigation_executed", mapOf("destination" to "audio"))
                            navController?.navigate(R.id.navigation_audio)
                        }
                    }
                }
            }
            true
        }

    }

    /**
     * Handles a "text" extra delivered to the already running activity the same way as the one it
     * was created with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkNotificationText(intent)
    }


    /**
     * Example: an extra "text" = "hello" navigates to navigation_text with a Bundle holding "text"
     * = "hello". A missing or empty extra causes no navigation.
     */
    private fun checkNotificationText(intent: Intent?) {
        var text = intent?.getStringExtra("text") ?: ""
        if (text.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("text", text)
            findNavController(R.id.fragmentContainer).navigate(R.id.navigation_text, bundle)
        }
    }


    /**
     * Subscribers never see the premium action; the null check is needed because the menu
     * parameter is nullable.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        if (isSubscribed() && menu != null) {
            menu.findItem(R.id.action_premium)?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)

    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Launched through resultLauncher rather than startActivity, so a RESULT_OK from
            // SavedTranslationsActivity switches the app to the text tab.
            R.id.action_notification -> {

                val intent = Intent(this, SavedTranslationsActivity::class.java)
                resultLauncher.launch(intent)
            }
            // Opened with a plain startActivity, so returning from here does not restore
            // lastSelectedItemId the way the OCR path does.
            R.id.action_premium -> {
                startActivity(Intent(this,PremiumActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun hideBackPressIcon() {
        if (this::binding.isInitialized)
            binding.contentHome.toolbar.visibility = View.VISIBLE
    }
    /**
     * The toolbar's navigation icon opens the drawer from the START edge. Each drawer item closes
     * the drawer before acting and returns true so it is shown as selected.
     */
    private fun initDrawer() {
        binding.contentHome.toolbar.setNavigationOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }


// Close the drawer when clicking on a navigation item


        binding.navView.setNavigationItemSelectedListener {  menuItem ->
            closeDrawerIfOpen()
            when (menuItem.itemId) {
                R.id.nav_privacy_policy -> {
                    this.openUrl(this.getString(R.string.privacy_policy_url))
                }

                R.id.nav_languages -> {
                    this.startActivity(Intent(this, LanguagesActivity::class.java))
                }
                R.id.nav_notifications -> {
                    startActivity(Intent(this, NotificationActivity::class.java))
                }
                R.id.nav_share -> {
                    shareApplication()
                }

                // Called with exit = false, so closing the rating dialog from the drawer leaves
                // the app running, unlike the back-press path.
                R.id.nav_rate_us -> {
                    showRateUsDialog()
                }
                R.id.nav_exit -> {
                    handleExit()
                }

                R.id.nav_saved_translations -> {
                    val intent = Intent(this, FavouriteActivity::class.java)
                    resultLauncher.launch(intent)
                }


            }
            true
        }

        // setupNavigationHeader may replace header 0 before it is fetched below, so for
        // subscribers the lookup targets the purchased header and the ?. chain does nothing if it
        // lacks getPremiumBtn.
        setupNavigationHeader()
        // check if is premium then purchased else get premium

        val headerView = binding.navView.getHeaderView(0)

        headerView?.findViewById<Button>(R.id.getPremiumBtn)?.setOnClickListener {
            this.closeDrawerIfOpen()
            this.startActivity(Intent(this, PremiumActivity::class.java))
        }
    }

    /**
     * The flag arrives through a prefStore callback: true shows notification_bell and false shows
     * received_notification. In this class the icon is set only from onCreate.
     */
    private fun setNotificationIcon() {
        prefStore.hasNewNotification { hasNew ->
            val notificationItem = binding.navView.menu.findItem(R.id.nav_notifications)

            notificationItem?.icon = ContextCompat.getDrawable(
                this,
                if (hasNew) {
                    R.drawable.notification_bell
                } else {
                    R.drawable.received_notification
                }
            )
        }
    }

    /**
     * exitCallback is assigned after show(). With exit true it calls finishAffinity and then
     * exitProcess(0), finishing this activity and those below it with the same affinity before
     * stopping the process. With exit false the callback does nothing.
     */
    private fun showRateUsDialog(exit: Boolean = false) {
        ratingDialog.show()
        ratingDialog.exitCallback = {
            if (exit) {
                finishAffinity()
                exitProcess(0)
            }
        }
    }

    /**
     * The banner is reloaded on every resume, using the index_banner remote config value.
     */
    override fun onResume() {
        super.onResume()

        // Check if we need to restore previous selection
        lastSelectedItemId?.let {
            // Setting selectedItemId runs the bottom-bar listener for the restored item, so it
            // goes through the same branch as a tap, including its interstitial call.
            binding.contentHome.navView.selectedItemId = it
            lastSelectedItemId = null
        }
        loadAndShowBanner(
            binding.contentHome.bannerContainerInclude,
            getBannerId(),
            remoteConfig.index_banner.value
        )
    }

    /**
     * Removes the toolbar from the layout entirely; hideBackPressIcon sets it back to VISIBLE.
     */
    fun showBackPressIcon() {
        if (this::binding.isInitialized)
            binding.contentHome.toolbar.visibility = View.GONE
    }


    fun setToolBarTitle(title: String) {
        if (this::binding.isInitialized)
            binding.contentHome.toolbar.title = title
    }

    /**
     * For subscribers, header 0 is removed when present and replaced by nav_header_purchaed.
     * Non-subscribers keep the layout's header and get a click listener on its getPremiumBtn.
     */
    private fun setupNavigationHeader() {
        if (isSubscribed()) {
            // Remove the existing header if there is one
            if (binding.navView.headerCount > 0) {
                binding.navView.removeHeaderView(binding.navView.getHeaderView(0))
            }

            // Inflate premium header
            binding.navView.inflateHeaderView(R.layout.nav_header_purchaed)
        } else {
            // Re-enable premium button click
            val headerView = binding.navView.getHeaderView(0)
            headerView?.findViewById<Button>(R.id.getPremiumBtn)?.setOnClickListener {
                this.closeDrawerIfOpen()
                startActivity(Intent(this, PremiumActivity::class.java))
            }
        }
    }

    private fun closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Builds a new Dialog on each call from a lazily inflated binding, sized to full width and
     * wrapped height on a transparent background.
     */
    private fun showSubscriptionDialog(
        activity: Activity,
        onDone: (() -> Unit)? = null
    ) {
        val dialogBinding by lazy { DialogSubcriptionBinding.inflate(layoutInflater) }

        val subscriptionDialog = Dialog(activity)
        subscriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, back presses and outside taps leave it open; it
        // closes only through removeNow or close.
        subscriptionDialog.setCancelable(false)
        subscriptionDialog.setContentView(dialogBinding.root)
        subscriptionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        subscriptionDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        subscriptionDialog.setCancelable(false)
        subscriptionDialog.show()

        // removeNow dismisses the dialog and opens PremiumActivity without calling onDone; only
        // close runs onDone.
        dialogBinding.removeNow.setOnClickListener {
            subscriptionDialog.dismiss()
            startActivity(Intent(this, PremiumActivity::class.java))
        }
        dialogBinding.close.setOnClickListener {
            subscriptionDialog.dismiss()
            onDone?.invoke()
        }

    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only on API 33 (TIRAMISU) and above, so older
     * versions skip the request. On newer versions it is made only while the permission is not
     * granted.
     */
    private fun takeNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!checkNotificationPermission()) {
                // Request permission
                logEvent("notification_permission", mapOf("status" to "requested"))
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * banner container; it does nothing before binding is assigned.
     */
    fun toggleBannerAds(visibility: Int) {
        if (this::binding.isInitialized)
            binding.contentHome.bannerContainerInclude.bannerContainer.visibility = visibility
    }

    /**
     * Same contract as toggleBannerAds, applied to the bottom navigation bar.
     */
    fun toggleBottomNavigationViewVisibility(visibility: Int) {
        if (this::binding.isInitialized)
            binding.contentHome.navView.visibility = visibility
    }


}
