/*
 * Holds a private object whose composable invoke operator draws a DsRow from a prebuilt spec. It
 * can be called as PickupInstructionsRowLambda(spec), but only within this file.
 */
package com.instacart.shopper.picking.bagscan.epoxy

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * Renders a [DsRow] for the provided [DsRowSpec].
 */
private object PickupInstructionsRowLambda {

    @Composable
    operator fun invoke(spec: DsRowSpec) {
        DsRow(spec = spec)
    }
}
