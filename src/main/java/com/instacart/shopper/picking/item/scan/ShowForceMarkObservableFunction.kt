/*
 * Ignores each emitted Long value and maps it to a result that makes the force-mark button
 * visible.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.functions.Function

internal object ShowForceMarkObservableFunction : Function<Long, ItemScanResult.UpdateForcemarkButtonVisibility> {
    override fun apply(t: Long): ItemScanResult.UpdateForcemarkButtonVisibility {
        return ItemScanResult.UpdateForcemarkButtonVisibility(true)
    }
}
