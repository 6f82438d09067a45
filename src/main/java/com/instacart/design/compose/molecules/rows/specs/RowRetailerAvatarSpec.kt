/*
 * Wraps an optional retailer avatar spec so it can fill the leading option of action, content,
 * expandable or navigation rows.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.images.spec.RetailerAvatarSpec

public data class RowRetailerAvatarSpec(
    public val avatarSpec: RetailerAvatarSpec? = null
): ActionRowSpec.LeadingOption,
    ContentRowSpec.LeadingOption,
    ExpandableRowSpec.LeadingOption,
    NavigationRowSpec.LeadingOption
