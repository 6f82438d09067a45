/*
 * Rx step that reads the delivery once after each bag list arrives. The bag list only triggers the
 * read, and its contents are not used here.
 */
package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PollDeliveryOnce<T, R>(
    val impl: BagPollApiImpl,
    val deliveryId: Long,
) : Function<List<*>, Single<ISOptional<ISOrderDelivery>>> {

  override fun apply(it: List<*>): Single<ISOptional<ISOrderDelivery>> {
    // orderDeliveryRepoApi must hold an OrderDeliveryApi, or this cast throws ClassCastException.
    return (impl.orderDeliveryRepoApi as OrderDeliveryApi)
        .deliveryOnce(deliveryId)
  }
}
