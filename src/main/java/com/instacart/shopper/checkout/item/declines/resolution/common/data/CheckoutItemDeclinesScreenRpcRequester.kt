package com.instacart.shopper.checkout.item.declines.resolution.common.data

import dagger.Lazy
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.CheckoutItemDeclinesScreenServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Fetches the item-declines screen details of one order delivery.
 */
class CheckoutItemDeclinesScreenRpcRequester(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceProvider: Lazy<CheckoutItemDeclinesScreenServiceApi>,
) {
    /**
     * Resolves the service on first request, not at construction.
     */
    private val service: CheckoutItemDeclinesScreenServiceApi by lazy { serviceProvider.get() }

    fun getScreenDetails(batchId: Long, orderDeliveryId: Long): Single<GetScreenDetailsResponse> {
        return rxSingle(ioDispatcher) {
            service.GetScreenDetails(
                GetScreenDetailsRequest(
                    batch_id = batchId,
                    order_delivery_id = orderDeliveryId,
                )
            )
        }
    }
}
