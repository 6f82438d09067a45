/*
 * Declares what a parent must supply to the landing component: an intent provider, the breaks
 * repository and a Datadog logger, each typed as its concrete implementation.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import com.instacart.shopper.datadog.DatadogLoggerImpl
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepoImpl

interface PartnerPickBreaksLandingComponentParent {
    fun intentProvider(): DefaultIntentProvider
    fun breaksRepo(): PartnerPickBreaksRepoImpl
    fun breaksAnalytics(): DatadogLoggerImpl
}
