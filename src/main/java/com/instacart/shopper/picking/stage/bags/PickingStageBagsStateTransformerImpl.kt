package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * eventConsumer stays public because the action classes emit events through it.
 */
class PickingStageBagsStateTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val eventConsumer: (PickingStageBagsEvent) -> Unit
) : PickingStageBagsStateTransformer
