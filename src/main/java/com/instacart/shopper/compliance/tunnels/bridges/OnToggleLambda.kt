/*
 * A pass-through wrapper that hands the toggle value to onToggle unchanged.
 */
package com.instacart.shopper.compliance.tunnels.bridges

internal class OnToggleLambda(private val onToggle: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onToggle.invoke(value)
    }
}
