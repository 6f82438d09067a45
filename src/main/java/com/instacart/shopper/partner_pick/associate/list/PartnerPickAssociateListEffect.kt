/*
 * Defines the one-off effects the associate list screen can emit: opening an associate's metrics,
 * adding or editing an associate, showing an info sheet, or showing an error. The class-based
 * equals applies to subclasses that hold no data, such as AddAssociate, while data subclasses
 * generate their own field-based equality.
 */
package com.instacart.shopper.partner_pick.associate.list

import androidx.annotation.StringRes
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.partner.pick.impl.R as PartnerPickR
import com.instacart.shopper.partner_pick.PartnerPickAssociate
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsShopperOverview

sealed class PartnerPickAssociateListEffect {
    // Effects without data are equal when they are of the same class
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    /**
     * Hashing by class keeps hashCode consistent with the class-based equals.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    data class ViewAssociateMetrics(val associate: PartnerPickMetricsShopperOverview) : PartnerPickAssociateListEffect()
    class AddAssociate : PartnerPickAssociateListEffect()
    data class EditAssociate(val associate: PartnerPickAssociate) : PartnerPickAssociateListEffect()
    /**
     * Every field has a default, so ShowInfoSheet() shows the list's info title and subtitle with
     * an OK button.
     */
    data class ShowInfoSheet(
        @StringRes val titleResId: Int = PartnerPickR.string.is_partnerPickAssociateList_infoTitle,
        @StringRes val subtitleResId: Int = PartnerPickR.string.is_partnerPickAssociateList_infoSubtitle,
        @StringRes val buttonResId: Int = com.instacart.shopper.core.utils.android.R.string.ok
    ) : PartnerPickAssociateListEffect()
    data class Error(
        @StringRes val titleResId: Int = R.string.error_error,
        @StringRes val messageResId: Int = com.instacart.shopper.core.errors.R.string.error_unexpectedError,
    ) : PartnerPickAssociateListEffect()
}
