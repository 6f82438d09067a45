/*
 * Contract for deciding whether an order item needs a preference photo flow.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.data.orderitem.ISOrderItem

import io.reactivex.rxjava3.core.Maybe

interface PreferencePhotoUseCase {
    /**
     * Emits a route when the item is eligible, otherwise completes empty.
     */
    fun preferenceFlowRouteIfEligible(
        itemId: Long,
        orderItemId: Long,
        isOrderItem: ISOrderItem
    ): Maybe<PreferencePhotoFlowRoute>
}
