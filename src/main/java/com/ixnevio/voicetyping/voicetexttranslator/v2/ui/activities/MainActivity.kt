/*
 * Hosts three pages in a ViewPager2 (the eIxneVio, translate and dictionary pages) under a custom
 * tab bar, and moves between them through tab clicks or code rather than swipes. A tab click sets
 * selectedFragment, and changePage moves the pager. The page-change callback then maps the
 * position back through fromInteger and restyles the tabs in changeTabsView. The adapter builds
 * the pages through the load methods, which cache each fragment in a field. That lets the purchase
 * observer and the tab switcher call into pages that already exist. Notification extras read in
 * onCreate go once into the translate fragment's arguments and are then cleared.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixnevio.voicetyping.voicetexttranslator.R
import com.ixnevio.voicetyping.voicetexttranslator.SpeakApp
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityMainV2Binding
import com.ixnevio.voicetyping.voicetexttranslator.utils.isSubscribed
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.dialogs.ExitBottomSheetFragment
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.TranslateFrament
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.dictionery.DictionaryFrag
import com.ixnevio.voicetyping.voicetexttranslator.v2.ui.fragments.ixnevio.IxneVioFragment
import com.ixnevio.voicetyping.voicetexttranslator.v2.util.SharedPrefUtils

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate; being lateinit, any access before that throws.
     */
    private lateinit var binding : ActivityMainV2Binding

    /**
     * Filled only when the adapter asks a load method for a page, so these stay null until then
     * and the ?. calls elsewhere simply skip pages not yet built.
     */
    private var keyBoardFragment : IxneVioFragment? = null
    private var translateFragment : TranslateFrament? = null
    private var dictionaryFrag : DictionaryFrag? = null

    /**
     * Meant to mirror the pager position; it is written before changePage and again by the
     * page-change callback.
     */
    private var selectedFragment = PageFrament.eIxneVio
    /**
     * Raised by one on every call to shouldShowSubscriptionScreen, even for subscribers; also
     * readable and writable through getClickCount and setClickCount.
     */
    private var clickCount = 0

    /**
     * Holds notification extras until loadTranslateFragment copies them into the fragment's
     * arguments and resets both to empty.
     */
    private var strTitle = ""
    private var strBody = ""

    /**
     * Each value is the pager position and the adapter position of that page.
     */
    enum class PageFrament(val value : Int){

        eIxneVio(0),
        eTranslate(1),
        eDictionery(2);

        companion object {
            /**
             * Any position outside 0 to 2 falls back to eIxneVio.
             */
            fun fromInteger(x: Int): PageFrament {
                return when (x) {
                    0 -> eIxneVio
                    1 -> eTranslate
                    2 -> eDictionery
                    else -> eIxneVio
                }
            }
        }

    }

    /**
     * The binding must exist before the listeners and the adapter are set, and initThings installs
     * the adapter before getValueFromIntent may call changePage.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer ignores the emitted value and checks isSubscribed() on every emission,
        // including this initial false.
        isPaidApp.postValue(false)
        // Re-checks the subscription and tells every page built so far that the app is now
        // purchased.
        isPaidApp.observe(this) {
            if (isSubscribed()) {
                Log.d(TAG, "onCreate: has listenend app is paid")
                keyBoardFragment?.appIsPurchasedNow()
                translateFragment?.appIsPurchasedNow()
                dictionaryFrag?.appIsPurchasedNow()
            }
        }

        binding.topView.imgNotification.setOnClickListener{
            openNextActivity(NotificationActivity::class.java)
            showIndexInterstitial()
        }

        // add view pager
        initThings()

        checkNotification()

        getValueFromIntent()
    }

    private fun getValueFromIntent() {
        // A missing extra becomes an empty string.
        strTitle = intent.getStringExtra("NotificationTitle")?: ""
        strBody = intent.getStringExtra("NotificationBody")?: ""

        // Both extras must be non-empty to open the translate page; a title with no body falls
        // through to the subscription check instead.
        if(strTitle.length > 0 && strBody.length > 0){
            selectedFragment = PageFrament.eTranslate
            changePage()
        }else{
            shouldShowSubscriptionScreen()
        }
    }

    private fun checkNotification(){
        // The flag defaults to false, so NotificationActivity opens only when the preference was
        // explicitly set. It is cleared as the screen opens, so a later main screen opens it no more.
        (application as SpeakApp).prefs.getBoolean("Notification") { isVisible ->
            Log.e("NotificationData",isVisible.toString())
            // Clearing the flag first means the notification screen opens once per time the
            // preference is set.
            if (isVisible){
                (application as SpeakApp).prefs.saveBoolean("Notification", false)
                openNextActivity(NotificationActivity::class.java)
            }
        }
    }

    private fun initThings(){

        // With only three pages, every page is at most two positions from the current one, so all
        // of them stay attached and the cached fragment fields keep pointing at live pages.
        binding.viewPager.offscreenPageLimit = 3
        // Swiping is turned off, so the pager moves only when currentItem is set.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.adapter = ViewPagerAdapter(this)

      binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d(TAG, "onPageSelected: position = $position")
                // Tab styling happens here, so tab clicks and changes made in code restyle the
                // tabs the same way.
                selectedFragment = PageFrament.fromInteger(position)
                changeTabsView()
            }
        })

    }

    fun getClickCount(): Int {
        return  clickCount
    }

    fun setClickCount(count: Int) {
        this.clickCount = count
    }
    /**
     * A click on either a tab's label or its container switches pages. If the pager is already on
     * that page it returns early, so no interstitial shows; for example, tapping tvTranslate while
     * on position 1 does nothing.
     */
    override fun onClick(view: View) {
        super.onClick(view)

        Log.d(TAG, "onClick: clickedView" + view.id.toString())
        if (view == binding.tvKeyBoard ||
            view == binding.keyboardView ) {

            if(binding.viewPager.currentItem == PageFrament.eIxneVio.value) return

            selectedFragment = PageFrament.eIxneVio
            changePage()

            showIndexInterstitial()
        }else if (view == binding.tvTranslate ||
            view == binding.translateView) {

            if(binding.viewPager.currentItem == PageFrament.eTranslate.value) return

            selectedFragment = PageFrament.eTranslate
            changePage()
            showIndexInterstitial()
        }else if (view == binding.tvDictionery ||
            view == binding.dictionerView) {

            if(binding.viewPager.currentItem == PageFrament.eDictionery.value) return

            selectedFragment = PageFrament.eDictionery
            changePage()
            showIndexInterstitial()
        }

    }

    override fun onResume() {
        super.onResume()
        Log.d("mLogs", "onResume: ")
    }

    private fun changePage(){
        binding.viewPager.currentItem = selectedFragment.value
    }

    private fun changeTabsView(){
        Log.d(TAG, "changeTabsView: selectedFragment = ${selectedFragment.value}")
        // All tabs are reset first, and then only the selected one is highlighted.
        hideKeyboard()
        unselectAllTabsView()

        // The !! throws if the font resource cannot be loaded.
        val fontBold: Typeface = ResourcesCompat.getFont(mContext, R.font.roboto_bold)!!
        val colorCode = ContextCompat.getColor(mContext, R.color.selectedColor)
        when (selectedFragment) {
            PageFrament.eIxneVio -> {

                binding.keyboardView.setBackgroundResource(R.drawable.bg_selected_tab)

                binding.voiceIcon.setColorFilter(colorCode)

                binding.tvKeyBoard.setTextColor(colorCode)
                binding.tvKeyBoard.setTypeface(fontBold);

                // Stops speech on the pages being left. The translate branch stops only the
                // dictionary page, the dictionary branch stops only the translate page, and this
                // branch stops both.
                translateFragment?.stopTextToSpeech()
                dictionaryFrag?.stopTextToSpeech()
            }
            PageFrament.eTranslate -> {
                binding.translateView.setBackgroundResource(R.drawable.bg_selected_tab)

                binding.translteIcon.setColorFilter(colorCode)

                binding.tvTranslate.setTextColor(colorCode)
                binding.tvTranslate.setTypeface(fontBold);

                dictionaryFrag?.stopTextToSpeech()
            }
            PageFrament.eDictionery -> {
                binding.dictionerView.setBackgroundResource(R.drawable.bg_selected_tab)

                binding.dicIcon.setColorFilter(colorCode)

                binding.tvDictionery.setTextColor(colorCode)
                binding.tvDictionery.setTypeface(fontBold);
                translateFragment?.stopTextToSpeech()
            }
        }
    }

    private fun unselectAllTabsView(){
        binding.keyboardView.setBackgroundResource(R.drawable.bg_un_selected_tab)
        binding.translateView.setBackgroundResource(R.drawable.bg_un_selected_tab)
        binding.dictionerView.setBackgroundResource(R.drawable.bg_un_selected_tab)


        var color = ContextCompat.getColor(mContext, R.color.unSelectedColor)
        binding.tvKeyBoard.setTextColor(color)
        binding.tvTranslate.setTextColor(color)
        binding.tvDictionery.setTextColor(color)

        val fontRegular: Typeface = ResourcesCompat.getFont(mContext, R.font.roboto_regular)!!
        binding.tvKeyBoard.setTypeface(fontRegular);
        binding.tvTranslate.setTypeface(fontRegular);
        binding.tvDictionery.setTypeface(fontRegular);

        // Icons go back to colorPrimary, while the labels above use unSelectedColor.
        color = ContextCompat.getColor(mContext, R.color.colorPrimary)
        binding.voiceIcon.setColorFilter(color)
        binding.translteIcon.setColorFilter(color)
        binding.dicIcon.setColorFilter(color)

    }

    /**
     * Creates the fragment once and returns that same instance on later calls.
     */
    fun loadKeyBoardFragment() : IxneVioFragment{
        if(keyBoardFragment == null){
            keyBoardFragment = IxneVioFragment()
        }
        return keyBoardFragment!!
    }

    /**
     * Each call builds a fresh Bundle that replaces the fragment's arguments. Because the fields
     * are cleared afterwards, a second call passes empty strings.
     */
    fun loadTranslateFragment() : TranslateFrament{
        val bundle = Bundle()
        bundle.putString("NotificationTitle", strTitle)
        bundle.putString("NotificationBody", strBody)
        if(translateFragment == null){
            translateFragment = TranslateFrament()
        }
        translateFragment?.arguments = bundle
        strTitle = ""
        strBody = ""
        return translateFragment!!
    }

    fun loadDictionaryFragment() : DictionaryFrag{
        if(dictionaryFrag == null){
            dictionaryFrag = DictionaryFrag()
        }
        return dictionaryFrag!!
    }

    /**
     * If the app is already rated, back shows the exit bottom sheet; otherwise it shows the rating
     * dialog and the activity stays open.
     */
    override fun onBackPressed() {

        if (SharedPrefUtils.isAppAlreadyRated()){
            val bottomSheetFragment = ExitBottomSheetFragment()
            bottomSheetFragment.show(supportFragmentManager, "bottom")
        }else{
            showRatingDialog()
        }
    }

    /**
     * Pressing OK closes this activity and the ones below it in the task through finishAffinity.
     * Any exception while building or showing the dialog is logged and not rethrown.
     */
    private fun showExitDialog(message : String ) {
        try {

            AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                    dialog.dismiss()
                    finishAffinity()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }.setCancelable(true)
                .create().show()
        }catch (e : Exception){
            Log.e(TAG, "showExitDialog: exception = " + e.message )
        }
    }

    inner class ViewPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(
        fm
    ) {
        /**
         * Positions 0 to 2 return the cached fragments. getItemCount is 3, so the pager asks for
         * no other positions, and the fallback would return an uncached TranslateFrament.
         */
        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    return loadKeyBoardFragment()
                }
                1 -> {
                    return loadTranslateFragment()
                }
                2 -> {

                    return loadDictionaryFragment()
                }

                else -> {
                 return TranslateFrament()
                }
            }
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

    /**
     * Subscribers return right after the counter update. For others, the first call shows the
     * purchase screen and records that it was shown. Later calls show an interstitial only when
     * isFromSplash is set, for example on a launch that came through the splash screen.
     */
    fun shouldShowSubscriptionScreen(){
        setClickCount(getClickCount() + 1)

        if(isSubscribed()) return

        if(!SharedPrefUtils.isSubscriptionShown()){
            SharedPrefUtils.setSubscriptionShown()
            gotoPurchaseScreen {

            }
        }else if(SplashScreenActivity.isFromSplash){
            (application as SpeakApp).interAd.showInterstitialAd(this)
            // Resetting the flag limits this to one interstitial each time the splash screen sets
            // it.
            SplashScreenActivity.isFromSplash = false
        }
    }
}
