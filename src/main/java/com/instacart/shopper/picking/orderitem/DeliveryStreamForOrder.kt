/*
 * Switches from any incoming result to the delivery stream for one fixed order delivery, ignoring
 * the result's contents; fits a flatMap step after another repository call.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class DeliveryStreamForOrder(
    private val repo: ISOrderItemsRepoApiImpl,
    private val orderDeliveryId: Long
) : Function<ISResultData<*>, Observable<ISOptional<ISOrderDelivery>>> {
    override fun apply(t: ISResultData<*>): Observable<ISOptional<ISOrderDelivery>> {
        // The delivery repository is fetched from the repo's lazy holder on each apply, so it is
        // only obtained once a result arrives.
        val deliveryRepo = repo.deliveryRepoApiLazy.get()
        return deliveryRepo.deliveryStream(orderDeliveryId)
    }
}
