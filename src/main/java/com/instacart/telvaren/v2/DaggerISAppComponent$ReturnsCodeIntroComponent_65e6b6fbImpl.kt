package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.returns.code.intro.CheckoutCodeServicModule
import com.instacart.shopper.returns.code.intro.ReturnCodesServiceImpl
import com.instacart.shopper.returns.code.intro.ReturnsCodeIntroVM

import dagger.internal.Provider

import instacart.fulfillment.public_apis.support_and_protect.v1.CheckoutCodeServiceApi

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Per-screen component for the returns code intro screen. The module argument is accepted but
 * never stored, so nothing in get() reads from it.
 */
class `DaggerISAppComponent$ReturnsCodeIntroComponent_65e6b6fbImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @Suppress("UNUSED_PARAMETER") module: CheckoutCodeServicModule
) {

  /**
   * Created once per component, yet every get() call builds a fresh ReturnsCodeIntroVM. Nothing
   * here caches the result.
   */
  @JvmField
  val returnsCodeIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val returnsCodeIntroComponent_65e6b6fbImpl: `DaggerISAppComponent$ReturnsCodeIntroComponent_65e6b6fbImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val returnsCodeIntroComponent_65e6b6fbImpl = this.returnsCodeIntroComponent_65e6b6fbImpl
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      // The RPC client is fetched from the app component on each call, and the service interface
      // is created with an empty map as the second argument.
      val api: CheckoutCodeServiceApi = returnsCodeIntroComponent_65e6b6fbImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
          .create(CheckoutCodeServiceApi::class.java, emptyMap())
      val impl = ReturnCodesServiceImpl(dispatcher, api)
      val api1 = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      // The cast to T is unchecked. A caller asking this provider for any type other than
      // ReturnsCodeIntroVM fails later with ClassCastException at the use site.
      return ReturnsCodeIntroVM(impl, api1) as T
    }
  }
}
