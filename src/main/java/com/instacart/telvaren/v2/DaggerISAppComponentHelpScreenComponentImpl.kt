package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.help_center.HelpCenterDataModule_ProvideHelpCenterEndpointFactory
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.screen.ISHelpCenterScreenTranslator
import com.instacart.shopper.help_center.screen.ISHelpCenterScreenVM
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * Carries only the help center data that is passed to each screen VM.
 */
class DaggerISAppComponentHelpScreenComponentImpl(
  iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
  data: ISHelpCenterData,
) {
  val data: ISHelpCenterData

  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  /**
   * Not memoized: each get() builds a new VM and a new ISHelpCenterApiImpl.
   */
  val iSHelpCenterScreenVMProvider:
      SwitchingProvider<ISHelpCenterScreenVM> = SwitchingProvider<ISHelpCenterScreenVM>(iSAppComponentImpl,
      this)

  init {
    this.iSAppComponentImpl = iSAppComponentImpl
    this.data = data
  }

  class SwitchingProvider<T>(
    val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
    val helpScreenComponentImpl: DaggerISAppComponentHelpScreenComponentImpl,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // Beyond the help API and analytics, this VM also gets the logout API and client monitoring
      // from the app component.
      return ISHelpCenterScreenVM(helpScreenComponentImpl.data,
          ISHelpCenterApiImpl(HelpCenterDataModule_ProvideHelpCenterEndpointFactory.provideHelpCenterEndpoint(helpScreenComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)),
          iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, ISHelpCenterScreenTranslator(),
          iSAppComponentImpl.logoutApiImplProvider.get() as LogoutApi,
          iSAppComponentImpl.clientMonitoringApiProvider.get()) as T
    }
  }
}
