package com.instacart.telvaren.v2

import com.instacart.shopper.preferences.heavy.order.HeavyOrderPreferencesTransformer
import com.instacart.shopper.preferences.heavy.order.HeavyOrderPreferencesVM
import com.instacart.shopper.preferences.heavy.order.proto.GetHeavyOrderPreferencesImpl
import com.instacart.shopper.preferences.heavy.order.proto.HeavyOrderPreferencesServiceModule
import com.instacart.shopper.preferences.heavy.order.proto.SaveHeavyOrderPreferencesImpl

import dagger.internal.Provider

import instacart.fulfillment.public_apis.heavy_order_preferences.v1.HeavyOrderPreferencesServiceApi

/**
 * The service module parameter is not kept as a property.
 */
class HeavyOrderPreferencesComponent_ac19788fImpl(
  val iSAppComponentImpl: ISAppComponentImpl,
  heavyOrderPreferencesServiceModule: HeavyOrderPreferencesServiceModule,
) {
  /**
   * Nothing is cached, so every get() builds a new HeavyOrderPreferencesVM.
   */
  val heavyOrderPreferencesVMProvider: SwitchingProvider<HeavyOrderPreferencesVM> =
      SwitchingProvider<HeavyOrderPreferencesVM>(this)

  /**
   * Calls create on the shared RPC client each time, with an empty map as the second argument.
   */
  fun heavyOrderPreferencesServiceApi(): HeavyOrderPreferencesServiceApi =
      this.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(HeavyOrderPreferencesServiceApi::class.java,
      emptyMap())

  /**
   * Has no id, so get() always builds a HeavyOrderPreferencesVM whatever T is.
   */
  class SwitchingProvider<T>(
    val heavyOrderPreferencesComponent_ac19788fImpl:
        HeavyOrderPreferencesComponent_ac19788fImpl,
  ) : Provider<T> {
    override fun `get`(): T {
      // Get and Save each obtain their service API from a separate call to
      // heavyOrderPreferencesServiceApi().
      return HeavyOrderPreferencesVM(GetHeavyOrderPreferencesImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
          heavyOrderPreferencesComponent_ac19788fImpl.heavyOrderPreferencesServiceApi(),
          HeavyOrderPreferencesTransformer()),
          SaveHeavyOrderPreferencesImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
          heavyOrderPreferencesComponent_ac19788fImpl.heavyOrderPreferencesServiceApi())) as T
    }
  }
}
