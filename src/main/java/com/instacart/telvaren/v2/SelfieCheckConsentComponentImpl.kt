package com.instacart.telvaren.v2

import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentActivity
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentData
import com.instacart.shopper.selfie_checks.consent.SelfieCheckConsentVM

import dagger.internal.Provider

/**
 * The consent VM is built from data alone; each get() returns a new one.
 */
class `DaggerISAppComponent$SelfieCheckConsentComponent_3c9ed98aImpl`(
    impl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val data: SelfieCheckConsentData,
    activity: SelfieCheckConsentActivity) {
  @JvmField
  val selfieCheckConsentVMProvider: SwitchingProvider<SelfieCheckConsentVM> =
      SwitchingProvider<SelfieCheckConsentVM>(this)

  /**
   * Holds only its component, since building the VM needs nothing from the app component.
   */
  class SwitchingProvider<T>(
    @JvmField val selfieCheckConsentComponent_3c9ed98aImpl: `DaggerISAppComponent$SelfieCheckConsentComponent_3c9ed98aImpl`,
  ) : Provider<T> {
    override fun `get`(): T {
      return SelfieCheckConsentVM(selfieCheckConsentComponent_3c9ed98aImpl.data) as T
    }
  }
}
