/*
 * Its nested Parent interface lists what a parent must supply for this screen: the breaks
 * repository and an intent provider.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepoImpl

class PartnerPickCurrentBreakComponent {

    interface Parent {
        fun breaksRepo(): PartnerPickBreaksRepoImpl
        fun intentProvider(): DefaultIntentProvider
    }
}
