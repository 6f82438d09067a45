/*
 * Holds the text that DigitalCard writes on the card image.
 */
package com.instacart.shopper.payment.card.page

import com.instacart.design.compose.atoms.text.TextSpec

data class DigitalCardSpec(
    val lastFour: TextSpec,
)
