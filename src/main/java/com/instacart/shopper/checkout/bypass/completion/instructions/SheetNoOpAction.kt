/*
 * A single shared function that does nothing, for sheet callbacks that need no reaction.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

internal object SheetNoOpAction : () -> Unit {
    override fun invoke() {
        //no-op
    }
}
