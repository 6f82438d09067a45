package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.IconSlot

/**
 * icon is nullable, so a row may have only a title.
 */
internal data class LabelsToAssignRowData(
    val icon: IconSlot?,
    val title: String
)
