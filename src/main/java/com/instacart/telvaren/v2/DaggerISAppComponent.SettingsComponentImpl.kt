package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.settings.impl.SettingsActivity
import com.instacart.shopper.settings.impl.SettingsAnalyticsImpl
import com.instacart.shopper.settings.impl.SettingsSectionCalculatorImpl
import com.instacart.shopper.settings.impl.SettingsVM
import dagger.internal.Provider

class `DaggerISAppComponent$SettingsComponentImpl`(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      activity: SettingsActivity?,
  ) {

  /**
   * Typed as Any so one field serves every caller, and callers cast the result. A wrong cast
   * surfaces only at the use site.
   */
  @JvmField
  val settingsVMProvider: SwitchingProvider<Any> =
      SwitchingProvider(iSAppComponentImpl, this)
  
  class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val settingsComponentImpl: `DaggerISAppComponent$SettingsComponentImpl`,
    ) : Provider<T> {

    // Each call builds a new SettingsVM with its own section calculator and analytics wrapper.
    // Only the configuration and analytics API come from the app component's providers. The
    // section calculator reaches its inputs through the outer component.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = SettingsVM(
        iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
        iSAppComponentImpl.settingsUseCaseImpl(),
        iSAppComponentImpl.appRatingPromptFactory(),
        SettingsSectionCalculatorImpl(
          settingsComponentImpl.iSAppComponentImpl.resources(),
          settingsComponentImpl.iSAppComponentImpl.settingsUseCaseImpl(),
          settingsComponentImpl.iSAppComponentImpl.passkeyFeatureSwitchImpl(),
          settingsComponentImpl.iSAppComponentImpl.preferenceBackedShopperConfig(),
          settingsComponentImpl.iSAppComponentImpl.whiskEligibilityCheckerImpl(),
        ),
        SettingsAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
      ) as T
  }
}
