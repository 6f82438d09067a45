/*
 * Resolves a color by applying a picker lambda to the customer palette provided through
 * LocalCustomerColors, so the result follows whichever palette the nearest provider supplies.
 */
package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Colors
import com.instacart.design.compose.atoms.colors.LocalCustomerColors

class CustomerColorSpec(val color: (Colors) -> Color) : ColorSpec {
    @Composable
    override fun value(): Color {
        // Reading the CompositionLocal ties this call to composition, and the caller recomposes
        // when the provided palette changes.
        return color(LocalCustomerColors.current)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CustomerColorSpec -> false
            color != other.color -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "CustomerColorSpec(color=$color)"
    }
}
