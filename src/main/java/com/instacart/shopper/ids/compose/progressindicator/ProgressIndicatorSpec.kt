/*
 * Describes the three kinds of progress indicator as a sealed interface, so every when over it in
 * ProgressIndicator and AnimatedProgressIndicator must handle each variant.
 */
package com.instacart.shopper.ids.compose.progressindicator

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

sealed interface ProgressIndicatorSpec {
    data class Standard(
        val progress: Float,
        val label: ValueText,
    ) : ProgressIndicatorSpec

    /**
     * Progress counts completed steps out of maxSteps; colors left unset fall back to brand
     * primary for filled steps and grayscale for empty ones.
     */
    data class Stepped(
        val progress: Int,
        val label: ValueText? = null,
        val contentDescription: ValueText? = null,
        val maxSteps: Int,
        val activeColor: DesignColor = ColorSpec.BrandPrimaryRegular,
        val inactiveColor: DesignColor = ColorSpec.SystemGrayscale20,
    ) : ProgressIndicatorSpec

    data class BagScan(
        val progress: Float,
        val label: LabelSpec,
        val color: ColorSpec,
        val icon: IdentifierIcons?,
    ) : ProgressIndicatorSpec
}
