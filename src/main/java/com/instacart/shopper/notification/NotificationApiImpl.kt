package com.instacart.shopper.notification

import com.instacart.telvaren.v2.dashboard.HomeVM

import io.reactivex.rxjava3.functions.Function

class NotificationApiImpl(
    val context: Any
) : Function<Unit, Any> {

    override fun apply(unit: Unit): Any {
        // Throws ClassCastException unless context is a HomeVM.
        return (context as HomeVM).dashboardRepo.dashboardMenuIcons
    }
}
