/*
 * One onboarding page: animation resource, title and description, each optional.
 */
package com.ixnevio.voicetyping.voicetexttranslator.utils

data class OnBoardingItem(
    val animationResId: Int? = null,
    val title: String? = null,
    val description: String? = null
)
