package com.instacart.shopper.payment_cards.virtual_card.orientation

/**
 * Sealed, so the screen covers every step type. There is no equals override, so steps compare by
 * identity.
 */
sealed class OrientationStep(
    val title: String,
    val description: String
)
