package com.instacart.shopper.runner.addon.order.push.handling

import com.instacart.shopper.ids.proto.IdsTransformerImpl

/**
 * Helper class to pass down data transformers
 */
class RunnerAddonOrderDataTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
    val acceptAddonOrder: AcceptAddonOrderImpl,
    val declineAddonOrder: DeclineAddonOrderImpl,
)
