package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.composite_text.PlaceholderResolver
import com.instacart.shopper.ids.proto.IdsTransformerImpl

import javax.inject.Named

/**
 * The injected shopper order item id is attached as a field to the warnings logged by the
 * handlers.
 */
class MultiScanWeightInputTransformerImpl(
    @Named("shopper_order_item_id") val shopperOrderItemId: Long,
    val idsTransformer: IdsTransformerImpl,
) {
    /**
     * Fills the package number placeholder of the screen texts with the given number.
     */
    fun weightInputSpecTextTransformer(packageNumber: Int): PlaceholderResolver =
        PackageNumberPlaceholderResolver(this, packageNumber)

    /**
     * Turns each edit of the weight field into a WeightValueChange event for the consumer.
     */
    fun transformWeightChange(events: (MultiScanWeightInputEvent) -> Unit): (String) -> Unit =
        WeightInputChangeHandler(this, events)
}
