/*
 * Tab factory that ignores the home state and returns a new schedule overview fragment on every
 * call.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.shopper.BaseFragment
import com.instacart.shopper.schedule.overview.ScheduleOverviewFragment

internal object ScheduleOverviewFactory : (HomeState) -> BaseFragment<*> {

    override fun invoke(state: HomeState): BaseFragment<*> {
        return ScheduleOverviewFragment()
    }
}
