package com.instacart.shopper.delivery

import com.instacart.telvaren.v2.model.ISCheckoutProcess
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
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
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableConcatIterable
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import java.util.Date


/**
 * Several methods return concrete RxJava operator classes; these extend Completable or Single, so
 * callers can treat them as those base types. Star projections leave the emitted element type
 * outside the contract.
 */
interface OrderDeliveryApi {
    fun wasInsideDeliveryGeofence(
        deliveryId: Long
    ): CompletableFromSingle<*>

    fun resetPaymentFailure(
        deliveryId: Long,
        tipAmountCents: Long
    ): SingleFlatMap<*, *>

    fun cancelDelivery(
        workflowId: Long,
        reason: String
    ): Completable

    fun fetchDeliveryShoppers(
        order: ISOrderDelivery
    ): FlowableDoOnEach<*>

    fun fetchCheckoutProcess(
        deliveryId: Long
    ): Single<ISResultData<ISCheckoutProcess>>

    /**
     * Map<String, Any> takes non-null values only, so a null entry cannot be passed.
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
    ): CompletableAndThenCompletable

    fun postConfirmArrival(
        deliveryId: Long
    ): Completable

    fun confirmArrivalAndUpdateDeliverySteps(
        deliveryId: Long,
        deliverySteps: List<*>
    ): CompletableAndThenCompletable

    fun nukeDueToMissingDelivery(
        deliveryId: Long
    ): CompletableFromAction

    fun deleteSettings(
        deliveryId: Long
    ): SingleFlatMapCompletable<*>

    fun recordUnderAgeScanned(
        deliveryId: Long
    ): SingleFlatMap<*, *>

    fun deliveryClientSettingsOnce(
        deliveryId: Long
    ): SingleMap<*, *>

    fun setSubmittedAlcoholForm(
        deliveryId: Long
    ): CompletableFromSingle<*>

    fun updateCertifiedTimerStartStamp(
        deliveryId: Long,
        startTime: Date
    ): CompletableFromSingle<*>

    fun updateSeenLockerCode(
        deliveryId: Long
    ): CompletableFromSingle<*>

    fun notifyCustomerMia(
        deliveryId: Long
    ): CompletableAndThenCompletable

    fun promptCallForDelivery(
        deliveryId: Long,
        callerType: CallerType
    ): Single<Boolean>

    fun fetchDeliveryBags(
        batchId: Long,
        deliveryId: Long
    ): Flowable<List<ISBagLocation>>

    /**
     * clientRequestId may be null.
     */
    fun putOrderDeliveryBags(
        deliveryId: Long,
        bags: List<ISBagLocation>,
        clientRequestId: Long?
    ): Completable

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
    ): SingleFlatMap<*, *>

    fun updateIdentificationDataCompletable(
        deliveryId: Long,
        identification: OrderDeliveryIdentification
    ): CompletableFromSingle<*>

    fun postIssuesAddressed(
        deliveryId: Long
    ): Single<ISResultData<ISCheckoutProcess>>

    fun updateCollectedCertifiedIdentification(
        deliveryId: Long
    ): CompletableFromSingle<*>

    fun updateWorkflow(
        delivery: ISOrderDelivery,
        workflow: ISWorkflow
    ): CompletableDefer

    fun setHasSeenCustomerNotifiedToast(
        deliveryId: Long
    ): CompletableFromSingle<*>

    /**
     * Update values are non-null Any, so a field cannot be cleared by passing null.
     */
    fun patchOrderDelivery(
        deliveryId: Long,
        updates: Map<String, Any>
    ): Flowable<ISResultData<ISOrderDelivery>>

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
     * This is the same stream as deliveryStreamFlowable but without backpressure; each item is
     * wrapped in ISOptional.
     */
    fun deliveryStream(deliveryId: Long): Observable<ISOptional<ISOrderDelivery>>

    fun deliveryStreamFlowable(deliveryId: Long): Flowable<ISOptional<ISOrderDelivery>>

    fun deliveryOnce(deliveryId: Long): Single<ISOptional<ISOrderDelivery>>

    fun updateAndEnqueueBag(
        batchId: Long,
        deliveryId: Long,
        bag: ISBagLocation,
        updateAndEnqueue: (ISBagLocation) -> ISBagLocation
    ): Single<ISOrderDelivery>

    fun updateDeliveryBags(
        order: ISOrderDelivery,
        bags: List<*>,
        batchId: Long,
        shouldEnqueue: Boolean
    ): SingleFlatMap<*, *>

    fun updateDeliverySettingSingleOptimized(
        deliveryId: Long,
        deliverySettingsUpdate: DeliverySettingsUpdateReceiptOcrAndTryIncrement
    ): SingleFlatMap<*, *>

    /**
     * deliverySettingsUpdate is star-projected, so its lambda types are not checked at compile
     * time. Note that the delivery id comes second here.
     */
    fun updateDeliverySetting(
        deliverySettingsUpdate: Function1<*, *>,
        deliveryId: Long
    ): CompletableFromSingle<*>

    fun saveReceiptPhotos(
        callerId: Long,
        deliveryId: Long,
        optimizedPhotos: ArrayList<String>
    ): CompletableFromSingle<*>

    fun updateAndEnqueueSignedForDelivery(
        deliveryId: Long,
        adultSignature: String
    ): CompletableAndThenCompletable

    fun notifyMissingBags(
        criterion: Int,
        deliveryId: Long
    ): Single<ISResultCompleted>

    /**
     * This requires an ArrayList, not any List.
     */
    fun removeDeliveries(
        shopperTaskId: Long,
        toRemove: ArrayList<Long>
    ): Completable

    /**
     * receiptId and delivery may both be null here, unlike postReceiptImage, which requires a
     * receiptId.
     */
    fun uploadReceiptData(
        receiptId: Long?,
        batch: ISBatch,
        delivery: ISOrderDelivery?
    ): CompletableAndThenCompletable

    /**
     * receiptId and every last* scan value may be null; bagIdsForScan must be an ArrayList.
     */
    fun syncReceiptData(
        receiptId: Long?,
        batch: ISBatch,
        deliveryId: Long,
        bagIdsForScan: ArrayList<String>,
        lastBagOfScan: String?,
        lastMultiScanEdgeId: Int?,
        lastScanStartTime: String?
    ): SingleFlatMapCompletable<*>

    fun postReceiptImage(
        receiptId: Long,
        deliveryId: Long,
        scan: ReceiptScan
    ): SingleFlatMapCompletable<*>

    /**
     * The target state is a plain String here, unlike transitionDelivery, which takes an
     * ISWorkflow.
     */
    fun postDeliveryStateTransition(
        deliveryId: Long,
        state: String,
        stateChangedAt: Date
    ): Flowable<ISResultData<ISWorkflow>>
}
