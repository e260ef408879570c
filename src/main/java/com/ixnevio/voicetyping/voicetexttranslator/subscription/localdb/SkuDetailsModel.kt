/*
 * One sku_details row: product id as key, a purchasable flag and price text.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sku_details")
data class SkuDetailsModel(@PrimaryKey val sku: String, val canPurchase: Boolean, val price: String)
