/*
 * Declares what the parent of the associate metrics screen must supply: the partner pick
 * repository and resources.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import android.content.res.Resources
import com.instacart.shopper.partner_pick.PartnerPickRepoImpl

interface PartnerPickMetricsAssociateComponent {
    interface Parent {
        fun partnerPickRepo(): PartnerPickRepoImpl
        fun resources(): Resources
    }
}
