package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsVM
import dagger.internal.Provider

/**
 * The parent is not kept as a field and is only passed to the provider. deliveryId may be null and
 * is passed through unchecked.
 */
class `DaggerISAppComponent$ReturnsCodeDetailsComponent_8488dc76Impl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val deliveryId: Long?,
) {
  /**
   * Each get() builds a new view model.
   */
  @JvmField val returnsCodeDetailsVMProvider: SwitchingProvider<Any> =
      `DaggerISAppComponent$ReturnsCodeDetailsComponent_8488dc76Impl`.SwitchingProvider<Any>(iSAppComponentImpl, this)

  class SwitchingProvider<T : Any>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val returnsCodeDetailsComponent_8488dc76Impl: `DaggerISAppComponent$ReturnsCodeDetailsComponent_8488dc76Impl`,
  ) : Provider<T> {
    override fun `get`(): T {
      return ReturnsCodeDetailsVM(returnsCodeDetailsComponent_8488dc76Impl.deliveryId,
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
    }
  }
}
