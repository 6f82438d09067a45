package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.prevent.location.off.PreventLocationOffVM

import dagger.internal.Provider

/**
 * impl is not stored on the component; it is only handed to the provider.
 */
class `DaggerISAppComponent$PreventLocationOffComponent_08e9c50dImpl`(
      impl: `DaggerISAppComponent$ISAppComponentImpl`, 
      
      val isBlocking: Boolean, 
      
      val presentingFrom: String, 
      
      val presentationReason: String
    ) {
  val preventLocationOffVMProvider: SwitchingProvider<PreventLocationOffVM> =
      SwitchingProvider<PreventLocationOffVM>(impl, this)

  /** Builds a [PreventLocationOffVM] with all of its dependencies on each call. */
  class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, 
        val preventLocationOffComponent_08e9c50dImpl: `DaggerISAppComponent$PreventLocationOffComponent_08e9c50dImpl`
      ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Arguments follow the constructor's order. The first three come from this component and the
      // rest from the app component. The cast to T holds only when T is PreventLocationOffVM.
      return PreventLocationOffVM(
          preventLocationOffComponent_08e9c50dImpl.isBlocking,
          preventLocationOffComponent_08e9c50dImpl.presentingFrom,
          preventLocationOffComponent_08e9c50dImpl.presentationReason,
          iSAppComponentImpl.locationDependencyManagerImplProvider.get() as LocationDependencyManager,
          iSAppComponentImpl.preventLocationOffRepositoryImplProvider.get(),
          iSAppComponentImpl.provideDependencyCheckerApiProvider.get(),
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mlocationRouletteImpl`(iSAppComponentImpl)
      ) as T
    }
  }
}
