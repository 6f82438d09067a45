/*
 * Turns every optional order item it receives, present or empty, into a new ShowOrientation result
 * and ignores the item itself.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem

import io.reactivex.rxjava3.functions.Function

internal object OrientationLoadResultMapper : Function<ISOptional<ISOrderItem>, QuantifyResult> {
    override fun apply(t: ISOptional<ISOrderItem>): QuantifyResult {
        return QuantifyResult.ShowOrientation()
    }
}
