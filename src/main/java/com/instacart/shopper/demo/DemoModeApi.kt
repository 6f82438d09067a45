/*
 * Exposes demo mode state; sets its order id or clears it, as a Completable or synchronously.
 */
package com.instacart.shopper.demo

import io.reactivex.rxjava3.core.Completable

interface DemoModeApi {
    val isDemoMode: Boolean
    val demoOrderId: Long

    fun setDemoModeOrderId(id: Long) : Completable
    fun clearDemoMode() : Completable
    fun clearDemoModeSync()
}
