/*
 * Immutable list screen state whose visible rows and title are derived once per instance, so each
 * copy recomputes them.
 */
package com.instacart.shopper.partner_pick.associate.list

import androidx.annotation.StringRes
import com.instacart.shopper.partner.pick.impl.R

data class PartnerPickAssociateListState(
    val loading: Boolean = false,
    val allAssociates: List<PartnerPickAssociateRow> = emptyList(),
    val query: String = "",
    val rankedAssociates: Boolean = false
) {

    /**
     * Case-insensitive substring match on name: the query "an" keeps both "Dana" and "ANNA".
     */
    val associates = allAssociates.filter { associate ->
        associate.name.contains(query, true)
    }

    @StringRes
    val titleResId = if (rankedAssociates) R.string.is_associates else R.string.is_shopper_accounts

}
