/*
 * Holds the ad and subscription settings that come from a remote JSON document, with one
 * RemoteAdDetails entry per key. Gson fills each property from the JSON key given in its
 * SerializedName annotation, so renaming a Kotlin property does not change the key it reads. Every
 * entry has a default, so the class can be built with no JSON at all. Six entries pass 0 or 1 to
 * RemoteAdDetails, and the rest use its own defaults.
 */
package com.ixnevio.voicetyping.voicetexttranslator.config

import com.google.gson.annotations.SerializedName

/**
 * Kotlin adds a no-argument constructor because every parameter has a default, and Gson calls that
 * constructor before it copies in the keys it finds. As a result, a key that is missing from the
 * JSON keeps its default here. For example, if nativeOnboarding is absent, it stays
 * RemoteAdDetails(1). Each SerializedName string must match the remote key exactly, including its
 * spelling, or that entry falls back to its default.
 */
data class RemoteAdSettings(
    @SerializedName("subsciptionresume")
    val subsciptionresume: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("open_app_new")
    val open_app_new: RemoteAdDetails = RemoteAdDetails(0),
    @SerializedName("banner_onboarding_new")
    val banner_onboarding_new: RemoteAdDetails = RemoteAdDetails(0),
    @SerializedName("nativeOnboardingnew")
    val nativeOnboardingnew: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("nativeOnboardingfullscreen")
    val nativeOnboardingfullscreen: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("nativeOnboarding")
    val nativeOnboarding: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("camera_banner")
    val camera_banner: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("crop_image_banner")
    val crop_image_banner: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("index_banner")
    val index_banner: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("notification_collapse_banner")
    val notification_collapse_banner: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("saved_translations_collapse_banner")
    val saved_translations_collapse_banner: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("appOpen")
    val appOpen: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("interstitial")
    val interstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splashInterstitial")
    val splashInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeSplash")
    val nativeSplash: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeVoice")
    val nativeVoice: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeTextTranslation")
    val nativeTextTranslation: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeDictionary")
    val nativeDictionary: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeNotification")
    val nativeNotification: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeOcr")
    val nativeOcr: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeOcrResult")
    val nativeOcrResult: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeSavedTranslations")
    val nativeSavedTranslations: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("nativeLanguages")
    val nativeLanguages: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("isSplashAppOpen")
    val isSplashAppOpen: RemoteAdDetails = RemoteAdDetails(0),
    @SerializedName("subscriptionKeys")
    val subscriptionKeys: RemoteAdDetails = RemoteAdDetails()
)
