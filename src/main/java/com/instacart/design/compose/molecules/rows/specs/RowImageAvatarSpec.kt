/*
 * Describes an avatar image with an optional background color and outline, placed on the leading
 * side of a row.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.internal.DesignColor

/**
 * Every field has a default, so RowImageAvatarSpec() with no arguments is valid.
 */
public data class RowImageAvatarSpec(
    public val image: ContentSlot? = null,
    public val background: DesignColor? = null,
    public val hasStroke: Boolean = false,
): ActionRowSpec.LeadingOption,
    ContentRowSpec.LeadingOption,
    ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption
