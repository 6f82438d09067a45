/*
 * Wraps a HomeVM's dashboard repository as an RxJava Function, so applying it to Unit returns the
 * Single of dashboard menu icons.
 */
package com.instacart.shopper.notification

import com.instacart.shopper.data.dashboard.DashboardMessageIcons
import com.instacart.shopper.network.ISResultData
import com.instacart.telvaren.v2.dashboard.HomeVM
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.functions.Function

class NotificationApiImpl(
    val context: Any
) : Function<Unit, Single<ISResultData<DashboardMessageIcons>>> {

    override fun apply(unit: Unit): Single<ISResultData<DashboardMessageIcons>> {
        // The cast throws ClassCastException unless context is a HomeVM.
        return (context as HomeVM).dashboardRepo.getDashboardMenuIcons()
    }
}
