/*
 * Maps a toast-dismissed event to a result that clears the current toast by setting its spec to
 * null.
 */
package com.instacart.shopper.picking.select.replacement.options

import io.reactivex.rxjava3.functions.Function

object ToastDismissedMapper : Function<SelectReplacementOptionsEvent.ToastDismissed, SelectReplacementOptionsResult.UpdateToastSpec> {
	override fun apply(e : SelectReplacementOptionsEvent.ToastDismissed) : SelectReplacementOptionsResult.UpdateToastSpec
			= SelectReplacementOptionsResult.UpdateToastSpec(toastSpec = null)
}
