/*
 * Click handler object whose invoke has an empty body, so calling it does nothing.
 */
package com.instacart.shopper.earnings.cashout

internal object PaymentMethodRowsEmptyClick : () -> Unit {
	override fun invoke() {

	}
}
