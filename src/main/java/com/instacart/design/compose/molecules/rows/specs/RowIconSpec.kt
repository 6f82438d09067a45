/*
 * Describes an icon, with an optional color and accessibility text, shown in a row.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.internal.DesignColor

/**
 * Fits both sides of action and navigation rows, the leading side of content and expandable rows,
 * and the trailing side of selection rows.
 */
public data class RowIconSpec(
    public val icon: IconSlot,
    public val color: DesignColor? = null,
    public val contentDescription: String? = null,
) : ActionRowSpec.LeadingOption,
    ActionRowSpec.TrailingOption,
    ContentRowSpec.LeadingOption,
    ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption,
    NavigationRowSpec.TrailingOption,
    SelectionRowSpec.TrailingOption
