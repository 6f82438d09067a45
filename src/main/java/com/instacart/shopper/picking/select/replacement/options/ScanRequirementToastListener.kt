/*
 * A toast callback that ignores the toast result and sends a ToastDismissed event into the view
 * model.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.foundation.ToastResult

internal class ScanRequirementToastListener(
	private val vm : SelectReplacementOptionsVM
) : (ToastResult) -> Unit {
	override fun invoke(result : ToastResult) {
		vm.processInput(SelectReplacementOptionsEvent.ToastDismissed())
	}
}
