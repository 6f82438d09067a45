/*
 * Click handler that passes the banner's deep-link url to onClick when it is clicked.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.shopper.earnings.endpoint.models.EarningsDebitCardBanner

internal class ToPaymentMethodRowSpecClick constructor(
	private val banner: EarningsDebitCardBanner,
	private val onClick: (String) -> Unit
) : () -> Unit {
	override fun invoke() {
		// When deepLinkUrl is null, onClick is not called at all.
		banner.deepLinkUrl?.let { deepLinkUrl -> onClick(deepLinkUrl) }
	}
}
