/*
 * Fills the builder's trailing slot from a single label built by buildTrailing, with no second
 * label or option.
 */
package com.instacart.design.compose.molecules.specs.row.trailing

import com.instacart.design.compose.molecules.internal.buildTrailing
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.trailing(label: RowBuilder.Label) {
    trailing = DsRowSpec.Trailing(this.buildTrailing(label))
}
