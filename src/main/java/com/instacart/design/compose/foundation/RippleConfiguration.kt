/*
 * Holds the ripple color and alpha that DelegatingThemeAwareRippleNode reads from
 * LocalRippleConfiguration, and compares instances by both fields. Its color is used only when the
 * caller's own color is Unspecified, and a null rippleAlpha makes the node fall back to its
 * built-in alpha values.
 */
package com.instacart.design.compose.foundation

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

internal class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RippleConfiguration) return false
        if (color != other.color) return false
        if (rippleAlpha != other.rippleAlpha) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (rippleAlpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=$color, " +
                "rippleAlpha=$rippleAlpha)"
    }
}
