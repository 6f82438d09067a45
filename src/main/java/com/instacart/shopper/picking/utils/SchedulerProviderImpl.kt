/*
 * Hands out RxJava's shared computation and IO schedulers, and each call returns the library's
 * global instance.
 */
package com.instacart.shopper.picking.utils

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class SchedulerProviderImpl {
    fun computation(): Scheduler = Schedulers.computation()

    fun io(): Scheduler = Schedulers.io()
}
