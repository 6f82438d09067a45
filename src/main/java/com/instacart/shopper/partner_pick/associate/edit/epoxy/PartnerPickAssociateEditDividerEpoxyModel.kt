package com.instacart.shopper.partner_pick.associate.edit.epoxy

import android.view.View
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.partner.pick.impl.R

class PartnerPickAssociateEditDividerEpoxyModel :
    EpoxyViewModel<View>(R.layout.is_partnerpick_edit_divider) {

    // Dividers carry no state, so two of them are equal when their ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerPickAssociateEditDividerEpoxyModel) return false
        return other.id() == id()
    }

    /**
     * Hashes only the id, so equal models always share a hash code.
     */
    override fun hashCode(): Int = id().hashCode()
}
