/*
 * Shared no-argument click handler object whose invoke does nothing.
 */
package com.instacart.shopper.earnings.cashout

internal object DefaultButtonSpecClick : () -> Unit {
	override fun invoke() {}
}
