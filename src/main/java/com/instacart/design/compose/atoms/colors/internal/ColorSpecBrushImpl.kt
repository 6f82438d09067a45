/*
 * Turns a DesignColor into a Compose SolidColor brush by resolving the color during composition;
 * equality, hashing and the string form all follow the wrapped DesignColor.
 */
package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor

class ColorSpecBrushImpl(val color: DesignColor) {

    @Composable
    fun value(): SolidColor {
        return SolidColor(color.value())
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ColorSpecBrushImpl -> false
            // Equality depends on the wrapped DesignColor's own equality.
            color != other.color -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "ColorSpecBrushImpl(color=$color)"
    }
}
