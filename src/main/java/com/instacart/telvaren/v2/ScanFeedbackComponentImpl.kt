package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackServiceImpl
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackServiceModule
import com.instacart.shopper.delivery.scan.feedback.ScanFeedbackVM

import dagger.internal.Provider

import instacart.fulfillment.public_apis.delivery.open_feedback.v1.OpenFeedbackServiceApi

/**
 * batchId and deliveryId stay nullable here and reach ScanFeedbackVM without any null check.
 */
class `DaggerISAppComponent$ScanFeedbackComponent_5f62c01bImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    module: ScanFeedbackServiceModule,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?,
    @JvmField val scanType: ScanType,
  ) {
  /**
   * No SingleCheck, so each get() builds a new VM and a new ScanFeedbackServiceImpl.
   */
  @JvmField
  val scanFeedbackVMProvider: SwitchingProvider<ScanFeedbackVM> =
      SwitchingProvider<ScanFeedbackVM>(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val scanFeedbackComponent_5f62c01bImpl: `DaggerISAppComponent$ScanFeedbackComponent_5f62c01bImpl`,
  ) : Provider<T> {
    override fun `get`(): T {
      val scanFeedbackComponent_5f62c01bImpl = this.scanFeedbackComponent_5f62c01bImpl
      val iSAppComponentImpl = this.iSAppComponentImpl
      // The service runs on the IO dispatcher and talks to an OpenFeedbackServiceApi created from
      // the shopper RPC client with an empty map.
      return ScanFeedbackVM(scanFeedbackComponent_5f62c01bImpl.batchId,
          scanFeedbackComponent_5f62c01bImpl.deliveryId, scanFeedbackComponent_5f62c01bImpl.scanType,
          ScanFeedbackServiceImpl(
          ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
          scanFeedbackComponent_5f62c01bImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
              .create(OpenFeedbackServiceApi::class.java, emptyMap())
          ),
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
    }
  }
}
