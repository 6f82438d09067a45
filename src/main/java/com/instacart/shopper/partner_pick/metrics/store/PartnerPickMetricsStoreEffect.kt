/*
 * Lists the one-off outputs of the metrics store screen: a load-error dialog, a general error, and
 * navigation to one associate or to all of them.
 */
package com.instacart.shopper.partner_pick.metrics.store

import androidx.annotation.StringRes
import com.instacart.shopper.partner.pick.impl.R

sealed class PartnerPickMetricsStoreEffect {

    /**
     * Every resource has a default, so ScreenLoadError() alone gives the standard title, subtitle,
     * try-again and close labels.
     */
    data class ScreenLoadError(
        @StringRes val titleResId: Int = R.string.is_partnerPickMetricsStore_loadError_title,
        @StringRes val subtitleResId: Int = R.string.is_partnerPickMetricsStore_loadError_subtitle,
        @StringRes val primaryButtonResId: Int = com.instacart.shopper.core.utils.android.R.string.text_try_again,
        @StringRes val secondaryButtonResId: Int = com.instacart.shopper.core.utils.android.R.string.text_close,
    ) : PartnerPickMetricsStoreEffect()

    data class Error(val throwable: Throwable?) : PartnerPickMetricsStoreEffect()

    data class ViewAssociate(
        val associate: PartnerPickMetricsShopperOverview,
    ) : PartnerPickMetricsStoreEffect()

    data class ViewAllAssociates(
        val associates: List<PartnerPickMetricsShopperOverview>,
    ) : PartnerPickMetricsStoreEffect()

    /**
     * Equality depends only on the subclass, so Error(a) equals Error(b), and ViewAssociate
     * effects for different associates are equal.
     */
    override fun equals(other: Any?) = this.javaClass == other?.javaClass

    override fun hashCode() = this.javaClass.hashCode()
}
