package com.instacart.telvaren.v2

import com.instacart.shopper.metrics.removed.ratings.RemovedRatingsRepoImpl
import com.instacart.shopper.metrics.removed.ratings.RemovedRatingsVM

import dagger.internal.Provider

import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.RemovedRatingsServiceApi

class `DaggerISAppComponent$RemovedRatingsComponentImpl$SwitchingProvider`<T>(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
  /**
   * Each call builds a new view model and repository. The service is created from the shared RPC
   * client with an empty map, and the repository gets the IO dispatcher.
   */
  override fun get(): T {
    return RemovedRatingsVM(RemovedRatingsRepoImpl(
        iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(RemovedRatingsServiceApi::class.java,
        mapOf()), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher())) as T
  }
}
