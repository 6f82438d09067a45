/*
 * Lists the MVI results that pair with the store-status events, carrying loaded deliveries as
 * ISLce values together with the ISDriver, or the chosen tab or delivery ids.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.instacart.shopper.mvi.MviResult
import com.telvaren.mvi.ISLce

sealed class StoreStatusResult : MviResult() {
    class BackClickResult : StoreStatusResult()
    data class LoadResult(
        val refresh: Boolean,
        val deliveriesLce: ISLce<List<CategorizedDeliveries>>,
        val driver: ISDriver
    ) : StoreStatusResult()

    /**
     * Carries a single CategorizedDeliveries value, unlike LoadResult's list.
     */
    data class LoadMoreResult(
        val deliveriesLce: ISLce<CategorizedDeliveries>,
        val driver: ISDriver
    ) : StoreStatusResult()

    data class TabSelectResult(val position: Int) : StoreStatusResult()

    data class SelectDeliveryResult(
        val batchId: Long,
        val deliveryId: Long
    ) : StoreStatusResult()
}
