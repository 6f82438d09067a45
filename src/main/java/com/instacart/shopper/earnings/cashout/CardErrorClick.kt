/*
 * Wraps a card id and an error callback as a no-argument click handler that passes that id on.
 */
package com.instacart.shopper.earnings.cashout

internal class CardErrorClick constructor(private val onErrorClick: (String) -> Unit, private val cardId: String)
	: () -> Unit {
	override fun invoke() {
		onErrorClick(cardId)
	}
}
