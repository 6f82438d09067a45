package com.instacart.shopper.picking.item.refundsurvey

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

// Renders a survey row with the default modifier.
internal val itemRefundSurveyRowLambda: @Composable (DsRowSpec) -> Unit = { spec ->
    DsRow(spec)
}
