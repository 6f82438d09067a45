package com.instacart.telvaren.v2

import com.instacart.shopper.forgot.password.ForgotPasswordVM

import dagger.internal.Provider

class `DaggerISAppComponent$ForgotPasswordComponent_93d8ec70Impl$SwitchingProvider`<T>(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
  /**
   * Each call builds a new ForgotPasswordVM; the unchecked cast assumes T is that type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T = ForgotPasswordVM(iSAppComponentImpl.context(),
      iSAppComponentImpl.authenticationRepoApiImpl(),
      iSAppComponentImpl.liveAgentSupportImplProvider.get()) as T
}
