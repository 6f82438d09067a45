package com.instacart.telvaren.v2

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * DoubleCheck locks, so concurrent first calls still yield one instance. Each call creates a
 * separate cache, so keep the returned provider.
 */
object ISAppComponentImplDoubleCheckProviders {
  // Wraps the switching provider for the given binding id so its value is created only once.
  @JvmStatic
  fun doubleCheckProvider(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, id: Int): Provider<*> =
      DoubleCheck.provider(`DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<Any>(iSAppComponentImpl, id))
}
