/*
 * Billing product IDs and a purchase-flag key, shared as constants.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.purchase

object BillingConstants {
    const val subscriptionIdTest = "android.test.purchased"
    const val MonthlyPackage = "sku_monthlysub_removeads_ixnevio"

    val subscriptionPackages = listOf(MonthlyPackage)
    /**
     * Points to the same list as subscriptionPackages, not a copy.
     */
    val NON_CONSUMABLE_SKUS: List<String> = subscriptionPackages

    const val KEY_IS_PURCHASED = "KEY_IS_PURCHASED"
}
