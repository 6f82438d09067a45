/*
 * Declares one call that fetches the dashboard menu icons, emitted once inside an ISResultData
 * wrapper.
 */
package com.instacart.shopper.api.dashboard

import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

interface ISDashboardRepoApi {
    fun getDashboardMenuIcons(): Single<ISResultData<DashboardMessageIcons>>
}
