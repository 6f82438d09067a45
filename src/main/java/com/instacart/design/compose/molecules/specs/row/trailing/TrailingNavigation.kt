/*
 * Both overloads hand an optional label and their option to trailingNavigation, differing only in
 * the option type: icon or expand-collapse.
 */
package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.trailing(
    label: RowBuilder.Label? = null,
    option: DsRowSpec.TrailingOption.Icon
) {
    trailingNavigation(label, option)
}

public fun RowBuilder.trailing(
    label: RowBuilder.Label? = null,
    option: DsRowSpec.TrailingOption.ExpandCollapse
) {
    trailingNavigation(label, option)
}
