package com.instacart.shopper.picking.bagscan.missing_bags

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * Held as values so the row renderer can be passed wherever a composable lambda is expected.
 */
val ReportMissingBagsRow1: (@Composable (DsRowSpec) -> Unit) = {
    DsRow(it)
}

val ReportMissingBagsRow2: (@Composable (DsRowSpec) -> Unit) = {
    DsRow(it)
}
