package com.instacart.design.compose.molecules.rows.specs

/**
 * Leading-only retailer avatar; a null avatarSpec is allowed and is the default.
 */
public data class RowRetailerAvatarSpec(
    public val avatarSpec: AvatarSpec? = null
): ActionRowSpec.LeadingOption,
    ContentRowSpec.LeadingOption,
    ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption
