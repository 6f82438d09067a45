/*
 * Turns any home state into a new account fragment; the state is ignored, so each call gives a
 * fresh instance.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.BaseFragment
import com.instacart.shopper.account.AccountFragment

internal object AccountFactory : (HomeState) -> BaseFragment<*> {

    override fun invoke(state: HomeState): BaseFragment<*> {
        return AccountFragment()
    }
}
