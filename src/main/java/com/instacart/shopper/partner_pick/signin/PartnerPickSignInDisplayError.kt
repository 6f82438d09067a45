/*
 * Describes a sign-in error for display, using a literal title plus string resource ids for the
 * subtitle and buttons.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.analytics.AnalyticsEvent

sealed class PartnerPickSignInDisplayError(
    val title: String,
    val subtitleResId: Int,
    val primaryButtonResId: Int,
) {
    data class Info(
        private val _title: String,
        private val _subtitleResId: Int,
        private val _primaryButtonResId: Int,
    ) : PartnerPickSignInDisplayError(_title, _subtitleResId, _primaryButtonResId)

    /**
     * Adds a second button and an optional analytics event tied to it.
     */
    data class Confirm(
        private val _title: String,
        private val _subtitleResId: Int,
        private val _primaryButtonResId: Int,
        val secondaryButtonResId: Int,
        val secondaryButtonEvent: AnalyticsEvent?,
    ) : PartnerPickSignInDisplayError(_title, _subtitleResId, _primaryButtonResId)

    /**
     * This class is nested but is not a subtype, so it cannot be passed where a
     * PartnerPickSignInDisplayError is expected.
     */
    data class ProceedWithoutPinData(
        val buttonResId: Int,
        val event: AnalyticsEvent?,
    )
}
