/*
 * Supplies the preview tooling with two BagStagingLocationsState values, built inline with no-op
 * click handlers, so the screen can be drawn without live data. The first sets every Content field
 * by hand; the second takes all of its values from the state's constructor defaults.
 */
package com.instacart.shopper.bag.staging.locations

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

/**
 * Sample states for the scaffold's preview: a loaded screen with one location selected, then the
 * first (loading) state.
 */
class BagStagingLocationsStatePreviewParameterProvider : PreviewParameterProvider<BagStagingLocationsState> {
    /**
     * sequenceOf takes its arguments eagerly, so both states are built once, when the provider is
     * created. The three locations carry quantities 0, 1 and 3, the selected name A2 is one of
     * them, and the footer has no stepper spec.
     */
    override val values: Sequence<BagStagingLocationsState> = sequenceOf(
        BagStagingLocationsState(
            isLoading = false,
            content = Content(
                title = "Where on shelf?".toTextSpec(),
                bagLocationSpecs = listOf(
                    BagLocationSpec(name = "A1", onClick = {}, quantity = 0),
                    BagLocationSpec(name = "A2", onClick = {}, quantity = 1),
                    BagLocationSpec(name = "B1", onClick = {}, quantity = 3),
                ),
                selectedBagLocationName = "A2",
                footerSpec = FooterSpec(
                    primaryButtonSpec = ButtonSpec(text = "Submit".toTextSpec(), onClick = {}, type = ButtonType.Primary),
                    stepperSpec = null,
                ),
            ),
        ),
        BagStagingLocationsState(),
    )
}
