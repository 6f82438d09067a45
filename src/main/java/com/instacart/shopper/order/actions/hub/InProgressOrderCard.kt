/*
 * Holds an in-progress order card's title, subtitle and a design-system row spec for its action.
 */
package com.instacart.shopper.order.actions.hub

import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.composite_text.CompositeTextSpec

data class InProgressOrderCard(
    val title: CompositeTextSpec,
    val subtitle: CompositeTextSpec,
    val action: DsRowSpec,
)
