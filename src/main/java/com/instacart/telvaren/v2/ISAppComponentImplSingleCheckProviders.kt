package com.instacart.telvaren.v2

import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * SingleCheck does not lock. Concurrent first calls may build the binding more than once, though
 * only one value is kept.
 */
object ISAppComponentImplSingleCheckProviders {
  // Wraps the switching provider for the given binding id in a single-check caching provider.
  @JvmStatic
  fun singleCheckProvider(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, id: Int): Provider<*> =
      SingleCheck.provider(`DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<Any>(iSAppComponentImpl, id))
}
