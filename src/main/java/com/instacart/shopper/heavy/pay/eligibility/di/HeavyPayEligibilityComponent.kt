package com.instacart.shopper.heavy.pay.eligibility.di

import dagger.Subcomponent

@Subcomponent
interface HeavyPayEligibilityComponent {

  @Subcomponent.Factory
  interface Factory {
    fun create():HeavyPayEligibilityComponent
  }

  /**
   * An enclosing component implements this so callers can obtain the subcomponent factory.
   */
  interface Parent {
    fun heavyPayEligibilityComponent() : Factory
  }
}
