/*
 * A callable that takes no arguments and does nothing when invoked.
 */
package com.instacart.shopper.orientation

private object ToolTipNoOpAction : () -> Unit {
    override fun invoke() {}
}
