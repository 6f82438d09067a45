/*
 * Pairs an optional icon with a title string as immutable row data.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.IconSlot

data class LabelsToAssignRowData(
    val icon: IconSlot?,
    val title: String
)
