package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent

/**
 * Click actions emit their events through events. This class only holds the two sinks and
 * idsTransformer.
 */
class SelectReplacementOptionsTransformerImpl(
    val events: (SelectReplacementOptionsEvent) -> Unit,
    val pickToLightEvents: (PickToLightEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl
) : SelectReplacementOptionsTransformer
