/*
 * Dagger subcomponent for the locations activity; its factory takes a transitioner module instance
 * and binds the order delivery id as a Long for anything injected here.
 */
package com.instacart.shopper.bag.staging.locations

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface BagStagingLocationsComponent {
    fun inject(activity: BagStagingLocationsActivity)

    interface Parent {
        fun bagStagingLocationsComponentFactory(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            module: OmegaStateTransitionerModule,
            @BindsInstance orderDeliveryId: Long,
        ): BagStagingLocationsComponent
    }
}
