package com.instacart.telvaren.v2

import com.instacart.shopper.delivery.orientation.DeliveryOrientationActivity
import com.instacart.shopper.delivery.orientation.DeliveryOrientationPrefImpl
import com.instacart.shopper.delivery.orientation.DeliveryOrientationTransformerImpl
import com.instacart.shopper.delivery.orientation.DeliveryOrientationVM

import dagger.internal.Provider

class `DaggerISAppComponent$DeliveryOrientationComponent_f475da85Impl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  deliveryOrientationActivity: DeliveryOrientationActivity,
  @JvmField val batchId: Long
) {
  @JvmField val deliveryOrientationVMProvider: SwitchingProvider<*>

  init {
    // The provider keeps this component, and batchId is read only when get() runs.
    deliveryOrientationVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)
  }

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val deliveryOrientationComponent_f475da85Impl: `DaggerISAppComponent$DeliveryOrientationComponent_f475da85Impl`
  ) : Provider<T> {
    /**
     * Builds a new DeliveryOrientationVM per call, with a fresh transformer and a preference
     * wrapper over the app preference store. batchId is a non-null Long here, so no null check is
     * needed.
     */
    override operator fun get(): T {
      return (
      DeliveryOrientationVM(batchId = deliveryOrientationComponent_f475da85Impl
          .batchId, transformer = DeliveryOrientationTransformerImpl(), analytics =
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get(), pref =
          DeliveryOrientationPrefImpl(prefs = iSAppComponentImpl.preferenceStoreRouletteWrapperProvider
          .get())) as T
      )
    }
  }
}
