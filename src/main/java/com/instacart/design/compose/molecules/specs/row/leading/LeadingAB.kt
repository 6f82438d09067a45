/*
 * Fills the builder's leading slot from one label, built by buildLeading.
 */
package com.instacart.design.compose.molecules.specs.row.leading

import com.instacart.design.compose.molecules.internal.buildLeading
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.leading(label: RowBuilder.Label) {
    // True only when the label sets no text color of its own.
    useDefaultLeadingLabelColor = label.textColor == null
    leading = DsRowSpec.Leading(
        this.buildLeading(label)
    )
}
