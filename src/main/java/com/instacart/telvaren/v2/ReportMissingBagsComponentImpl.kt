package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsActivity
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsVM
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import dagger.internal.Provider

/**
 * The activity parameter is accepted but never stored. batchId, deliveryId, flowType and
 * omegaScreen reach the view model unchecked.
 */
class `DaggerISAppComponent$ReportMissingBagsComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val batchId: Long?,
  @JvmField val deliveryId: Long?,
  @JvmField val flowType: BagScanFlowType?,
  @JvmField val omegaScreen: OmegaState.Screen?,
  activity: ReportMissingBagsActivity,
) {
  /**
   * Not cached, so each get() creates a new view model and a new BagScanAnalyticsImpl.
   */
  @JvmField val reportMissingBagsVMProvider: SwitchingProvider<Any> =
      `DaggerISAppComponent$ReportMissingBagsComponentImpl`.SwitchingProvider<Any>(iSAppComponentImpl, this)

  class SwitchingProvider<T : Any>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val reportMissingBagsComponentImpl: `DaggerISAppComponent$ReportMissingBagsComponentImpl`,
  ) : Provider<T> {
    override fun `get`(): T {
      // Analytics and client monitoring come from the parent's providers. The tote picking
      // roulette is fetched through the parent's nested accessor on every call.
      return ReportMissingBagsVM(reportMissingBagsComponentImpl.batchId,
          reportMissingBagsComponentImpl.deliveryId,
          reportMissingBagsComponentImpl.flowType, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          BagScanAnalyticsImpl(reportMissingBagsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              reportMissingBagsComponentImpl.iSAppComponentImpl.clientMonitoringApiProvider.get()),
          reportMissingBagsComponentImpl.omegaScreen,
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mtotePickingRouletteImpl`(iSAppComponentImpl)) as
          T
    }
  }
}
