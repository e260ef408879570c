/*
 * Connects to Google Play Billing, loads subscription product details, checks the user's purchases
 * and records in a local database whether each subscription SKU can still be bought.
 * startDataSourceConnections builds the BillingClient and starts its connection. A successful
 * setup callback then runs two queries: queryProductDetails, which caches ProductDetails in a
 * LiveData map and in the database, and queryPurchasesAsync, which feeds processPurchases.
 * Correctly signed PURCHASED items whose first product is a non-consumable SKU are acknowledged
 * and then marked as not purchasable, while a result with none of them resets subscription rows to
 * purchasable. The UI reads subSkuDetailsModelListLiveData, starts purchases through
 * launchBillingFlow once the details map is filled, and registers listeners to hear cancel and
 * failure codes from onPurchasesUpdated.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb.BillingDbInstance
import com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb.SkuDetailsModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Single app-wide billing repository that is itself the PurchasesUpdatedListener and
 * BillingClientStateListener of the client it builds, so purchase results and connection changes
 * come back into onPurchasesUpdated, onBillingSetupFinished and onBillingServiceDisconnected. Its
 * lateinit fields stay unset until startDataSourceConnections runs, which is why several members
 * check isInitialized.
 */
@Singleton
class RepositoryPremium @Inject constructor(
    @param:ApplicationContext private val application: Context
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned by startDataSourceConnections, or earlier by the first read of
     * subSkuDetailsModelListLiveData; the DAO calls made from the billing callbacks assume one of
     * these has already happened.
     */
    internal lateinit var billingDbInstance: BillingDbInstance
    /**
     * Set only in instantiateAndConnectToPlayBillingService; if building the client throws, it
     * stays unassigned, and callers such as isSubscriptionSupported and queryProductDetails expect
     * it to be set already.
     */
    lateinit var storeBillingClient: BillingClient

    // Product details fetched from Google Play, keyed by product id.
    private val productsWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()

    // Listeners that are notified of billing response codes.
    private val purchaseResultResponseListener = ArrayList<BillingCancelListener>()

    /**
     * Subscription SKU details from the local database.
     */
    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> by lazy {
        // The lazy block runs once, on first read, so every observer shares the same LiveData
        // returned by the DAO.
        Timber.d("billingtrace: Initializing subscription SKU details LiveData")
        // Lets the UI observe SKU rows before startDataSourceConnections has run by fetching the
        // database here; startDataSourceConnections later assigns the field again from getInstance
        // regardless.
        if (!::billingDbInstance.isInitialized) {
            billingDbInstance = BillingDbInstance.getInstance(application)
            Timber.d("billingtrace: Database instance created for LiveData")
        }
        billingDbInstance.skuDetailsDao().getSubscriptionSkuDetails()
    }

    /**
     * Handle non-consumable purchases without performing any backend verification
     */
    internal fun acknowledgeNonConsumablePurchasesAsync(
        nonConsumables: List<Purchase>
    ) {
        // processPurchases always calls this with its non-consumable list. An empty list therefore
        // means the latest query or update held no correctly signed PURCHASED item for a
        // non-consumable SKU; for example, a result containing only a PENDING purchase takes the
        // else branch below.
        Timber.d("billingtrace: acknowledgeNonConsumablePurchasesAsync - ${nonConsumables.size} purchases to acknowledge")
        Log.d(TAG, "Acknowledging ${nonConsumables.size} non-consumable purchases")

        if (nonConsumables.isNotEmpty()) {
            nonConsumables.forEach { purchase ->
                Timber.d("billingtrace: Acknowledging purchase: ${purchase.products.joinToString()}")
                // Each purchase is acknowledged by its own purchase token. The requests are issued
                // one after another without waiting, and their callbacks arrive independently.
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Only an OK acknowledgment leads to the entitlement write. A failed one is
                // logged, and the SKU row stays unchanged until purchases are processed again.
                storeBillingClient.acknowledgePurchase(params) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Timber.d("billingtrace: Purchase acknowledged successfully: ${purchase.products.joinToString()}")
                        Log.d(TAG, "Purchase acknowledged: ${purchase.products.joinToString()}")
                        disburseNonConsumableEntitlement(purchase)
                    } else {
                        Timber.e("billingtrace: Failed to acknowledge purchase ${purchase.products.joinToString()}: ${billingResult.debugMessage}")
                        Log.e(TAG, "Acknowledgment failed: ${billingResult.debugMessage}")
                    }
                }
            }
        } else {
            // Handle empty purchase list
            Timber.d("billingtrace: No valid purchases found - updating database to reflect no active subscriptions")
            Log.d(TAG, "No purchases to acknowledge - updating subscription states")

            // Resets every subscription SKU. Only rows that exist and currently have canPurchase
            // false are rewritten with true, so missing rows are not created and rows already true
            // cause no write. Each SKU has its own try, so one database error does not stop the
            // rest.
            PremiumSkus.SUBS_SKUS.forEach { sku ->
                try {
                    val currentDetails = billingDbInstance.skuDetailsDao().getById(sku)
                    if (currentDetails != null && !currentDetails.canPurchase) {
                        Timber.d("billingtrace: Setting SKU $sku as purchasable (no active subscription)")
                        billingDbInstance.skuDetailsDao().insertOrUpdate(sku, true)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "billingtrace: Database error updating SKU $sku")
                    Log.e(TAG, "Database error for SKU $sku", e)
                }
            }
        }
    }


    /**
     * Notifies all registered listeners of a billing response code.
     *
     * @param responseCode This is an element of BillingClient.BillingResponseCode
     */
    private fun callBillingResponseListener(responseCode: Int) {
        Timber.d("billingtrace: Notifying ${purchaseResultResponseListener.size} billing response listeners with code: $responseCode")
        Log.d(TAG, "Notifying listeners of response code: $responseCode")

        // Listeners are called in registration order on the caller's thread. An exception from one
        // is caught and logged so the remaining listeners are still notified.
        purchaseResultResponseListener.forEach { listener ->
            try {
                listener.onResponseCode(responseCode)
            } catch (e: Exception) {
                Timber.e(e, "billingtrace: Error notifying billing response listener")
                Log.e(TAG, "Listener notification error", e)
            }
        }
    }


    /**
     * Starts an asynchronous connection whose result comes back to onBillingSetupFinished or
     * onBillingServiceDisconnected on this object. Returns true only when a new attempt was
     * started; it returns false both when the client was never built and when it is already ready,
     * and the callers here ignore the result.
     */
    private fun connectToPlayBillingService(): Boolean {
        Timber.d("billingtrace: Attempting to connect to Play Billing Service")
        Log.d(TAG, "Connecting to Play Billing Service - isReady: ${if (::storeBillingClient.isInitialized) storeBillingClient.isReady else "not initialized"}")

        if (!::storeBillingClient.isInitialized) {
            Timber.e("billingtrace: BillingClient not initialized")
            return false
        }

        return if (!storeBillingClient.isReady) {
            storeBillingClient.startConnection(this@RepositoryPremium)
            Timber.d("billingtrace: Connection attempt started")
            true
        } else {
            Timber.d("billingtrace: BillingClient already connected")
            false
        }
    }

    /**
     * Disburse non-consumable entitlement for purchases
     */
    private fun disburseNonConsumableEntitlement(purchase: Purchase) {
        // Moves the DAO read and write onto Dispatchers.IO in a fresh scope that is not tied to
        // any lifecycle, so the acknowledgment callback returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("billingtrace: disburseNonConsumableEntitlement for ${purchase.products.joinToString()}")
            Log.d(TAG, "Disbursing entitlement for: ${purchase.products.joinToString()}")

            try {
                // Only the first product id of the purchase is used; a purchase with no products
                // makes getOrNull return null, and nothing is done.
                purchase.products.getOrNull(0)?.let {
                    // The id must appear in SUBS_SKUS. For example, if SUBS_SKUS holds two ids and
                    // the purchase carries the second, the index is 1 and the row is updated; an
                    // id not in the list gives -1, and only an error is logged.
                    val productInfoPosition = PremiumSkus.SUBS_SKUS.indexOf(it)
                    if (productInfoPosition >= 0) {
                        Timber.d("billingtrace: Processing entitlement for SKU index $productInfoPosition: $it")
                        val currentDetails = billingDbInstance.skuDetailsDao().getById(it)
                        if (currentDetails != null) {
                            // The row is written with false only while canPurchase is true, so
                            // acknowledging the same purchase again after a later query makes no
                            // second write.
                            if (currentDetails.canPurchase) {
                                billingDbInstance.skuDetailsDao().insertOrUpdate(it, false)
                                Timber.d("billingtrace: Entitlement disbursed successfully for $it")
                                Log.d(TAG, "Entitlement updated for: $it")
                            } else {
                                Timber.d("billingtrace: SKU $it already marked as non-purchasable")
                            }
                        } else {
                            Timber.w("billingtrace: SKU details not found in database for $it")
                            Log.w(TAG, "SKU not found in database: $it")
                        }
                    } else {
                        Timber.e("billingtrace: Unknown SKU in purchase: $it")
                        Log.e(TAG, "Unknown SKU: $it")
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "billingtrace: Error disbursing entitlement for purchase")
                Log.e(TAG, "Error disbursing entitlement", e)
            }
        }
    }
    private fun instantiateAndConnectToPlayBillingService() {
        Timber.d("billingtrace: Creating new BillingClient instance")
        Log.d(TAG, "Instantiating Play Billing Service")

        try {
            // Builds the client with the application-level context, enables pending purchases for
            // one-time products, and registers this object for purchase updates before any
            // connection is attempted.
            storeBillingClient = BillingClient
                .newBuilder(application.applicationContext)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .setListener(this@RepositoryPremium)
                .build()
            Timber.d("billingtrace: BillingClient created successfully")
            // The connection is started only after a successful build; if build throws, the catch
            // logs it and no connection is attempted.
            connectToPlayBillingService()
        } catch (e: Exception) {
            Timber.e(e, "billingtrace: Failed to create BillingClient")
            Log.e(TAG, "Error creating BillingClient", e)
        }
    }

    /**
     * Verify the cryptographic signature of the purchase received from the Google Play Store
     */
    internal fun isSignatureValid(purchase: Purchase): Boolean {
        Timber.d("billingtrace: Verifying purchase signature for ${purchase.products.joinToString()}")
        // Checks the signature against the purchase's raw JSON using the embedded public key
        // through Security.verifyPurchaseKey. Any exception thrown there becomes false, so
        // processPurchases treats the purchase as invalid.
        return try {
            val isValid = Security.verifyPurchaseKey(
                Security.BASE_64_ENCODED_PUBLIC_KEY,
                purchase.originalJson,
                purchase.signature
            )
            Timber.d("billingtrace: Signature verification result: $isValid")
            Log.d(TAG, "Signature valid: $isValid for ${purchase.products.joinToString()}")
            isValid
        } catch (e: Exception) {
            Timber.e(e, "billingtrace: Error verifying purchase signature")
            Log.e(TAG, "Signature verification error", e)
            false
        }
    }

    /**
     * Check availability of subscriptions api in device's Play Store
     */
    private fun isSubscriptionSupported(): Boolean {
        Timber.d("billingtrace: Checking subscription support")
        // Requires storeBillingClient to be assigned already.
        val billingResult = storeBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        return when (billingResult.responseCode) {
            // A disconnected service starts a reconnect and reports no support. When that
            // reconnect succeeds, onBillingSetupFinished calls queryPurchasesAsync again, and that
            // is how the skipped purchase query gets repeated.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Timber.w("billingtrace: Service disconnected while checking subscription support")
                Log.w(TAG, "Service disconnected during subscription check")
                connectToPlayBillingService()
                false
            }
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("billingtrace: Subscriptions are supported")
                Log.d(TAG, "Subscriptions supported")
                true
            }
            else -> {
                Timber.e("billingtrace: Subscription support check failed: ${billingResult.debugMessage}")
                Log.e(TAG, "Subscription support error: ${billingResult.debugMessage}")
                false
            }
        }
    }

    /**
     * Use the Android Billing Library to make a purchase.
     */
    private fun launchBillingFlow(activity: Activity, productDetail: ProductDetails) {
        Timber.d("billingtrace: Preparing billing flow for product: ${productDetail.productId}")
        try {
            // Only the first subscription offer's token is used. A null offer list gives a null
            // token, and an empty one makes get(0) throw, which the catch below logs without
            // launching anything.
            val offerToken = productDetail.subscriptionOfferDetails?.get(0)?.offerToken
            Timber.d("billingtrace: Using offer token: $offerToken")

            // The list holds one ProductDetailsParams entry, so one subscription is bought per
            // flow.
            val productDetailList = listOf(
                offerToken?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetail)
                        .setOfferToken(it)
                        .build()
                }
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailList)
                .build()

            // The returned result is only logged; the actual purchase outcome arrives later
            // through onPurchasesUpdated.
            val billingResult = storeBillingClient.launchBillingFlow(activity, billingFlowParams)
            Timber.d("billingtrace: Billing flow launch result: ${billingResult.responseCode}")
            Log.d(TAG, "Billing flow launched with result: ${billingResult.responseCode}")
        } catch (e: Exception) {
            Timber.e(e, "billingtrace: Error launching billing flow for ${productDetail.productId}")
            Log.e(TAG, "Billing flow launch error", e)
        }
    }

    /**
     * Goes through all the purchases made by the user and processes non-consumables
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // Each call creates its own scope with a new Job on Dispatchers.IO and returns the
            // launched Job. As a result, the signature checks and the reset branch's DAO calls run
            // off the caller's thread.
            Timber.d("billingtrace: processPurchases - Processing ${purchasesResult.size} purchases")
            Log.d(TAG, "Processing ${purchasesResult.size} purchases")

            // Collects purchases that are both PURCHASED and correctly signed; it is sized to the
            // input because it can hold at most every purchase.
            val validPurchases = HashSet<Purchase>(purchasesResult.size)

            purchasesResult.forEach { purchase ->
                Timber.d("billingtrace: Processing purchase - SKU: ${purchase.products.joinToString()}, State: ${purchase.purchaseState}")
                Log.d(TAG, "Purchase: ${purchase.products.joinToString()} - State: ${purchase.purchaseState}")

                // PENDING and UNSPECIFIED_STATE purchases are only logged here and are never
                // acknowledged or entitled. Any other state value matches no branch and is
                // skipped.
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        Timber.d("billingtrace: Purchase is in PURCHASED state - verifying signature")
                        if (isSignatureValid(purchase)) {
                            validPurchases.add(purchase)
                            Timber.d("billingtrace: Purchase signature valid - added to valid purchases")
                        } else {
                            Timber.e("billingtrace: Invalid purchase signature for ${purchase.products.joinToString()}")
                            Log.e(TAG, "Invalid signature for purchase: ${purchase.products.joinToString()}")
                        }
                    }
                    Purchase.PurchaseState.PENDING -> {
                        Timber.d("billingtrace: Purchase is PENDING for SKU: ${purchase.products.joinToString()}")
                        Log.d(TAG, "Pending purchase: ${purchase.products.joinToString()}")
                    }
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        Timber.w("billingtrace: Purchase state unspecified for ${purchase.products.joinToString()}")
                        Log.w(TAG, "Unspecified purchase state: ${purchase.products.joinToString()}")
                    }
                }
            }

            Timber.d("billingtrace: Valid purchases identified: ${validPurchases.size}")
            Log.d(TAG, "Valid purchases: ${validPurchases.size}")

            // Splits on the first product id of each purchase: ids listed in NON_CONSUMABLE_SKUS
            // go on, and the rest are only counted in the log. Example: two valid purchases, one
            // with a non-consumable id, give sizes 1 and 1.
            val (nonConsumables, consumables) = validPurchases.partition { purchase ->
                PremiumSkus.NON_CONSUMABLE_SKUS.contains(purchase.products[0])
            }

            Timber.d("billingtrace: Non-consumables: ${nonConsumables.size}, Consumables: ${consumables.size}")


            // Called even when the list is empty, which is what triggers the reset of subscription
            // rows to purchasable.
            acknowledgeNonConsumablePurchasesAsync(nonConsumables)
        }

    /**
     * Query the product details we need to represent in UI for subscription products
     */
    private fun queryProductDetails() {
        Timber.d("billingtrace: queryProductDetails - Querying ${PremiumSkus.SUBS_SKUS.size} subscription products")
        Log.d(TAG, "Querying product details for SKUs: ${PremiumSkus.SUBS_SKUS.joinToString()}")

        val params = QueryProductDetailsParams.newBuilder()

        // Build product list for subscription products
        val subProductList = PremiumSkus.SUBS_SKUS.mapIndexed { index, skuId ->
            Timber.d("billingtrace: Creating product query for SKU[$index]: $skuId")
            // Builds one SUBS product entry per SKU in SUBS_SKUS, in list order.
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }

        params.setProductList(subProductList).let { productDetailsParams ->
            Timber.d("billingtrace: Executing queryProductDetailsAsync")

            // The callback fills the cache later. Until it runs, productsWithProductDetails has no
            // value, and launchBillingFlow finds nothing to launch.
            storeBillingClient.queryProductDetailsAsync(productDetailsParams.build()) { billingResult, productDetailsResult ->
                Timber.d("billingtrace: Product details query completed - Response code: ${billingResult.responseCode}")

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val fetchedProducts = productDetailsResult.productDetailsList
                    val unfetchedProducts = productDetailsResult.unfetchedProductList

                    Timber.d("billingtrace: Fetched ${fetchedProducts.size} products, ${unfetchedProducts.size} unfetched")
                    Log.d(TAG, "Product details received: ${fetchedProducts.size} fetched, ${unfetchedProducts.size} unfetched")

                    // An OK result with no fetched products still posts an empty map, so a cache
                    // from an earlier query is replaced rather than kept.
                    if (fetchedProducts.isEmpty()) {
                        productsWithProductDetails.postValue(emptyMap())
                        Timber.e("billingtrace: No product details received - Expected ${PremiumSkus.SUBS_SKUS.size} products. Check Play Console configuration")
                        Log.e(TAG, "No product details received - verify SKUs in Play Console")
                    } else {
                        // The map is keyed by productId; if two fetched entries shared an id, the
                        // later one would win.
                        val productDetailsMap = mutableMapOf<String, ProductDetails>()

                        fetchedProducts.forEach { productDetail ->
                            productDetailsMap[productDetail.productId] = productDetail
                            Timber.d("billingtrace: Processing product: ${productDetail.productId}")

                            productDetail.subscriptionOfferDetails?.forEach { offerDetails ->
                                Timber.d("billingtrace: Product ${productDetail.productId} - Offer token: ${offerDetails.offerToken}")
                                offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                                    Timber.d("billingtrace: Price phase - ${pricingPhase.formattedPrice} for ${pricingPhase.billingPeriod}")
                                }
                            }

                            // Each product is written to the database on its own, so a failed
                            // write is logged while the other products and the cached map still go
                            // ahead.
                            try {
                                billingDbInstance.skuDetailsDao().insertOrUpdate(productDetail)
                                Timber.d("billingtrace: Successfully saved product ${productDetail.productId} to database")
                            } catch (e: Exception) {
                                Timber.e(e, "billingtrace: Failed to save product ${productDetail.productId} to database")
                                Log.e(TAG, "Database error for product ${productDetail.productId}", e)
                            }
                        }

                        // postValue may be called from any thread and delivers the map on the main
                        // thread, so reading value right after this may still return the previous
                        // map.
                        productsWithProductDetails.postValue(productDetailsMap)
                        Log.d(TAG, "Product details successfully processed and cached")
                    }

                    // Products Play could not return are only logged. They are absent from the
                    // map, so launchBillingFlow for them logs an error instead of launching.
                    if (unfetchedProducts.isNotEmpty()) {
                        val unfetchedIds = unfetchedProducts.map { it.productId }
                        Timber.w("billingtrace: Unfetched products: $unfetchedIds")
                        Log.w(TAG, "Some products could not be fetched: $unfetchedIds")
                    }
                } else {
                    // A failed query also replaces the cache with an empty map.
                    productsWithProductDetails.postValue(emptyMap())
                    Timber.e("billingtrace: Product details query failed - ${billingResult.responseCode}: ${billingResult.debugMessage}")
                    Log.e(TAG, "Product details query failed: ${billingResult.debugMessage}")
                }
            }
        }
    }


    /**
     * Registers a listener that is notified of billing response codes.
     */
    fun addBillingResponseListener(billingResultListener: BillingCancelListener) {
        // Listeners are kept in a plain list with no duplicate check, so a listener added twice is
        // notified twice. They are called only from onPurchasesUpdated, for cancel, network and
        // other failure codes.
        purchaseResultResponseListener.add(billingResultListener)
        Timber.d("billingtrace: Added billing response listener - total listeners: ${purchaseResultResponseListener.size}")
        Log.d(TAG, "Billing listener added - total: ${purchaseResultResponseListener.size}")
    }



    /**
     * Called by the client application to end all data source connections.
     */
    fun endDataSourceConnections() {
        Timber.d("billingtrace: endDataSourceConnections - Cleaning up connections")

        // endConnection is called only on a client that exists and is ready; the listener list and
        // the database field are left as they are.
        if (::storeBillingClient.isInitialized && storeBillingClient.isReady) {
            storeBillingClient.endConnection()
            Timber.d("billingtrace: Billing client connection ended")
        } else {
            Timber.w("billingtrace: Billing client was not ready or initialized during cleanup")
        }
        Log.d(TAG, "Data source connections ended")
    }

    fun launchBillingFlow(activity: Activity, skuDetailsModel: SkuDetailsModel) {
        Timber.d("billingtrace: launchBillingFlow for SKU: ${skuDetailsModel.sku}")
        Log.d(TAG, "Launching billing flow for: ${skuDetailsModel.sku}")

        // Reads the currently cached map. If the SKU is missing from it, or no map has been posted
        // yet, no flow is launched and only an error is logged.
        val productDetail = productsWithProductDetails.value?.get(skuDetailsModel.sku)
        productDetail?.let {
            Timber.d("billingtrace: Product details found - launching flow")
            launchBillingFlow(activity, it)
        } ?: run {
            Timber.e("billingtrace: No product details found for SKU: ${skuDetailsModel.sku}")
            Log.e(TAG, "Product details not available for: ${skuDetailsModel.sku}")
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.w("billingtrace: Billing service disconnected - attempting to reconnect")
        Log.w(TAG, "Billing service disconnected")
        // Reconnects at once: connectToPlayBillingService starts a new attempt when the client is
        // not ready. A successful attempt ends in onBillingSetupFinished, which reloads product
        // details and purchases.
        connectToPlayBillingService()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("billingtrace: onBillingSetupFinished - Response code: ${billingResult.responseCode}")
        Log.d(TAG, "Billing setup finished with code: ${billingResult.responseCode}")

        // Only OK leads to further work, and product details are requested before purchases, both
        // asynchronously. Every other code is just logged, and no reconnect is started from here.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("billingtrace: Billing setup successful - querying product details and purchases")
                Log.d(TAG, "Billing setup successful")
                queryProductDetails()
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Timber.w("billingtrace: Service disconnected during setup: ${billingResult.debugMessage}")
                Log.w(TAG, "Service disconnected: ${billingResult.debugMessage}")
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.w("billingtrace: User canceled during billing setup")
                Log.w(TAG, "User canceled the billing setup")
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                Timber.e("billingtrace: Service unavailable: ${billingResult.debugMessage}")
                Log.e(TAG, "Service unavailable: ${billingResult.debugMessage}")
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Timber.w("billingtrace: Billing unavailable: ${billingResult.debugMessage}")
                Log.w(TAG, "Billing unavailable: ${billingResult.debugMessage}")
            }
            else -> {
                Timber.e("billingtrace: Billing setup failed with code ${billingResult.responseCode}: ${billingResult.debugMessage}")
                Log.e(TAG, "Billing setup failed: ${billingResult.responseCode} - ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Handles purchase updates reported by the billing client.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.d("billingtrace: onPurchasesUpdated - Response: ${billingResult.responseCode}, Purchases: ${purchases?.size ?: 0}")
        Log.d(TAG, "Purchase update: ${billingResult.responseCode} with ${purchases?.size ?: 0} items")

        // An OK result with a null list does nothing, and ITEM_ALREADY_OWNED re-queries owned
        // subscriptions so the database follows Play. SERVICE_DISCONNECTED reconnects without
        // telling the listeners. Cancel, network error and every other code are passed to the
        // registered listeners.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("billingtrace: Purchase successful - processing ${purchases?.size ?: 0} purchases")
                purchases?.let { purchaseList ->
                    processPurchases(purchaseList.toSet())
                    Log.d(TAG, "Processing successful purchases")
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("billingtrace: Item already owned - querying existing purchases")
                Log.d(TAG, "Item already owned - verifying purchases")
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Timber.w("billingtrace: Service disconnected during purchase update")
                Log.w(TAG, "Service disconnected during purchase")
                connectToPlayBillingService()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d("billingtrace: User canceled the purchase")
                Log.d(TAG, "User canceled purchase")
                callBillingResponseListener(billingResult.responseCode)
            }
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                Timber.e("billingtrace: Network error during purchase: ${billingResult.debugMessage}")
                Log.e(TAG, "Network error: ${billingResult.debugMessage}")
                callBillingResponseListener(billingResult.responseCode)
            }
            else -> {
                Timber.e("billingtrace: Purchase failed with code ${billingResult.responseCode}: ${billingResult.debugMessage}")
                Log.e(TAG, "Purchase failed: ${billingResult.responseCode} - ${billingResult.debugMessage}")
                callBillingResponseListener(billingResult.responseCode)
            }
        }
    }



    fun queryPurchasesAsync() {
        Timber.d("billingtrace: queryPurchasesAsync - Checking existing purchases")
        Log.d(TAG, "Querying existing purchases")

        // Only subscription purchases are queried, and only when the feature check passes; on a
        // disconnected service the check starts a reconnect and this call does nothing.
        if (isSubscriptionSupported()) {
            Timber.d("billingtrace: Subscriptions supported - querying subscription purchases")
            // The billing result is not inspected, and whatever purchase list comes back goes to
            // processPurchases, so an empty list leads to the subscription reset.
            storeBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, purchasesResult ->
                processPurchases(purchasesResult.toSet())
            }
        }
    }


    /**
     * Initializes the billing client and the local database.
     */
    fun startDataSourceConnections() {
        Timber.d("billingtrace: startDataSourceConnections - Initializing billing connections")
        Log.d(TAG, "Starting data source connections")

        // The client is built and its connection started before the database is assigned. The DAO
        // is first used from the setup callbacks, which the billing library delivers after
        // startConnection has returned.
        instantiateAndConnectToPlayBillingService()
        billingDbInstance = BillingDbInstance.getInstance(application)
        Timber.d("billingtrace: Database instance created successfully")
    }

    companion object {
        /**
         * Log tag shared by every android.util.Log call in this class; it matches the prefix
         * written into the Timber messages.
         */
        private const val TAG = "billingtrace"
    }


}
