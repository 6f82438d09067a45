package com.instacart.shopper.demo

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn

interface DemoModeApi {
    val isDemoMode: Boolean
    val demoOrderId: Long

    /**
     * The returned Completables do nothing until subscribed.
     */
    fun setDemoModeOrderId(id: Long) : CompletableSubscribeOn
    fun clearDemoMode() : CompletableSubscribeOn
    fun clearDemoModeSync()
}
