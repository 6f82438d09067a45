/*
 * Describes the UI state: a loading flag, optional content, an optional error spec and an optional
 * toast spec. Content groups a title, description row, callout banner, stepper and top-bar icons,
 * each of them optional. The stepper part pairs a switch row with a stepper spec that may be null.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.organisms.navigation.spec.NavigationActionsSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.shopper.compliance.common.ui.composable.CalloutBannerSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * A default UiState() is loading, with no content, error or toast set.
 */
data class UiState(
    val isLoading: Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
    val toastEffectSpec: ToastEffectSpec? = null
) {
    data class Content(
        val title: TextSpec? = null,
        val description: ContentRowSpec? = null,
        val banner: CalloutBannerSpec? = null,
        val stepper: MaxDistanceStepperSpec? = null,
        val topBarActionsSpec: NavigationActionsSpec.Icons? = null
    )

    /**
     * showStepper is kept apart from stepperSpec, so a spec that is present can still be hidden.
     */
    data class MaxDistanceStepperSpec(
        val switchSpec: SelectionRowSpec.Switch,
        val stepperSpec: StepperSpec?,
        val showStepper: Boolean
    )
}
