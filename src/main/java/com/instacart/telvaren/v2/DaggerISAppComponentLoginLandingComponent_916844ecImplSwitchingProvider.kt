package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.login.landing.LoginLandingVM
import com.instacart.shopper.login.utils.PasskeyAnalyticsImpl
import dagger.internal.Provider

@Suppress("UNCHECKED_CAST")
class `DaggerISAppComponent$LoginLandingComponent_916844ecImpl$SwitchingProvider`<T>(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) : Provider<T> {
  /**
   * Each get() builds a new LoginLandingVM. AnalyticsApi is fetched twice: one copy is wrapped in
   * PasskeyAnalyticsImpl and the other is passed directly.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `get`(): T = LoginLandingVM(iSAppComponentImpl.credentialManagerPasskeyAuthenticator(),
      iSAppComponentImpl.authenticationRepoApiImpl(),
      iSAppComponentImpl.tmxDeviceProfilerProvider.get(),
      iSAppComponentImpl.passkeyFeatureSwitchImpl(), PasskeyAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
      iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
      iSAppComponentImpl.preferenceBackedShopperConfig()) as T
}
