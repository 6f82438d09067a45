package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.picking.digital.scales.DigitalScalesEducationAnalyticsImpl
import com.instacart.shopper.picking.digital.scales.DigitalScalesEducationVM

import dagger.internal.Provider

/**
 * Scoped graph for the scales education screen; batchId may be null.
 */
class `DaggerISAppComponent$DigitalScalesEducationComponent_3df90a20Impl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val batchId: Long?
) {
  /**
   * Each get() yields a new view model with its own analytics instance.
   */
  val digitalScalesEducationVMProvider: SwitchingProvider<DigitalScalesEducationVM> =
      SwitchingProvider(this)

  class SwitchingProvider<T>(
    val digitalScalesEducationComponent_3df90a20Impl: `DaggerISAppComponent$DigitalScalesEducationComponent_3df90a20Impl`
  ) : Provider<T> {
    override fun `get`(): T {
      // batchId is handed to the analytics object as is, so a null batchId reaches it unchanged.
      val `_result`: T =
          DigitalScalesEducationVM(DigitalScalesEducationAnalyticsImpl(digitalScalesEducationComponent_3df90a20Impl.batchId,
          digitalScalesEducationComponent_3df90a20Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
      return `_result`
    }
  }
}
