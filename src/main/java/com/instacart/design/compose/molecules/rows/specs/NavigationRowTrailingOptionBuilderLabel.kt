package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

/**
 * A null buildLabel result falls back to the default chevron; color tints the row icon.
 */
interface NavigationRowTrailingOptionBuilderLabel {
    fun buildLabel(
        color: DesignColor,
        textStyle: DesignTextStyle,
    ): RowLabelOptionSpec?
    val color: ColorSpec?
}
