package com.instacart.telvaren.v2

import com.instacart.shopper.auth.passkey.CreatePasskeyVM

import dagger.internal.Provider

class SwitchingProvider<T : Any>(
  val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
) : Provider<T> {
  /**
   * The cast is unchecked: a CreatePasskeyVM is built whatever T is, so callers must request it as
   * that type.
   */
  public override fun `get`(): T = CreatePasskeyVM(
      authenticator =
          this.iSAppComponentImpl.credentialManagerPasskeyAuthenticator(),
      passkeyStore = this.iSAppComponentImpl.passkeyStoreImpl()
      ) as T
}
