/*
 * Fills the leading slot with a required first label, optional second and third labels, and an
 * icon option.
 */
package com.instacart.design.compose.molecules.specs.row.leading

import com.instacart.design.compose.molecules.internal.buildLeading
import com.instacart.design.compose.molecules.internal.buildRemaining
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.leading(
    label: RowBuilder.Label,
    secondLabel: RowBuilder.Label?,
    thirdLabel: RowBuilder.Label?,
    option: DsRowSpec.LeadingOption.Icon
) {
    // Records whether the first label left its text color unset; the second and third labels do
    // not affect it.
    useDefaultLeadingLabelColor = label.textColor == null
    leading = DsRowSpec.Leading(
        label = this.buildLeading(label),
        label2 = this.buildRemaining(secondLabel),
        label3 = this.buildRemaining(thirdLabel),
        leadingOption = option
    )
}
