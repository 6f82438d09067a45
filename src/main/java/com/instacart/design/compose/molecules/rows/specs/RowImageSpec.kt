/*
 * Describes a required row image, rounded by default, used as a leading option or as a selection
 * row's trailing option.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.ContentSlot

public data class RowImageSpec(
    public val image: ContentSlot,
    public val hasRoundedCorners: Boolean = true,
) : ActionRowSpec.LeadingOption,
    ContentRowSpec.LeadingOption,
    ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption,
    SelectionRowSpec.TrailingOption
