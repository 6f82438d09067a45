/*
 * Declares a factory that builds the transformer implementation from two callbacks: one for screen
 * events and one for pick-to-light events.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.picking.p2l.PickToLightEvent

interface PartialReplacementIntroductionTransformer {
    fun interface Factory {
        fun create(
            events: (PartialReplacementIntroductionEvent) -> Unit,
            pickToLightEvents: (PickToLightEvent) -> Unit
        ): PartialReplacementIntroductionTransformerImpl
    }
}
