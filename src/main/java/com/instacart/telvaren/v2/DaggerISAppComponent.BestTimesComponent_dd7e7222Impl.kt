package com.instacart.telvaren.v2

import com.instacart.shopper.best.times.BestTimesModule
import com.instacart.shopper.best.times.BestTimesRepoImpl
import com.instacart.shopper.best.times.BestTimesVM
import com.instacart.shopper.best.times.zoneselection.BestTimesZonesVM
import dagger.internal.Provider
import instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesServiceApi

class `DaggerISAppComponent$BestTimesComponent_dd7e7222Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

  module: BestTimesModule,
) {
  /**
   * Ids 0 and 1 must match the branches in get(). Reusing an id would return the wrong view model
   * type.
   */
  @JvmField val bestTimesVMProvider: SwitchingProvider<Any> = SwitchingProvider(this, 0)

  @JvmField val bestTimesZonesVMProvider: SwitchingProvider<Any> = SwitchingProvider(this, 1)

  /**
   * Makes a fresh repo on each call, so the two view models never share a repo instance.
   */
  private fun bestTimesRepoImpl(): BestTimesRepoImpl = BestTimesRepoImpl(
      iSAppComponentImpl.providesShoppersRpcClientProvider.get()
          .create(BestTimesServiceApi::class.java, emptyMap()),
      ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
  )

  class SwitchingProvider<T>(
    @JvmField val bestTimesComponent_dd7e7222Impl: `DaggerISAppComponent$BestTimesComponent_dd7e7222Impl`,

    @JvmField val id: Int,
  ) : Provider<T> {
    // id 0 provides BestTimesVM, id 1 provides BestTimesZonesVM
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val bestTimesComponent_dd7e7222Impl = this.bestTimesComponent_dd7e7222Impl
      // Any id other than 0 or 1 throws AssertionError, so each new provider needs its own branch.
      return when (val id = this.id) {
        0
          -> BestTimesVM(bestTimesComponent_dd7e7222Impl.bestTimesRepoImpl()) as T

        1
          -> BestTimesZonesVM(bestTimesComponent_dd7e7222Impl.bestTimesRepoImpl()) as T

        else -> throw AssertionError(id)
      }
    }
  }
}
