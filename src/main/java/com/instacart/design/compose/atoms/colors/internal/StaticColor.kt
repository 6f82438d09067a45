/*
 * Holds a fixed Compose Color as a ColorSpec and returns it unchanged whatever palette composition
 * provides, with equality and hashing taken from that color value.
 */
package com.instacart.design.compose.atoms.colors.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.colors.ColorSpec

class StaticColor(val color: Color) : ColorSpec {
    @Composable
    override fun value(): Color {
        // Nothing is read from composition, so a theme change does not alter this result.
        return color
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is StaticColor -> false
            color != other.color -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "StaticColor(color=$color)"
    }
}
