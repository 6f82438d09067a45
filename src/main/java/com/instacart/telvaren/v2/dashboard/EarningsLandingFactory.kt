/*
 * Tab factory that ignores the home state and returns a new earnings landing fragment on every
 * call.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.BaseFragment
import com.instacart.shopper.earnings.landing.ISEarningsLandingFragment

internal object EarningsLandingFactory : (HomeState) -> BaseFragment<*> {

    override fun invoke(state: HomeState): BaseFragment<*> {
        return ISEarningsLandingFragment()
    }
}
