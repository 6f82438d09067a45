package com.instacart.shopper.onboarding.vehicle.modality.renders

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.shopper.onboarding.utils.renderers.RenderLabel

/**
 * Both fields have defaults, so a bare instance holds no message and an empty card list rather
 * than null.
 */
data class ModalityPickerContentRender(
        val message: RenderLabel? = null,
        val cards: List<ModalityPickerSelectionCardRender> = emptyList()
)

/**
 * Slot content that draws a sub-section divider with its default styling.
 */
val ModalityPickerContentRenderLambda: @Composable (Unit) -> Unit = {
    SubSectionDivider()
}
