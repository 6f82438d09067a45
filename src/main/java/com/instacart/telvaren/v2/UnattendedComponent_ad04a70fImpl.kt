package com.instacart.telvaren.v2

import com.instacart.shopper.approved.mia.ISApprovedMiaApiImpl
import com.instacart.shopper.delivering.unattended.UnattendedActivity
import com.instacart.shopper.delivering.unattended.UnattendedVM
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.navigation.helper.BatchSupportType
import dagger.internal.Provider

/**
 * batchId, deliveryId and customerNameWithLastInitial may be null and reach the view model
 * unchanged.
 */
class `DaggerISAppComponent$UnattendedComponent_ad04a70fImpl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    activity: UnattendedActivity,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?,
    @JvmField val batchSupportType: BatchSupportType,
    @JvmField val customerNameWithLastInitial: String?
) {
  @JvmField val unattendedVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl,
      this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val unattendedComponent_ad04a70fImpl: `DaggerISAppComponent$UnattendedComponent_ad04a70fImpl`
  )  : Provider<T> {
    // Each call makes a new UnattendedVM and a new ISApprovedMiaApiImpl wrapping the app's work
    // manager. The delivery API is cast to OrderDeliveryApi, so a provider yielding another type
    // fails here with ClassCastException.
    @Suppress("UNCHECKED_CAST") override fun get(): T {
      return UnattendedVM(context = iSAppComponentImpl.context(), batchId = unattendedComponent_ad04a70fImpl.batchId, deliveryId = unattendedComponent_ad04a70fImpl.deliveryId, batchSupportType = unattendedComponent_ad04a70fImpl.batchSupportType, customerNameWithLastInitial = unattendedComponent_ad04a70fImpl.customerNameWithLastInitial, api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, locationApi = iSAppComponentImpl.modernLocationApiInterfaceProvider.get(), modernMiaApi = ISApprovedMiaApiImpl(iSAppComponentImpl.workManager()), fileHelper = iSAppComponentImpl.fileHelperImpl()) as T
    }
  }
}
