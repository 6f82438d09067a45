/*
 * Fills the leading slot with a first label, an optional second label and an optional option; the
 * String overload converts both strings to Labels and delegates.
 */
package com.instacart.design.compose.molecules.specs.row.leading

import com.instacart.design.compose.molecules.internal.buildLeading
import com.instacart.design.compose.molecules.internal.buildRemaining
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

public fun RowBuilder.leading(
    label: String,
    secondLabel: String?,
    option: DsRowSpec.LeadingOption? = null
) {
    // A null secondLabel stays null rather than becoming a Label.
    leading(label = RowBuilder.Label(label = label), secondLabel?.let { RowBuilder.Label(it) }, option)
}

public fun RowBuilder.leading(label: RowBuilder.Label, secondLabel: RowBuilder.Label?, option: DsRowSpec.LeadingOption? = null) {
    // The first label goes through buildLeading, the second through buildRemaining.
    leading = DsRowSpec.Leading(
        label = this.buildLeading(label),
        label2 = this.buildRemaining(secondLabel),
        leadingOption = option
    )
}
