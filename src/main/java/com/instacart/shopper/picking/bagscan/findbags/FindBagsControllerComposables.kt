/*
 * Keeps composable renderers as top-level lambda values, so callers can pass them for loading,
 * marker rows and plain rows.
 */
package com.instacart.shopper.picking.bagscan.findbags

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.shopper.marker.MarkerRow

val loadingLambda: @Composable (Unit) -> Unit = {
    FullScreenLoading()
}



/**
 * The pair's first element is the row spec and the second its markers, passed in that order to
 * MarkerRow.
 */
val markerRowLambda: @Composable Pair<DsRowSpec, List<MarkerSpec>>.() -> Unit = {
    MarkerRow(
        first,
        second
    )
}

val dsRowLambda: @Composable DsRowSpec.() -> Unit = {
    DsRow(this)
}

val dsRowItemLambda: @Composable DsRowSpec.() -> Unit = {
    DsRow(this)
}
