/*
 * Pairs a numbered row with an optional item card; null means no card.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.design.compose.molecules.rows.specs.NumberRowSpec

data class DeclineStep(
    val numberRowSpec: NumberRowSpec,
    val itemCard: DeclineItemCard?
)
