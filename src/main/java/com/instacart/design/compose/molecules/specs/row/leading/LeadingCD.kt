/*
 * Fills the leading slot with a label plus a leading option; the String overload wraps the text in
 * a Label and forwards to the Label overload.
 */
package com.instacart.design.compose.molecules.specs.row.leading

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.molecules.internal.buildLeading
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.leading(label: String, option: DsRowSpec.LeadingOption) {
    leading(RowBuilder.Label(label), option)
}

public fun RowBuilder.leading(
    label: RowBuilder.Label,
    option: DsRowSpec.LeadingOption,
    contentGap: Dp? = null
) {
    // A null contentGap is passed through as a null paddingStart.
    leading = DsRowSpec.Leading(
        this.buildLeading(label),
        leadingOption = option,
        paddingStart = contentGap
    )
}
