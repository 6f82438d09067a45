package com.instacart.shopper.payment_cards.virtual_card.orientation

/**
 * Not sealed, so further subclasses are allowed. There is no equals override, so steps compare by
 * identity.
 */
abstract class OrientationStep(
    val title: String,
    val description: String
)
