/*
 * Click handler that reports the card id to onSelect only when the card is not already selected.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.shopper.earnings.endpoint.models.ISDebitCard

internal class CardSelectClick constructor(private val card: ISDebitCard, private val onSelect: (String) -> Unit,
private val cardId: String) : () -> Unit {
	override fun invoke() {
		// A null selected flag counts as unselected, so the callback still fires.
		if (card.selected != true) {
			onSelect(cardId)
		}
	}
}
