/*
 * Dagger subcomponent for the consent activity. The parent hands out the factory, which binds the
 * nullable consent data and the activity instance before injection.
 */
package com.instacart.shopper.selfie_checks.consent

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface SelfieCheckConsentComponent {
  fun inject(activity: SelfieCheckConsentActivity)

  @Subcomponent.Factory
  interface Factory {
    fun create(
      @BindsInstance data: SelfieCheckConsentData?,
      @BindsInstance activity: SelfieCheckConsentActivity,
    ): SelfieCheckConsentComponent
  }

  interface Parent {
    fun selfieCheckConsentComponent(): Factory
  }
}
