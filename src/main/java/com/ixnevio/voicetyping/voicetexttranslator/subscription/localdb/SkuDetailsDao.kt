/*
 * Caches subscription rows in sku_details; each insertOrUpdate reads the current row by sku and
 * writes a merged row with REPLACE.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.android.billingclient.api.ProductDetails

@Dao
abstract class SkuDetailsDao {
    @Query("SELECT * FROM sku_details")
    abstract fun getSubscriptionSkuDetails(): LiveData<List<SkuDetailsModel>>

    @Query("SELECT * FROM sku_details WHERE sku = :sku")
    abstract fun getById(sku: String): SkuDetailsModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(skuDetailsModel: SkuDetailsModel)

    @Transaction
    open fun insertOrUpdate(sku: String, canPurchase: Boolean) {
        insert(getById(sku)?.copy(canPurchase = canPurchase) ?: SkuDetailsModel(sku, canPurchase, ""))
    }

    @Transaction
    open fun insertOrUpdate(productDetails: ProductDetails) {
        // Takes the last pricing phase of the first offer, so phases [A, B] store B's
        // formattedPrice; canPurchase carries over from an existing row, defaulting to true.
        val price = productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        insert(SkuDetailsModel(productDetails.productId, getById(productDetails.productId)?.canPurchase ?: true, price ?: ""))
    }
}
