/*
 * Tab factory that ignores the home state and returns a new inbox summary fragment on every call.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.inbox.summary.InboxSummaryFragment
import com.instacart.shopper.BaseFragment

internal object InboxSummaryFactory : (HomeState) -> BaseFragment<*> {

    override fun invoke(state: HomeState): BaseFragment<*> {
        return InboxSummaryFragment()
    }
}
