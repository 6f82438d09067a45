package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApiImpl
import com.instacart.shopper.delivery.receipt.DeliverySettingsUpdateReceiptOcrAndTryIncrement
import com.instacart.shopper.delivery.receipt.ReceiptOcrValidationResult
import com.instacart.shopper.delivery.receipt.ReceiptQualityCheckFunction
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Two jobs share this class, each reading its two fields as its own types. As a function it stores
 * the receipt file name in the delivery settings and validates the resulting receipt OCR result
 * (fields: the receipt API and a scheduler). pollForBags polls the batch's deliveries for bags
 * (fields: the batch repo and the order delivery API).
 */
class BagPollApiImpl(
    @JvmField val batchRepoApi: Any,
    @JvmField val orderDeliveryRepoApi: Any
) : Function<String, Single<ReceiptOcrValidationResult>> {
  override fun apply(receiptFileName: String): Single<ReceiptOcrValidationResult> {
    // Throws ClassCastException unless batchRepoApi holds a DeliveryReceiptApiImpl.
    val receiptApi = batchRepoApi as DeliveryReceiptApiImpl

    val receiptImageName = receiptFileName

    // The settings update runs first; the quality check then sees the incremented try counter and
    // the same image name, so both refer to one receipt. Throws ClassCastException unless
    // orderDeliveryRepoApi holds a Scheduler.
    return receiptApi.deliveryRepo.updateDeliverySettingSingleOptimized(
        deliveryId = receiptApi.deliveryId,
        deliverySettingsUpdate = DeliverySettingsUpdateReceiptOcrAndTryIncrement(receiptImageName)
    )
        .map { it.receiptOcrTryCounter }
        .flatMap(
            ReceiptQualityCheckFunction(
                receiptApi,
                receiptImageName,
                orderDeliveryRepoApi as Scheduler
            )
        )
  }

  fun pollForBags(batchId: Long): Observable<ISBatch> {
    // The batch is read once to learn its deliveries, then each delivery is polled.
    return (batchRepoApi as ISBatchRepoApi).batchOnce(batchId, true)
        .flatMapObservable(PollForBags<Any, Any>(this, batchId))
  }
}
