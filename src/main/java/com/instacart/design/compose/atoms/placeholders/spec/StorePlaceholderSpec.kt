/*
 * Describes a store placeholder's tint, background and stroke colors and draws it by passing
 * itself to StorePlaceholder, sized to the enclosing box. The default tint is not a fixed color:
 * it reads the customer palette from composition at draw time, so it follows whichever
 * LocalCustomerColors is provided above. Equality and hashing use all three colors.
 */
package com.instacart.design.compose.atoms.placeholders.spec

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.placeholders.StorePlaceholder

/**
 * A [ContentSlot] implementation that places a [StorePlaceholder]
 * that fills all available space.
 */
public class StorePlaceholderSpec(
    public val tint: ColorSpec = DefaultTintSpec,
    public val backgroundColor: ColorSpec? = ColorSpec.SystemGrayscale20,
    public val strokeColor: ColorSpec? = ColorSpec.SystemGrayscale30
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // StorePlaceholder reads its colors from this spec; matchParentSize keeps the placeholder
        // from changing the box's size.
        StorePlaceholder(spec = this@StorePlaceholderSpec, modifier = Modifier.matchParentSize())
    }

    /**
     * Compares all three colors, and a null background or stroke matches only null. Because
     * DefaultTintSpec is a single object, two specs that both use the default tint compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorePlaceholderSpec) return false
        if (tint != other.tint) return false
        if (backgroundColor != other.backgroundColor) return false
        if (strokeColor != other.strokeColor) return false

        return true
    }

    /**
     * Uses the same field order as equals, with multiplier 31; null colors add 0.
     */
    override fun hashCode(): Int {
        var result = tint.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StorePlaceholderSpec(tint=$tint, backgroundColor=$backgroundColor, strokeColor=$strokeColor)"
    }
}

/**
 * Default [ColorSpec] value that is applied based on
 * the current [LocalCustomerColors] values.
 */
private val DefaultTintSpec = object : ColorSpec {
    // This can only be called during composition because it reads LocalCustomerColors.current, so
    // the color changes with the palette that is provided.
    @Composable
    override fun value(): Color {
        return LocalCustomerColors.current.systemGrayscale30
    }
}
