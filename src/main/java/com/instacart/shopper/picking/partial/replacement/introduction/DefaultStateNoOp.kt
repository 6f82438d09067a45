/*
 * A zero-argument function object whose invocation does nothing.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

internal object DefaultStateNoOp : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
