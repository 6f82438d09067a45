/*
 * Tab factory that ignores the home state and returns a new partner pick metrics associate host
 * fragment on every call.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.BaseFragment
import com.instacart.shopper.partner_pick.metrics.associate.host.PartnerPickMetricsAssociateHostFragment

internal object PartnerPickMetricsFactory : (HomeState) -> BaseFragment<*> {

    override fun invoke(state: HomeState): BaseFragment<*> {
        return PartnerPickMetricsAssociateHostFragment()
    }
}
