/*
 * Declares the pick-to-light data operations for a batch at a warehouse pickup location. Starting
 * and stopping label flashing return Completable, while flashing states, errors, available
 * products and the after-picked tooltip product are read back as Observable streams. isFlashing is
 * the only synchronous query.
 */
package com.instacart.shopper.picking.p2l

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface PickToLightRepository {
    fun updateProductToShowAfterPickedToolTip(productId: Long)
    fun observeProductToShowAfterPickedTooltip(): Observable<Long>
    fun getFlashEnabledProducts(
        batchId: Long,
        warehousePickupLocationId: Long,
        productIds: List<Long>
    ): Completable
    fun manualFlashingLabel(
        batchId: Long,
        warehousePickupLocationId: Long,
        productId: Long,
        flowType: ItemFlowType
    ): Completable
    fun automatedFlashingLabel(
        productIds: List<Long>,
        batchId: Long,
        warehousePickupLocationId: Long,
        source: ItemFlowType?,
        flashReason: FlashReason?
    ): Completable

    /**
     * The source is required here, while flowType and flashReason may be null.
     */
    fun stopFlashingLabels(
        productId: Long,
        warehousePickupLocationId: Long,
        batchId: Long,
        flowType: ItemFlowType?,
        source: StatusChangeSource,
        flashReason: FlashReason?
    ): Completable

    fun isFlashing(productId: Long): Boolean
    fun observeFlashingLabels(): Observable<HashMap<Long, PickToLightState>>
    fun observeFlashingErrorStream(): Observable<Throwable>
    fun observeAvailableP2lProducts(): Observable<HashSet<Long>>
}
