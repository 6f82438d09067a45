package com.instacart.telvaren.v2

import com.instacart.shopper.french.check.FrenchCheckEndpoint
import com.instacart.shopper.french.check.FrenchCheckModule
import com.instacart.shopper.french.check.FrenchCheckVM

import dagger.internal.Provider

import retrofit2.Retrofit

class `DaggerISAppComponent$FrenchCheckComponent_7aa4c902Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  module: FrenchCheckModule?
) {
  @JvmField
  val frenchCheckVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val frenchCheckComponent_7aa4c902Impl:
        `DaggerISAppComponent$FrenchCheckComponent_7aa4c902Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // A new endpoint proxy is created from the app-wide Retrofit instance on every get().
      val endpoint: FrenchCheckEndpoint =
          (frenchCheckComponent_7aa4c902Impl.iSAppComponentImpl.provideRetrofitProvider.get() as
              Retrofit).create(FrenchCheckEndpoint::class.java)
      // Each call returns a new FrenchCheckVM that uses the go-online repo from the app component.
      return FrenchCheckVM(endpoint, iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get()) as T
    }
  }
}
