/*
 * Pairs a store row label with the icon shown before it.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.molecules.specs.row.RowBuilder

data class StoreText(
    val label: RowBuilder.Label,
    val leadingIcon: IconSlot
)
