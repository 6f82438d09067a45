package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.returns.analytics.ReturnsAnalyticsImpl
import com.instacart.shopper.returns.decline.ReturnsDeclineActivity
import com.instacart.shopper.returns.decline.ReturnsDeclineTransformerImpl
import com.instacart.shopper.returns.decline.ReturnsDeclineVM

import dagger.internal.Provider

/**
 * batchId may be null and reaches ReturnsDeclineVM unchanged, so a missing batch is not rejected
 * at construction time.
 */
class `DaggerISAppComponent$ReturnsDeclineComponent_5bf8364cImpl`(
  impl: `DaggerISAppComponent$ISAppComponentImpl`,
  @Suppress("UNUSED_PARAMETER") activity: ReturnsDeclineActivity,
  @JvmField val batchId: Long?
) {

  @JvmField
  val returnsDeclineVMProvider: SwitchingProvider<Any> = SwitchingProvider(impl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val returnsDeclineComponent_5bf8364cImpl: `DaggerISAppComponent$ReturnsDeclineComponent_5bf8364cImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val iSAppComponentImpl = this.iSAppComponentImpl
      // The transformer and the analytics wrapper are new on each get() call. Only the repo comes
      // from a provider held by the app component.
      return ReturnsDeclineVM(ReturnsDeclineTransformerImpl(),
          iSAppComponentImpl.returnsDeclineRepoImplProvider.get(),
          returnsDeclineComponent_5bf8364cImpl.batchId,
          ReturnsAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
    }
  }
}
