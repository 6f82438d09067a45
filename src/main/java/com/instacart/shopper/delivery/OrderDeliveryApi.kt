/*
 * Declares the operations on an order delivery, most of them keyed by a delivery id and all
 * returning RxJava 3 types. A Completable reports only success or failure, a Single gives one
 * result, and Flowable or Observable streams give repeated results. Several results wrap their
 * payload in ISResultData or ISResultCompleted, and the three delivery lookups wrap it in
 * ISOptional.
 */
package com.instacart.shopper.delivery

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.delivery.receipt.DeliverySettingsUpdateReceiptOcrAndTryIncrement
import com.instacart.shopper.delivery.receipt.ReceiptScan
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.scan.IdentificationParsingData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

import java.util.Date


interface OrderDeliveryApi {
    fun wasInsideDeliveryGeofence(
        deliveryId: Long
    ): Completable

    fun resetPaymentFailure(
        deliveryId: Long,
        tipAmountCents: Long
    ): Single<ISOrderDelivery>

    fun cancelDelivery(
        workflowId: Long,
        reason: String
    ): Completable

    /**
     * Streams ISResultData wrapping a DeliveryShoppersContainer, whose shift leads and picker may
     * each be null.
     */
    fun fetchDeliveryShoppers(
        order: ISOrderDelivery
    ): Flowable<ISResultData<DeliveryShoppersContainer>>

    fun fetchCheckoutProcess(
        deliveryId: Long
    ): Single<ISResultData<ISCheckoutProcess>>

    /**
     * identities is an untyped map, so its keys and value types are not checked at compile time.
     */
    fun postDeliveryAlcoholIdentifications(
        deliveryId: Long,
        identities: Map<String, Any>
    ): Single<ISResultCompleted>

    fun postCheckoutStartedForDelivery(
        deliveryId: Long
    ): Completable

    fun postIdentityDocumentScans(
        deliveryId: Long,
        parsingData: IdentificationParsingData
    ): Completable

    fun transitionDelivery(
        order: ISOrderDelivery,
        toDeliveryState: ISWorkflow
    ): Completable

    fun postConfirmArrival(
        deliveryId: Long
    ): Completable

    /**
     * deliverySteps is a star-projected list, so a list of any element type is accepted.
     */
    fun confirmArrivalAndUpdateDeliverySteps(
        deliveryId: Long,
        deliverySteps: List<*>
    ): Completable

    fun nukeDueToMissingDelivery(
        deliveryId: Long
    ): Completable

    fun deleteSettings(
        deliveryId: Long
    ): Completable

    /**
     * Unlike most update calls here, this returns the resulting client settings in a Single
     * instead of only completing.
     */
    fun recordUnderAgeScanned(
        deliveryId: Long
    ): Single<OrderDeliveryClientSettings>

    fun deliveryClientSettingsOnce(
        deliveryId: Long
    ): Single<OrderDeliveryClientSettings>

    fun setSubmittedAlcoholForm(
        deliveryId: Long
    ): Completable

    fun updateCertifiedTimerStartStamp(
        deliveryId: Long,
        startTime: Date
    ): Completable

    fun updateSeenLockerCode(
        deliveryId: Long
    ): Completable

    fun notifyCustomerMia(
        deliveryId: Long
    ): Completable

    /**
     * Yields one Boolean for the given caller type rather than only completing.
     */
    fun promptCallForDelivery(
        deliveryId: Long,
        callerType: CallerType
    ): Single<Boolean>

    fun fetchDeliveryBags(
        batchId: Long,
        deliveryId: Long
    ): Flowable<List<ISBagLocation>>

    /**
     * clientRequestId is nullable, so callers may send the bags without one.
     */
    fun putOrderDeliveryBags(
        deliveryId: Long,
        bags: List<ISBagLocation>,
        clientRequestId: Long?
    ): Completable

    /**
     * bagIndex selects one bag; each scanned and staged time and location is nullable, so one
     * patch may carry only some of them.
     */
    fun patchDeliveryBag(
        deliveryId: Long,
        bagIndex: Int,
        scannedAt: Date?,
        scannedLocation: String?,
        stagedAt: Date?,
        stagedLocation: String?
    ): Completable

    fun updateCheckoutProcess(
        deliveryId: Long,
        checkoutId: Long,
        checkoutProcess: ISCheckoutProcess
    ): Single<ISOrderDelivery>

    fun updateIdentificationDataCompletable(
        deliveryId: Long,
        identification: OrderDeliveryIdentification
    ): Completable

    fun postIssuesAddressed(
        deliveryId: Long
    ): Single<ISResultData<ISCheckoutProcess>>

    fun updateCollectedCertifiedIdentification(
        deliveryId: Long
    ): Completable

    fun updateWorkflow(
        delivery: ISOrderDelivery,
        workflow: ISWorkflow
    ): Completable

    fun setHasSeenCustomerNotifiedToast(
        deliveryId: Long
    ): Completable

    /**
     * updates is an untyped map of fields, and the result is streamed as ISResultData of the
     * delivery.
     */
    fun patchOrderDelivery(
        deliveryId: Long,
        updates: Map<String, Any>
    ): Flowable<ISResultData<ISOrderDelivery>>

    /**
     * refundReason has the JSON form defined by OrderDeliveryAlcoholRefundReasonJsonAdapter, in
     * which reason is required.
     */
    fun postAlcoholRefundReason(
        deliveryId: Long,
        refundReason: OrderDeliveryAlcoholRefundReason
    ): Completable

    fun updateFromNotification(
        order: ISOrderDelivery
    ): Single<ISOrderDelivery>

    fun addOrderItemsAndSettings(
        order: ISOrderDelivery
    ): Observable<ISOrderDelivery>

    /**
     * The three lookups for one delivery differ only in stream type: Observable and Flowable give
     * repeated values, Flowable with RxJava backpressure, and deliveryOnce gives a single value.
     */
    fun deliveryStream(deliveryId: Long): Observable<ISOptional<ISOrderDelivery>>

    fun deliveryStreamFlowable(deliveryId: Long): Flowable<ISOptional<ISOrderDelivery>>

    fun deliveryOnce(deliveryId: Long): Single<ISOptional<ISOrderDelivery>>

    /**
     * updateAndEnqueue is a caller-supplied function that maps the given bag to its replacement;
     * the Single yields an ISOrderDelivery.
     */
    fun updateAndEnqueueBag(
        batchId: Long,
        deliveryId: Long,
        bag: ISBagLocation,
        updateAndEnqueue: (ISBagLocation) -> ISBagLocation
    ): Single<ISOrderDelivery>

    /**
     * The result is declared as the concrete RxJava operator SingleFlatMap with wildcard types, so
     * callers get a Single whose element type is not visible at compile time.
     */
    fun updateDeliveryBags(
        order: ISOrderDelivery,
        bags: List<*>,
        batchId: Long,
        shouldEnqueue: Boolean
    ): SingleFlatMap<*, *>

    /**
     * Takes a ready update object and returns the resulting settings, whereas
     * updateDeliverySetting takes a transform function and only completes.
     */
    fun updateDeliverySettingSingleOptimized(
        deliveryId: Long,
        deliverySettingsUpdate: DeliverySettingsUpdateReceiptOcrAndTryIncrement
    ): Single<OrderDeliveryClientSettings>

    /**
     * Note that the delivery id comes second here.
     */
    fun updateDeliverySetting(
        deliverySettingsUpdate: (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings,
        deliveryId: Long
    ): Completable

    /**
     * optimizedPhotos is a mutable ArrayList of strings alongside the caller and delivery ids.
     */
    fun saveReceiptPhotos(
        callerId: Long,
        deliveryId: Long,
        optimizedPhotos: ArrayList<String>
    ): Completable

    fun updateAndEnqueueSignedForDelivery(
        deliveryId: Long,
        adultSignature: String
    ): Completable

    fun notifyMissingBags(
        criterion: Int,
        deliveryId: Long
    ): Single<ISResultCompleted>

    fun removeDeliveries(
        shopperTaskId: Long,
        toRemove: ArrayList<Long>
    ): Completable

    fun uploadReceiptData(
        receiptId: Long?,
        batch: ISBatch,
        delivery: ISOrderDelivery
    ): Completable

    /**
     * warehouseLocationId, receiptId, bagCount and countryCodeIso2 are nullable; receiptId is a
     * String here, while uploadReceiptData and postReceiptImage take a Long.
     */
    fun syncReceiptData(
        warehouseLocationId: Long?,
        batchId: ISBatch,
        omDeliveryId: Long,
        photos: List<ReceiptScan>,
        receiptId: String?,
        bagCount: Int?,
        countryCodeIso2: String?
    ): Completable

    fun postReceiptImage(
        receiptId: Long,
        deliveryId: Long,
        scan: ReceiptScan
    ): Completable

    /**
     * Takes the state as a plain String with its change time and streams ISResultData of
     * ISWorkflow, unlike transitionDelivery, which only completes.
     */
    fun postDeliveryStateTransition(
        deliveryId: Long,
        state: String,
        stateChangedAt: Date
    ): Flowable<ISResultData<ISWorkflow>>
}
