package com.instacart.shopper.safety.emergency_services

import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel

/**
 * Builds the row that opens the emergency contact screen, for lists that show it.
 */
interface EmergencyContactInteractor {
    fun generateEpoxyModel(): ComposeEpoxyModel<DsRowSpec>?
}
