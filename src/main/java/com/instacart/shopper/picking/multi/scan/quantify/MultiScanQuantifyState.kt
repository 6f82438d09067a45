/*
 * Immutable state for the weight-entry screen after a multi-scan; every field defaults to null,
 * and because inputEndText is computed in the class body, each copy re-derives the unit label from
 * the picked item's cost unit.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem

/**
 * A missing picked item or missing cost unit also leaves inputEndText null, so no unit label is
 * shown.
 */
data class MultiScanQuantifyState(
    val alertSpec: AlertSpec? = null,
    val warningMessage: TextSpec? = null,
    val pickedItem: ISItem? = null,
    val orderItem: ISOrderItem? = null,
    val inputtedWeight: Double? = null,
    val pageTitle: TextSpec? = null,
    val prefillWeight: Double? = null
) {
    // Unit label shown after the weight input; none for EACH and UNKNOWN
    val inputEndText = pickedItem?.costUnit?.let { unit ->
        when (unit) {
            CostUnit.EACH, CostUnit.UNKNOWN -> null
            else -> unit.value
        }
    }
}
