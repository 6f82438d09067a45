package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.metrics.event.info.EventInfoAnalyticsImpl
import com.instacart.shopper.metrics.event.info.EventInfoTransformer
import com.instacart.shopper.metrics.event.info.EventInfoVM
import com.instacart.shopper.metrics.event.info.ManageBitmapHelper
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Event info scope; holds the app component so its providers can reach app-wide bindings such as
 * context and analytics.
 */
class `DaggerISAppComponent$EventInfoComponent_0668a2b9Impl`(
  @JvmField
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
  /**
   * SingleCheck builds the transformer factory once per component instance, so every view model
   * from this component shares it.
   */
  @JvmField
  val factoryProvider: Provider<EventInfoTransformer.Factory> =
      SingleCheck.provider(SwitchingProvider(iSAppComponentImpl, this, 1))

  /**
   * Not cached: each get() builds a new EventInfoVM.
   */
  @JvmField
  val eventInfoVMProvider: SwitchingProvider<EventInfoVM> = SwitchingProvider(iSAppComponentImpl,
      this, 0)

  // id 0 builds the view model, id 1 the transformer factory
  class SwitchingProvider<T>(
    @JvmField
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField
    val eventInfoComponent_0668a2b9Impl: `DaggerISAppComponent$EventInfoComponent_0668a2b9Impl`,
    @JvmField
    val id: Int
  ) : Provider<T> {
    override fun `get`(): T = when (id) {
      // Work is scheduled on the io scheduler and results are observed on the Android main thread.
      0 -> EventInfoVM(iSAppComponentImpl.getEventInfoImpl(),
          ManageBitmapHelper(eventInfoComponent_0668a2b9Impl.iSAppComponentImpl.context()),
          EventInfoAnalyticsImpl(eventInfoComponent_0668a2b9Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          Preconditions.checkNotNullFromProvides(Schedulers.io()), AndroidSchedulers.mainThread(),
          eventInfoComponent_0668a2b9Impl.factoryProvider.get()) as T
      // Any id other than 0 or 1 throws AssertionError(id).
      1 -> `DaggerISAppComponent$EventInfoComponent_0668a2b9Impl$SwitchingProvider$1`() as T
      else -> throw AssertionError(id)
    }
  }
}
