/*
 * Collects rich text, a line limit and an optional color through mutable properties, and turns
 * them into a RowLabelSpec.RichText on demand. The primary and secondary presets differ only in
 * default color and text style. The label overloads wrap the same spec in RowLabelOptionSpec.
 */
package com.instacart.design.compose.molecules.rows.specs.label

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec

class RichTextSpecLabelBuilder : LabelBuilder {
    var text: RichTextSpec? = null
    var maxLines: Int? = null
    var color: ColorSpec? = null

    fun build(defaultColor: DesignColor, textStyle: TextStyleSpec): RowLabelSpec? {
        // Unset text means no label, so every build path here returns null and callers treat the
        // builder as absent.
        val text = text ?: return null
        // An explicitly set color overrides the caller's default.
        val color = color ?: defaultColor

        return RowLabelSpec.RichText(
            text = text,
            color = color,
            maxLines = maxLines,
            textStyle = textStyle
        )
    }

    override fun buildLabel(): RowLabelOptionSpec? {
        // Routes through the LabelBuilder default with isLink false, giving grayscale-80 and the
        // emphasized style.
        return buildLabel(false)
    }

    override fun buildPrimary(): RowLabelSpec? {
        return build(ColorSpec.SystemGrayscale80, textStyle = TextStyleSpec.BodyEmphasized)
    }

    override fun buildSecondary(): RowLabelSpec? {
        return build(ColorSpec.SystemGrayscale60, textStyle = TextStyleSpec.BodyRegular)
    }

    override fun buildLabel(defaultColor: DesignColor, textStyle: DesignTextStyle): RowLabelOptionSpec? {
        val spec = build(defaultColor, textStyle) ?: return null
        return RowLabelOptionSpec(spec)
    }
}
