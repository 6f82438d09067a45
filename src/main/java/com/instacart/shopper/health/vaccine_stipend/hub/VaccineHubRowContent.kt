/*
 * Draws one hub row from a design-system row spec.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
fun VaccineHubRowContent(spec: DsRowSpec) {
    DsRow(spec)
}
