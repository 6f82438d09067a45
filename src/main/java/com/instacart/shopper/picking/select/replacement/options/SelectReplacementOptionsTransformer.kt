/*
 * Declares the factory that builds the transformer from two callbacks, one for screen events and
 * one for pick-to-light events.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.p2l.PickToLightEvent

interface SelectReplacementOptionsTransformer {
    interface Factory {
        fun create(
            events: (SelectReplacementOptionsEvent) -> Unit,
            pickToLightEvents: (PickToLightEvent) -> Unit,
        ): SelectReplacementOptionsTransformerImpl
    }
}
