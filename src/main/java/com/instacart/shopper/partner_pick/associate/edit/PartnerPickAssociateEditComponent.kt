/*
 * Declares what the associate edit screen's parent must supply: the partner pick repository and
 * analytics, as concrete implementation types.
 */
package com.instacart.shopper.partner_pick.associate.edit

import com.instacart.shopper.partner_pick.PartnerPickAnalyticsImpl
import com.instacart.shopper.partner_pick.PartnerPickRepoImpl

interface PartnerPickAssociateEditComponent {
    interface Parent {
        fun partnerPickRepo(): PartnerPickRepoImpl
        fun partnerPickAnalytics(): PartnerPickAnalyticsImpl
    }
}
