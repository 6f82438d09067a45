/*
 * Resolves a color by applying a picker lambda to the base palette from LocalBaseColors;
 * ColorSpecBrushImpl wraps instances of this to produce solid brushes.
 */
package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.colors.BaseColors
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalBaseColors

class DesignColor(val color: (BaseColors) -> Color) : ColorSpec {
    @Composable
    override fun value(): Color {
        return color(LocalBaseColors.current)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DesignColor -> false
            // This compares the lambda objects themselves, so two specs built from separately
            // written lambdas with identical bodies usually count as different.
            color != other.color -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "DesignColor(color=$color)"
    }
}
