/*
 * One-off effects for the store status screen: navigating to a batch delivery, closing, or
 * reporting an error that may be null.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.shopper.mvi.MviEffect

sealed class StoreStatusEffect : MviEffect() {
    data class NavigationEffect(val batchId: Long, val deliveryId: Long) : StoreStatusEffect()
    /**
     * As a plain class rather than a data class, each instance equals only itself.
     */
    class CloseEffect : StoreStatusEffect()
    data class ErrorEffect(val throwable: Throwable?) : StoreStatusEffect()
}
