/*
 * Holds the name and address row labels, a trailing icon and a clipboard config for one warehouse
 * location row.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.molecules.specs.row.RowBuilder

data class WarehouseLocationAddress(
    val name: RowBuilder.Label,
    val address: RowBuilder.Label,
    val trailingIcon: IconSlot,
    val onClick: ClipboardConfig,
)
