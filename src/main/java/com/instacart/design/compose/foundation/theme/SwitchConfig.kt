/*
 * Pairs a switch's background color with its handle size in an immutable value whose equality and
 * hash follow both fields, so the result also depends on how ColorSpec implements equals. Two
 * top-level colors typed as DesignColor are exported alongside it: SystemGrayscale20 for the
 * disabled background and SystemGrayscale40 for the off background.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor

@Immutable
class SwitchConfig(
    val backgroundColor: ColorSpec,
    val handleSize: Dp
) {
    override fun toString(): String {
        return "SwitchConfig(backgroundColor=$backgroundColor, handleSize=$handleSize)"
    }

    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + handleSize.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SwitchConfig) return false

        if (backgroundColor != other.backgroundColor) return false
        if (handleSize != other.handleSize) return false

        return true
    }
}
val DisabledBackgroundColor: DesignColor = ColorSpec.SystemGrayscale20
val BackgroundOffColor: DesignColor = ColorSpec.SystemGrayscale40
