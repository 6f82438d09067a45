/*
 * Fills the trailing slot from one or two labels; whether a second label is given decides how the
 * first is built.
 */
package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.molecules.internal.SecondaryFirstLineLabelColor
import com.instacart.design.compose.molecules.internal.build
import com.instacart.design.compose.molecules.internal.buildRemaining
import com.instacart.design.compose.molecules.internal.buildTrailing
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.trailing(
    label: RowBuilder.Label,
    secondLabel: RowBuilder.Label? = null
) {
    trailing = DsRowSpec.Trailing(
        label = if (secondLabel == null) {
            build(
                label = label,
                defaultStyle = trailingLabelStyle,
                defaultTextColor = SecondaryFirstLineLabelColor
            )
        } else {
            // Otherwise the first label goes through buildTrailing.
            this.buildTrailing(label)
        },
        label2 = this.buildRemaining(secondLabel)
    )
}
