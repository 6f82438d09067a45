/*
 * OrientationStep has no equals, so two states with distinct step instances compare unequal.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.design.compose.atoms.icons.Icons

data class State(
    val title: String,
    val navigationIcon: Icons,
    val orientations: List<OrientationStep>,
    val actionText: String
)
