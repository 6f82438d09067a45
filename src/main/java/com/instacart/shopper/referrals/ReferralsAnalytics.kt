/*
 * Builds an analytics event named "referrals.<event>", with the screen as action and a
 * two_sided_referrals flag.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.analytics.AnalyticsEvent

fun referralsEvent(event: String, screen: String, twoSidedReferrals: Boolean) = AnalyticsEvent(
    action = screen,
    event = "referrals.$event",
    properties = mapOf("two_sided_referrals" to twoSidedReferrals)
)
