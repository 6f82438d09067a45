package com.instacart.telvaren.v2

import com.instacart.shopper.metrics.how.to.improve.HowToImproveRepoImpl
import com.instacart.shopper.metrics.how.to.improve.HowToImproveVM

import dagger.internal.Provider

import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.LessonsServiceApi

/**
 * Builds a new HowToImproveVM on every get(). The lessons client comes from the shared RPC client
 * with an empty map and runs on the IO dispatcher.
 */
class `DaggerISAppComponent$HowToImproveComponentImpl$SwitchingProvider`<T>(@JvmField val iSAppComponentImpl:
    `DaggerISAppComponent$ISAppComponentImpl`) : Provider<T> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T {
    return HowToImproveVM(HowToImproveRepoImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get()
        .create(LessonsServiceApi::class.java, emptyMap()),
        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())) as T
  }
}
