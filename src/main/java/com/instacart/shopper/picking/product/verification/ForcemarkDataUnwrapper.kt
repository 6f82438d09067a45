/*
 * Unwraps the optional forcemark item data so an Rx chain can map to the plain value, and throws
 * IllegalArgumentException when the optional holds nothing.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.picking.forcemark.core.ForcemarkItemData
import io.reactivex.rxjava3.functions.Function

internal object ForcemarkDataUnwrapper : Function<ISOptional<ForcemarkItemData>, ForcemarkItemData> {
  override fun apply(optional: ISOptional<ForcemarkItemData>): ForcemarkItemData {
    return optional.value
        ?: throw IllegalArgumentException("In-store: Forcemark data should not be null")
  }
}
