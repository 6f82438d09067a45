package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.delivered.AlreadyDeliveredVM

import dagger.internal.Provider

/**
 * batchId, deliveryId and scanType stay nullable and reach AlreadyDeliveredVM unchecked.
 */
class `DaggerISAppComponent$AlreadyDeliveredComponent_2864ea1bImpl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val batchId: Long?,
  @JvmField val deliveryId: Long?,
  @JvmField val scanType: ScanType?,
) {
  @JvmField
  val alreadyDeliveredVMProvider: SwitchingProvider<AlreadyDeliveredVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val alreadyDeliveredComponent_2864ea1bImpl: `DaggerISAppComponent$AlreadyDeliveredComponent_2864ea1bImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val componentImpl = alreadyDeliveredComponent_2864ea1bImpl
      val iSAppComponentImpl = this.iSAppComponentImpl
      // Arguments follow the AlreadyDeliveredVM constructor order. Both APIs are fetched from
      // parent providers on each get().
      return AlreadyDeliveredVM(
        componentImpl.batchId,
        componentImpl.deliveryId,
        componentImpl.scanType,
        iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
        iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
        ) as T
    }
  }
}
