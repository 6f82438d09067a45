/*
 * Passes the expanded flag from a Boolean callback unchanged into a ToggleInstructions event.
 */
package com.instacart.shopper.scanbin

internal class InstructionsToggle(
    private val events: (ScanBinEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        events(ScanBinEvent.ToggleInstructions(expanded))
    }
}
