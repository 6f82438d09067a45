package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

/**
 * Builders that can fill the trailing slot of a navigation row.
 */
interface NavigationRowTrailingOptionBuilder {

    /**
     * A null buildLabel result falls back to the default chevron; color tints the row icon.
     */
    interface Label : NavigationRowTrailingOptionBuilder {
        fun buildLabel(
            color: DesignColor,
            textStyle: DesignTextStyle,
        ): RowLabelOptionSpec?
        val color: ColorSpec?
    }

    /**
     * Plain trailing options always yield an icon spec, never null.
     */
    interface Regular : NavigationRowTrailingOptionBuilder {
        fun build(): RowIconSpec
    }
}
