package com.instacart.telvaren.v2

import com.instacart.shopper.bug.reporting.BugReportingTransformerImpl
import com.instacart.shopper.bug.reporting.BugReportingVM
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import dagger.internal.Provider

class `DaggerISAppComponent$BugReportingComponent_b9430695Impl$SwitchingProvider`<T>(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) : Provider<T> {
  /**
   * Each call creates a new view model and transformer. Only the preference store comes from an
   * app component provider.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T =
      BugReportingVM(
          BugReportingTransformerImpl(),
          WhiskPreferencesImpl(iSAppComponentImpl.preferenceStoreRouletteWrapperProvider.get() as PreferenceStore),
      ) as T
}
