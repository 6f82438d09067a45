package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.help_center.HelpCenterDataModule_ProvideHelpCenterEndpointFactory
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.search.ISHelpCenterSearchVM
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Carries only the help center data that is passed to each search VM.
 */
class DaggerISAppComponentHelpSearchComponentImpl(
  iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
  data: ISHelpCenterData,
) {
  val data: ISHelpCenterData

  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  /**
   * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl.
   */
  val iSHelpCenterSearchVMProvider:
      SwitchingProvider<ISHelpCenterSearchVM> = SwitchingProvider<ISHelpCenterSearchVM>(iSAppComponentImpl,
      this)

  init {
    this.iSAppComponentImpl = iSAppComponentImpl
    this.data = data
  }

  class SwitchingProvider<T>(
    val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
    val helpSearchComponentImpl: DaggerISAppComponentHelpSearchComponentImpl,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // The search VM takes no translator, only the data, the help API and analytics.
      return ISHelpCenterSearchVM(helpSearchComponentImpl.data,
          ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpSearchComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
    }
  }
}
