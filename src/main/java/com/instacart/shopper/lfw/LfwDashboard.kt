/*
 * Immutable dashboard model holding an optional button, blocking sheet, banner, interstitials and
 * orientation, plus content items; every field defaults to empty.
 */
package com.instacart.shopper.lfw

data class LfwDashboard(
    val primaryButton: LfwPrimaryButton? = null,
    val blockingSheet: LfwBlockingSheet? = null,
    val blockingBanner: LfwBlockingBanner? = null,
    val blockingInterstitials: LfwBlockingInterstitials? = null,
    val content: List<LfwContent> = emptyList(),
    val orientation: LfwOrientation? = null,
)
