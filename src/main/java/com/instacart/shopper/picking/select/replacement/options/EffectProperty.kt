/*
 * Extracts the possibly null effect from an effect result, as a reusable function object for
 * mapping steps.
 */
package com.instacart.shopper.picking.select.replacement.options

internal object EffectProperty : Function1<SelectReplacementOptionsResult.Effect, SelectReplacementOptionsEffect?> {
    override fun invoke(effectResult: SelectReplacementOptionsResult.Effect): SelectReplacementOptionsEffect? =
        effectResult.effect
}
