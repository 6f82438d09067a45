/*
 * Carries the outcomes of the delivery details flow as MviResult subclasses, wrapping loaded
 * deliveries and batches in ISLce.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.store_status.ISCategorizedDelivery
import com.telvaren.mvi.ISLce

sealed class DeliveryDetailsResult : MviResult() {

    /**
     * Pairs the delivery's ISLce with a driver that is never null.
     */
    data class LoadResult(
        val deliveryLce: ISLce<ISCategorizedDelivery>,
        val driver: ISDriver
    ) : DeliveryDetailsResult()

    class BackClickResult : DeliveryDetailsResult()

    data class EditBagsResult(
        val batchLce: ISLce<ISBatch>
    ) : DeliveryDetailsResult()

    class OrderCancelled : DeliveryDetailsResult()

    data class ManualHandoffResult(
        val batchLce: ISLce<ISBatch>
    ) : DeliveryDetailsResult()

    /**
     * orderDelivery is nullable, so this result can arrive without a delivery to call.
     */
    data class CallCustomerResult(
        val orderDelivery: ISOrderDelivery?
    ) : DeliveryDetailsResult()
}
