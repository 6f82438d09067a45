/*
 * Describes a titled list of per-order entries, each keyed by an order delivery id, with text, an
 * optional identifier icon and marker specs.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class WorkItems(
    val title: String,
    val items: ArrayList<Item>,
) {
    data class Item(
        val orderDeliveryId: Long,
        val title: String,
        val subtitle: String,
        val identifier: IdentifierIcons?,
        val markerSpecs: ArrayList<MarkerSpec>,
    )
}
