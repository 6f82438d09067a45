/*
 * Tab factory that ignores the home state and returns a new orders fragment on every call.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.BaseFragment
import com.instacart.shopper.store_status.orders.OrdersFragment

internal object OrdersFactory : (HomeState) -> BaseFragment<*> {

    override fun invoke(state: HomeState): BaseFragment<*> {
        return OrdersFragment()
    }
}
