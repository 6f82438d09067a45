/*
 * Pairs a step's basic row spec with its expanded details, which may be null.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class DeliveryStepSpec(
    val basicData: DsRowSpec,
    val expandedData: ExpandedStepSpec?
)
