/*
 * Bridges the premium screen to RepositoryPremium: constructing the view model starts the
 * repository's data source connections and onCleared ends them, so they live as long as the view
 * model. SKU rows arrive as LiveData or synchronously by id from the billing database, and
 * purchases go to the repository's billing flow.
 */
package com.ixnevio.voicetyping.voicetexttranslator.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixnevio.voicetyping.voicetexttranslator.subscription.localdb.SkuDetailsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewModelPremium @Inject constructor(private val repositoryPremium: RepositoryPremium) : ViewModel() {
    val subSkuDetailsModelListLiveData: LiveData<List<SkuDetailsModel>> = repositoryPremium.subSkuDetailsModelListLiveData

    init {
        repositoryPremium.startDataSourceConnections()
    }

    fun getBySkuId(sku: String): SkuDetailsModel? = repositoryPremium.billingDbInstance.skuDetailsDao().getById(sku)

    fun makePurchase(activity: Activity, skuDetailsModel: SkuDetailsModel) {
        repositoryPremium.launchBillingFlow(activity, skuDetailsModel)
    }

    override fun onCleared() {
        super.onCleared()
        repositoryPremium.endDataSourceConnections()
    }
}
