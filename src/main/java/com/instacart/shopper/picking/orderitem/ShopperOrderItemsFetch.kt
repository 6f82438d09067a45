/*
 * Builds the request for the batch's shopper order items once a driver is emitted, sends it with
 * the demo order and delivery ids, and applies the 202 retry check before emitting.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ShopperOrderItemsFetch(
    private val repo: ISOrderItemsRepoApiImpl,
    private val batchId: Long,
    private val demoOrderId: String,
    private val orderDeliveryIds: List<Long>
) : Function<ISDriver, Observable<ISResultData<*>>> {
    override fun apply(driver: ISDriver): Observable<ISResultData<*>> {
        driver.isPartnerPick
        val params = mutableMapOf<String, Any>()
        params["batch_id"] = batchId
        // The embed list asks the endpoint to include these related records with each item in the
        // same response.
        params["embed"] = "item,substitute,replacement_choice,order_item_changes,last_picked,unit_configurations"

        // Each result passes through FetchShopperOrderItemsLegacy, so a 202 status becomes an
        // error here rather than a value, before conversion to an Observable.
        return repo.orderItemsEndpoint
            .getShopperOrderItems(params, demoOrderId, orderDeliveryIds)
            .map(FetchShopperOrderItemsLegacy)
            .toObservable()
    }
}
