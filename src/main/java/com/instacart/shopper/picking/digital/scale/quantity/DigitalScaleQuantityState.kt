/*
 * Screen state whose defaults mean loading, with no item or error yet and the primary button
 * disabled.
 */
package com.instacart.shopper.picking.digital.scale.quantity

data class DigitalScaleQuantityState(
    val isLoading: Boolean = true,
    val throwable: Throwable? = null,
    val orderedItemDetails: OrderedItemDetails? = null,
    val quantityInputSpec: QuantityInputSpec = QuantityInputSpec(),
    val isPrimaryButtonEnabled: Boolean = false,
)
