package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

/**
 * Builders that can fill the trailing slot of a payment row.
 */
interface PaymentRowTrailingOptionBuilder {

    /**
     * Builds the trailing label, styled as a link or as emphasized text, or with the given color
     * and style; null when the label has no text.
     */
    interface Label : PaymentRowTrailingOptionBuilder {
        fun buildLabel(isLink: Boolean): RowLabelOptionSpec?

        fun buildLabel(
            color: DesignColor,
            textStyle: DesignTextStyle,
        ): RowLabelOptionSpec?
    }
}
