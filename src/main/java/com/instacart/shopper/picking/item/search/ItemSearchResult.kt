/*
 * Closed set of MVI results for the item search flow, so code handling them can match on the
 * subtype exhaustively. Each subtype carries only the data its outcome produced.
 */
package com.instacart.shopper.picking.item.search

import android.content.Intent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.network.connectivity.banner.BannerSpec

sealed class ItemSearchResult : MviResult() {
    /**
     * Every field has a default, so callers pass only what they know. Missing values read as null
     * or false.
     */
    class InitialScreenLoaded(
        val warehouseLocationLocale: String? = null,
        val orderItem: ISOrderItem? = null,
        val isAlcoholAllowed: Boolean = false,
        val showDigitalScalesExperience: Boolean = false,
        val allowDeliveryManualEntry: Boolean = false,
        val isPluValidationEnabled: Boolean = false
    ) : ItemSearchResult()

    class InitialLoadFailed(val throwable: Throwable?) : ItemSearchResult()
    data class NetworkStateUpdated(val bannerSpec: BannerSpec?) : ItemSearchResult()
    /**
     * A plain class rather than a data class, so equality is by identity and two instances are
     * never equal. The same holds for ScanItemResult, InitialLoadFailed and AddItemResult.
     */
    class EmptyKeywordResult : ItemSearchResult()
    class ScanUpcResult(val item: ISItem, val orderItem: ISOrderItem?) : ItemSearchResult()
    class ScanItemResult : ItemSearchResult()
    data class Loading(val keyword: String) : ItemSearchResult()

    data class SearchSuccessResult(val keyword: String, val items: List<ISItem>) : ItemSearchResult()

    /**
     * Without arguments, orderItem is null and keyword is the empty string.
     */
    class AddItemResult(val orderItem: ISOrderItem? = null, val keyword: String = "") : ItemSearchResult()

    data class Error(val throwable: Throwable?) : ItemSearchResult()

    /**
     * Carries the Android activity result triple together with the order item it concerns.
     */
    data class OnActivityResultResult(val requestCode: Int, val resultCode: Int, val data: Intent?, val orderItem: ISOrderItem?) : ItemSearchResult()

    /**
     * Wraps an ItemSearchEffect so that effects travel in the same result stream.
     */
    data class Effect(val effect: ItemSearchEffect) : ItemSearchResult()
}
