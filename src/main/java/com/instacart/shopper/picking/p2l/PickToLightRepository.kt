package com.instacart.shopper.picking.p2l

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableDebounceTimed
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher

/**
 * Return types are concrete RxJava operator classes, not Completable or Observable, so every
 * implementation must produce exactly these operator types.
 */
interface PickToLightRepository {
    fun updateProductToShowAfterPickedToolTip(productId: Long)
    fun observeProductToShowAfterPickedTooltip(): ObservableFromPublisher<Long?>
    fun getFlashEnabledProducts(
        batchId: Long,
        warehousePickupLocationId: Long,
        productIds: List<Long>
    ): CompletableResumeNext
    fun manualFlashingLabel(
        batchId: Long,
        warehousePickupLocationId: Long,
        productId: Long,
        flowType: ItemFlowType
    ): CompletableOnErrorComplete
    fun automatedFlashingLabel(
        productIds: List<Long>,
        batchId: Long,
        warehousePickupLocationId: Long,
        source: ItemFlowType,
        flashReason: FlashReason
    ): CompletableOnErrorComplete

    fun stopFlashingLabels(
        batchId: Long,
        warehousePickupLocationId: Long,
        productId: Long,
        flowType: ItemFlowType,
        source: StatusChangeSource,
        flashReason: FlashReason
    ): CompletableOnErrorComplete

    /**
     * Answers synchronously from current state, unlike the observe methods below, which emit over
     * time.
     */
    fun isFlashing(productId: Long): Boolean
    fun observeFlashingLabels(): Observable<HashMap<Long, PickToLightState>>
    /**
     * Error signals are debounced by time, so a burst of failures reaches observers as fewer
     * emissions.
     */
    fun observeFlashingErrorStream(): ObservableDebounceTimed<Boolean>
    fun observeAvailableP2lProducts(): ObservableFromPublisher<HashSet<Long>>
}
