/*
 * Tab factory that ignores the home state and returns a new your-stats fragment on every call.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.BaseFragment
import com.instacart.shopper.metrics.common.screen.YourStatsFragment

internal object YourStatsFactory : (HomeState) -> BaseFragment<*> {

    override fun invoke(state: HomeState): BaseFragment<*> {
        return YourStatsFragment()
    }
}
