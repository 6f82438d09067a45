/*
 * Maps icon name strings to drawable resources from the core UI and dashboard modules.
 */
package com.instacart.shopper.dashboard

import com.telvaren.coreui.R

@JvmField
internal val IMAGE_RESOURCES = mapOf(
    "INSReferralAvoIcon" to R.drawable.ic_single_avocado,
    "money_with_envelope" to com.instacart.shopper.dashboard.impl.R.drawable.is_referral_icon_small,
    "squiggly" to com.instacart.shopper.dashboard.impl.R.drawable.is_referral_card_bg
)
