/*
 * Family avatar given by a variant and one letter. It can be the leading option of action,
 * content, expandable and navigation rows.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.images.FamilyAvatarVariant

data class RowFamilyAvatarSpec(val variant: FamilyAvatarVariant, val letter: Char) :
    ActionRowSpec.LeadingOption, ContentRowSpec.LeadingOption, ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption
