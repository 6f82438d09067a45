/*
 * Declares, through Parent, what a host component must supply to the metrics store feature: an
 * intent provider, partner-pick analytics and the partner-pick repository.
 */
package com.instacart.shopper.partner_pick.metrics.store

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.partner_pick.PartnerPickAnalyticsImpl
import com.instacart.shopper.partner_pick.PartnerPickRepoImpl

interface PartnerPickMetricsStoreComponent {

    interface Parent {
        fun intentProvider(): DefaultIntentProvider

        fun partnerPickAnalytics(): PartnerPickAnalyticsImpl

        fun partnerPickRepo(): PartnerPickRepoImpl
    }
}
