package com.instacart.design.compose.molecules.rows.specs

/**
 * Fits leading slots of action, content, expandable and navigation rows, never a trailing slot.
 */
data class RowFamilyAvatarSpec(val variant: FamilyAvatarView.Variant, val letter: Char) :
    ActionRowSpec.LeadingOption, ContentRowSpec.LeadingOption, ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption
