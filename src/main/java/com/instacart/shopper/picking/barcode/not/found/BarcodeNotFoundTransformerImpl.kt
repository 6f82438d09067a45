package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.core.utils.android.CurrencyUtil
import javax.inject.Named

/**
 * The id must be bound as a Long under the "shopper_order_item_id" qualifier.
 */
class BarcodeNotFoundTransformerImpl(
    @Named("shopper_order_item_id") val shopperOrderItemId: Long,
    val currencyUtil: CurrencyUtil,
)
