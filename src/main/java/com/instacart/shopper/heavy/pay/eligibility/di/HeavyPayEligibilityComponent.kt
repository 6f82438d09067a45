/*
 * Dagger subcomponent that injects HeavyPayEligibilityActivity; its Factory's create takes a batch
 * id, and a parent component exposes that factory through Parent.
 */
package com.instacart.shopper.heavy.pay.eligibility.di

import dagger.Subcomponent

@Subcomponent
interface HeavyPayEligibilityComponent {
  fun inject(activity: com.instacart.shopper.heavy.pay.eligibility.ui.HeavyPayEligibilityActivity)


  @Subcomponent.Factory
  interface Factory {
    fun create(batchId: Long):HeavyPayEligibilityComponent
  }

  interface Parent {
    fun heavyPayEligibilityComponent() : Factory
  }
}
