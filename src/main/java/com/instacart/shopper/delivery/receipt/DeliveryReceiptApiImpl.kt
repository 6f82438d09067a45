/*
 * Gives one delivery its receipt OCR steps, scoped by its batch and delivery ids.
 * scanReceiptFrames first tries to reuse an OCR result stored in the delivery's client settings.
 * If there is none, or it can't be read, it recognizes the captured frames, logs the outcome and
 * writes the serialized success (or null) back before emitting it. validateReceiptOcrResult
 * serializes a recognizer result on the io scheduler and hands it on for a quality check. Any
 * unhandled error there becomes a valid result. The same ids key the logger, the stored setting
 * and the log values.
 */
package com.instacart.shopper.delivery.receipt

import android.net.Uri
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.picking.bagscan.api.BagPollApiImpl
import com.instacart.shopper.receipt_ocr.BlinkReceiptApiBinder
import com.instacart.shopper.receipt_ocr.MBRecognizerResult
import com.instacart.shopper.receipt_ocr.ReceiptOcrResult
import instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptRecognitionServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Recognizes the receipt of a single delivery and validates the recognized result.
 */
class DeliveryReceiptApiImpl(
    val batchId: Long,
    val deliveryId: Long,
    val deliveryRepo: OrderDeliveryApi,
    val blinkReceiptRepo: BlinkReceiptApiBinder,
    val serializer: MoshiSerializer,
    val receiptLoggerFactory: ReceiptLogger.Factory,
    val service: ReceiptRecognitionServiceApi,
    val ioDispatcher: CoroutineDispatcher
) : DeliveryReceiptApi {

    /**
     * Built on first use, so the factory runs at most once per instance.
     */
    private val receiptLogger by lazy { receiptLoggerFactory.create(batchId, deliveryId) }

    /**
     * Any failure in the reuse path falls into onErrorResumeNext and starts fresh recognition: the
     * stream ending with no delivery, a null receiptOcr (the !! throws) or a JSON parse error.
     */
    override fun scanReceiptFrames(
        countryCode: String,
        receiptPaths: List<String>
    ): Single<ReceiptOcrResult> {
        // A result already stored on the delivery is reused; otherwise the frames are recognized and the result is stored.
        return deliveryRepo.deliveryStream(deliveryId)
            .flatMap { optional ->
                val delivery = optional.value
                // Null deliveries are dropped, so firstOrError waits for the first present
                // delivery.
                if (delivery != null) Observable.just(delivery) else Observable.empty<ISOrderDelivery>()
            }
            .firstOrError()
            .map { it.clientSettings.receiptOcr!! }
            .map<ReceiptOcrResult> { ReceiptOcrResult.Success(serializer.fromJson(it, MBRecognizerResult::class.java)) }
            .onErrorResumeNext {
                // Intermediate Frame emissions are skipped and the first other result is taken. A
                // timeout, an empty stream or any other error turns into a Failure instead of
                // failing the Single.
                blinkReceiptRepo.recognizeMaybe(countryCode, batchId, deliveryId, receiptPaths.map { Uri.parse(it) })
                    .timeout(30L, TimeUnit.SECONDS, Schedulers.io())
                    .filter { result -> result !is ReceiptOcrResult.Frame }
                    .firstOrError()
                    .onErrorReturn { unknown -> ReceiptOcrResult.Failure(unknown) }
                    .doOnSuccess { result ->
                        receiptLogger.log(result)
                    }
                    .flatMap { result ->
                        val element = (result as? ReceiptOcrResult.Success)?.mbResult?.let { serializer.toJson(it) }
                        // Only a Success is serialized; every other result stores null. The result
                        // is emitted only after the update completes, so a failed update fails the
                        // Single.
                        deliveryRepo.updateDeliverySetting(DeliverySettingsUpdateReceiptOcr(element), deliveryId)
                            .andThen(Single.just(result))
                    }
            }
    }

    /**
     * Sends the serialized OCR result to the receipt recognition service to check the receipt quality.
     * Errors that are not handled further down count as a valid receipt.
     */
    override fun validateReceiptOcrResult(result: MBRecognizerResult): Single<ReceiptOcrValidationResult> {
        // A serialization failure doesn't end the chain; it goes on with an empty string. Later
        // errors, including the cast, are logged with the ids and then reported as a valid
        // receipt.
        return Single.fromCallable { serializer.toJson(result) }
            .onErrorReturnItem("")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(BagPollApiImpl(this, Schedulers.io()))
            .map { it as ReceiptOcrValidationResult }
            .doOnError { e ->
                Timber.e(
                    e,
                    "Receipt OCR validation unhandled error",
                    LogValue("batchId", batchId),
                    LogValue("orderDeliveryId", deliveryId)
                )
            }
            .onErrorReturnItem(ReceiptOcrValidationResult(isValid = true, statusMessage = null))
    }
}
