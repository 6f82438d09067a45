package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

/**
 * Unlike the navigation variant, buildLabel here never returns null.
 */
interface PaymentRowTrailingOptionBuilderLabel {
    fun buildLabel(
        color: DesignColor,
        textStyle: DesignTextStyle,
    ): RowLabelOptionSpec
}
