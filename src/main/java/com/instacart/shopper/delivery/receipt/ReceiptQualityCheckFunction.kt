/*
 * Checks the quality of one serialized OCR result as an RxJava Function of the local retry
 * counter. It calls the recognition service's DetectReceiptQuality inside a coroutine on the
 * owning impl's io dispatcher and allows 30 seconds. The per-receipt results are folded into one
 * validation result. Errors are logged by kind and turned into a result whose validity depends on
 * the try counter, so the chain itself never fails.
 */
package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.data.delivery.ReceiptValidationLocalRetryCounter
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.rpc.GenericRpcException
import instacart.fulfillment.public_apis.receipt_recognition.v1.DetectReceiptQualityRequest
import instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptContext
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.rx3.rxSingle

internal class ReceiptQualityCheckFunction(
    private val impl: DeliveryReceiptApiImpl,
    private val blinkJsonString: String,
    private val ioScheduler: Scheduler
) : Function<ReceiptValidationLocalRetryCounter, Single<ReceiptOcrValidationResult>> {

    override fun apply(counter: ReceiptValidationLocalRetryCounter): Single<ReceiptOcrValidationResult> {
        // rxSingle runs the suspend call on impl.ioDispatcher and emits what it returns; the
        // timeout is measured on ioScheduler.
        return rxSingle(impl.ioDispatcher) {
            // The request carries exactly one receipt context, built from this delivery's ids and
            // the serialized OCR JSON.
            val request = DetectReceiptQualityRequest(
                listOf(ReceiptContext(impl.batchId, impl.deliveryId, 0L, blinkJsonString))
            )

            // The receipt is valid only if every returned item is valid, so an empty list counts
            // as valid. The message is the first non-null one, or null.
            impl.service.DetectReceiptQuality(request)
        }
            .timeout(30L, TimeUnit.SECONDS, ioScheduler)
            .map { response ->
                response.receipt_quality_results
                    .let { items ->
                        ReceiptOcrValidationResult(
                            isValid = items.all { result -> result.is_valid },
                            statusMessage = items.firstNotNullOfOrNull { result -> result.status_message }
                        )
                    }
            }
            .onErrorResumeNext { e ->
                val tryCounter = counter.tryCounter
                // A failed request only rejects the receipt on the first local try.
                val failOnException = tryCounter < 1

                // Timeouts and unclassified errors log at error level, RPC exceptions at warning
                // level; all carry the same values.
                when (e) {
                    is TimeoutException -> {
                        Timber.e(e, "Receipt OCR validation request timeout.", LogValue("batchId", impl.batchId), LogValue("orderDeliveryId", impl.deliveryId), LogValue("failOnException", failOnException), LogValue("receiptOcrLocalTryCounter", tryCounter))
                    }
                    is GenericRpcException -> {
                        Timber.w(e, "Receipt OCR validation rpc exception.", LogValue("batchId", impl.batchId), LogValue("orderDeliveryId", impl.deliveryId), LogValue("failOnException", failOnException), LogValue("receiptOcrLocalTryCounter", tryCounter))
                    }
                    else -> {
                        Timber.e(e, "Receipt OCR validation error.", LogValue("batchId", impl.batchId), LogValue("orderDeliveryId", impl.deliveryId), LogValue("failOnException", failOnException), LogValue("receiptOcrLocalTryCounter", tryCounter))
                    }
                }

                // For example, tryCounter 0 gives failOnException true and isValid false. A
                // tryCounter of 1 or more gives isValid true.
                Single.just(ReceiptOcrValidationResult(isValid = !failOnException, statusMessage = null))
            }
    }
}
