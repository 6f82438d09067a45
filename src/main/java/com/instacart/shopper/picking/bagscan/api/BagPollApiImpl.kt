package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.delivery.receipt.DeliveryReceiptApiImpl
import com.instacart.shopper.delivery.receipt.DeliverySettingsUpdateReceiptOcrAndTryIncrement
import com.instacart.shopper.delivery.receipt.ReceiptOcrResultFlatMapper
import com.instacart.shopper.delivery.receipt.ReceiptOcrResultMapper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Stores the receipt file name in the delivery settings and validates the resulting receipt OCR result.
 */
class BagPollApiImpl(
    @JvmField val batchRepoApi: Any,
    @JvmField val orderDeliveryRepoApi: Any
) : Function<String, Single<*>> {
  override fun apply(receiptFileName: String): Single<*> {
    // Throws ClassCastException unless batchRepoApi holds a DeliveryReceiptApiImpl.
    val receiptApi = batchRepoApi as DeliveryReceiptApiImpl

    val receiptImageName = receiptFileName

    // The settings update runs first; the mapper and flat-mapper see the same image name, so both
    // refer to one receipt. Throws ClassCastException unless orderDeliveryRepoApi holds a
    // Scheduler.
    return receiptApi.deliveryRepo.updateDeliverySettingSingleOptimized(
        deliveryId = receiptApi.deliveryId,
        deliverySettingsUpdate = DeliverySettingsUpdateReceiptOcrAndTryIncrement(receiptImageName)
    )
        .map(ReceiptOcrResultMapper)
        .flatMap(
            ReceiptOcrResultFlatMapper(
                receiptApi = receiptApi,
                receiptImg = receiptImageName,
                fetchScheduler = orderDeliveryRepoApi as Scheduler
            )
        )
  }
}
