/*
 * Fills the trailing slot from plain strings plus an icon option, wrapping each string in a Label
 * before building it.
 */
package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.molecules.internal.buildRemaining
import com.instacart.design.compose.molecules.internal.buildTrailing
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.trailing(
    label: String,
    secondLabel: String?,
    option: DsRowSpec.TrailingOption.Icon
) {
    // A null secondLabel stays null when passed to buildRemaining.
    trailing = DsRowSpec.Trailing(
        label = this.buildTrailing(RowBuilder.Label(label = label)),
        label2 = this.buildRemaining(secondLabel?.let { RowBuilder.Label(it) }),
        trailingOption = option
    )
}
