/*
 * Manages one shared full-screen loading dialog, keeps loaded native ads in top-level nullable
 * properties, and maps each ad placement to its unit ID string resource. Every dialog helper reads
 * or writes the single adLoadingDialog property. The show functions replace the reference, and the
 * dismiss functions clear it. The ID getters only resolve a resource through the receiving Context
 * and keep no state.
 */
package com.ixnevio.voicetyping.voicetexttranslator.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.ixnevio.voicetyping.voicetexttranslator.R

/**
 * Any earlier dialog is dismissed first, so only one is referenced. The dialog is white, fills the
 * screen, and ignores back presses and outside touches, so only the dismiss helpers remove it.
 * Exceptions are swallowed, so the caller continues without a dialog.
 */
fun Context.showAdLoadingDialog(activity: Activity) {
    try {
        dismissAdLoadingDialog()
        adLoadingDialog = Dialog(activity)
        adLoadingDialog?.setContentView(R.layout.dialog_resume_loading)
        adLoadingDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        adLoadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        adLoadingDialog?.setCancelable(false)
        adLoadingDialog?.setCanceledOnTouchOutside(false)
        adLoadingDialog?.show()
    } catch (_: Exception) {
    }
}

/**
 * Unlike showAdLoadingDialog, this neither dismisses an existing dialog first nor catches
 * exceptions, so failures reach the caller.
 */
fun showAppOpenLoadingDialog(activity: Activity) {
    adLoadingDialog = Dialog(activity)
    adLoadingDialog?.setContentView(R.layout.dialog_resume_loading)
    adLoadingDialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    adLoadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    adLoadingDialog?.setCancelable(false)
    adLoadingDialog?.show()
}


/**
 * The reference is cleared after dismissal, so the dialog no longer keeps its activity alive.
 */
fun dismissAdLoadingDialog() {
    // With no dialog this only assigns null. If dismiss throws, the assignment is skipped and the
    // reference stays set.
    try {
        adLoadingDialog?.dismiss()
        adLoadingDialog = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun dismissAdLoadingDialogIfShowing(activity: Activity) {
    // Acts only on a dialog that is currently showing. A dialog that was created but is already
    // hidden keeps its reference.
    if (adLoadingDialog != null && adLoadingDialog!!.isShowing) {
        adLoadingDialog?.apply {
            dismiss()
            // Dialog has no member with this name, so inside apply this clears the top-level
            // property.
            adLoadingDialog = null
        }
    }
}

/**
 * Each getter returns a placement's ad unit ID from string resources, resolved through the
 * receiver Context.
 */
fun Context.getSplashAdvancedNativeAd(): String {
    return getString(R.string.admob_splash_advanced_native)
}

fun Context.getSplashInterstitialId(): String {
    return getString(R.string.admob_splash_interistitial)
}


fun Context.getInterstitialId(): String {
    return getString(R.string.admob_interistitial)
}

fun Context.getOnResumeInterstitialId(): String {
    return getString(R.string.admob_on_resume_interstitial)
}

fun Context.getIndexBannerId(): String {
    return getString(R.string.index_banner_id)
}

fun Context.getBottomSheetBannerId(): String {
    return getString(R.string.Banner_selectlanguage)
}

fun Context.getSavedTranslationBannerId(): String {
    return getString(R.string.Banner_History)
}


fun Context.getCollapsibleBannerId(): String {
    return getString(R.string.collapse_banner_id)
}

fun Context.getBannerId(): String {
    return getString(R.string.banner_id)
}

fun Context.getAppOpenId(): String {
    return getString(R.string.app_open_id)
}

fun Context.getNativeNotificationId(): String {
    return getString(R.string.native_id_notification)
}

fun Context.getNativeSavedTranslationsId(): String {
    return getString(R.string.native_id_saved_translations)
}

fun Context.getNativeSplashId(): String {
    return getString(R.string.native_id_splash)
}

fun Context.getNativeLanguagesId(): String {
    return getString(R.string.native_id_languages)
}

fun Context.getNativeTextId(): String {
    return getString(R.string.native_id_text)
}

fun Context.getNativeVoiceId(): String {
    return getString(R.string.native_id_voice)
}

fun Context.getNativeOcrId(): String {
    return getString(R.string.native_id_ocr)
}

fun Context.getNativeOcrResultId(): String {
    return getString(R.string.native_id_ocr_result)
}


fun Context.getNativeDictionaryId(): String {
    return getString(R.string.native_id_dictionary)
}


fun Context.getTextTranslationRewardAdId(): String {
    return getString(R.string.rewards_text_translation)
}

/**
 * Kept at file level, a loaded ad stays reachable across screens for the life of the process. Each
 * one is null until assigned elsewhere, and nothing here destroys or clears them.
 */
var nativeAd: NativeAd? = null
var nativeAdText: NativeAd? = null
var nativeAdVoice: NativeAd? = null
var nativeAdOcr: NativeAd? = null
var nativeAdDictionary: NativeAd? = null
var nativeAdLanguagesActivity: NativeAd? = null
var nativeAdOcrResult: NativeAd? = null
var nativeAdVoiceResult: NativeAd? = null


/**
 * Holding this reference keeps the owning activity reachable until a dismiss helper sets it to
 * null.
 */
var adLoadingDialog: Dialog? = null
fun Context.getNativeOnboardingId(): String {
    return getString(R.string.native_id_onboarding)
}
fun Context.getNativeonboading(): String {
    return getString(R.string.native_Onboarding)
}
fun Context.getBanneronboarding(): String {
    return getString(R.string.banner_id_onboarding)
}
fun Context.getBannerOnboardingId(): String {
    return getString(R.string.banner_id_onboarding)
}
fun Context.getSavedTranslationInterstitialId(): String {
    return getString(R.string.admob_savedTranslation_interistitial)
}
