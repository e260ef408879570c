/*
 * Holds the five subscription product ids; NON_CONSUMABLE_SKUS refers to that same list, not a
 * copy.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription

object PremiumSkus {
    val SUBS_SKUS = listOf(
        "sku_weekly_sub_speakandtranslate",
        "sku_weekly_sub_speakandtranslate2",
        "sku_weeklysub_removeads_ixnevio",
        "sku_monthlysub_removeads_ixnevio",
        "sku_yearlysub_removeads_ixnevio"
    )
    val NON_CONSUMABLE_SKUS = SUBS_SKUS
}
