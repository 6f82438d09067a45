package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.ids.proto.IdsTransformerImpl

import javax.inject.Named

/**
 * The injected shopper order item id is attached as a field to the warnings logged by the
 * handlers.
 */
class MultiScanWeightInputTransformerImpl(
    @Named("shopper_order_item_id") val shopperOrderItemId: Long,
    val idsTransformer: IdsTransformerImpl,
)
