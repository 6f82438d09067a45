/*
 * Dagger wiring for the batch location check screen: the parent graph's factory takes an
 * OmegaStateTransitionerModule and binds the batch id and LatLng as instances, and the resulting
 * subcomponent injects the activity.
 */
package com.instacart.shopper.batch.locationcheck

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface BatchLocationCheckComponent {
  fun inject(activity: ISBatchLocationCheckActivity)

  @Subcomponent.Factory
  interface Factory {
    fun create(
      module: OmegaStateTransitionerModule,
      @BindsInstance batchId: Long,
      @BindsInstance latLng: LatLng,
    ): BatchLocationCheckComponent
  }

  /**
   * The activity's parent component provides this, and the activity's inject calls it.
   */
  interface Parent {
    fun batchLocationCheckComponent(): Factory
  }
}
