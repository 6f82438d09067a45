/*
 * Holds the associate being edited beside its unedited copy, plus a loading flag and per-row
 * validation errors, and derives the header text, header icon and changed flag from them.
 */
package com.instacart.shopper.partner_pick.associate.edit

import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.PartnerPickAssociate
import com.instacart.design.icon.R as IconR

data class PartnerPickAssociateEditState(
    val associateWithoutEdits: PartnerPickAssociate,
    val associate: PartnerPickAssociate,
    val loading: Boolean,
    val validationErrors: Map<Class<out PartnerPickAssociateInputRow>, String>,
) {
    val titleResId = when {
        associate.isNewAssociate -> R.string.is_new_shopper
        else -> R.string.is_edit_shopper
    }

    val titleIconResId = when {
        associate.isNewAssociate -> IconR.drawable.ds_actions_close
        else -> IconR.drawable.ds_arrow_left
    }

    /**
     * True once associate differs from the unedited copy under PartnerPickAssociate's equals.
     */
    val changed = associate != associateWithoutEdits
}
