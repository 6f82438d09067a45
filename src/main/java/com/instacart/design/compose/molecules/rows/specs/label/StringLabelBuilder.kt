/*
 * Builds plain-string row labels from a mutable text and line limit, producing RowLabelSpec.Text
 * only once text is set. It serves both the generic LabelBuilder contract and the navigation-row
 * trailing label. The presets choose the default color and style, and the two-argument buildLabel
 * wraps the result in RowLabelOptionSpec.
 */
package com.instacart.design.compose.molecules.rows.specs.label

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.rows.specs.NavigationRowTrailingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec

class StringLabelBuilder : LabelBuilder, NavigationRowTrailingOptionBuilder.Label {
    var text: String? = null
    var maxLines: Int? = null

    fun build(defaultColor: DesignColor, textStyle: TextStyleSpec): RowLabelSpec? {
        val text = text ?: return null
        // There is no color property to override, so the caller's default color is always the
        // label color.
        return RowLabelSpec.Text(text, defaultColor, maxLines, textStyle)
    }

    override fun buildLabel(): RowLabelOptionSpec? {
        return buildLabel(false)
    }

    override fun buildPrimary(): RowLabelSpec? {
        return build(ColorSpec.SystemGrayscale80, textStyle = TextStyleSpec.BodyEmphasized)
    }

    override fun buildSecondary(): RowLabelSpec? {
        return build(ColorSpec.SystemGrayscale60, textStyle = TextStyleSpec.BodyRegular)
    }

    /**
     * Always null, which satisfies the inherited color member. The color actually used comes from
     * build's default argument.
     */
    override val color: ColorSpec?
        get() = null

    override fun buildLabel(defaultColor: DesignColor, textStyle: DesignTextStyle): RowLabelOptionSpec? {
        // Returns null when text is unset instead of wrapping a spec.
        val spec = build(defaultColor, textStyle) ?: return null
        return RowLabelOptionSpec(spec)
    }
}
