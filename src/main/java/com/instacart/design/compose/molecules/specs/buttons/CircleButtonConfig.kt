/*
 * Pairs an IconButtonConfig with a text color, which defaults to ColorSpec.Default.
 */
package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig

data class CircleButtonConfig(
        val iconButtonConfig: IconButtonConfig,
        val textColor: ColorSpec = ColorSpec.Default,
) {

    /**
     * Each preset wraps the matching IconButtonConfig preset and keeps the default text color.
     */
    companion object {
        val Primary = CircleButtonConfig(iconButtonConfig = IconButtonConfig.Primary)
        val Secondary = CircleButtonConfig(iconButtonConfig = IconButtonConfig.Secondary)
        val Tertiary = CircleButtonConfig(iconButtonConfig = IconButtonConfig.Tertiary)
    }
}
