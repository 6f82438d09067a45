/*
 * Holds the vehicle-choice screen state: loading and saving flags, loaded content, and optional
 * error and toast specs. Content carries the title, description, banner, top bar actions and one
 * radio row per vehicle.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionSpec
import com.instacart.shopper.compliance.common.ui.composable.CalloutBannerSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * isLoading defaults to true, so a freshly built state shows loading until content or an error is
 * set.
 */
data class UiState(
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val toastEffectSpec: ToastEffectSpec? = null,
) {
    data class Content(
        val title: ValueText? = null,
        val description: ContentRowSpec? = null,
        val banner: CalloutBannerSpec? = null,
        val vehicleOptions: List<VehicleOptionRow> = emptyList(),
        val topBarActionsSpec: List<NavigationActionSpec>? = null,
    )

    /**
     * Keeps the vehicle id beside its radio row so a selected row maps back to the id.
     */
    data class VehicleOptionRow(
        val vehicleId: String,
        val selectionRowSpec: SelectionRowSpec.Radio,
    )
}
