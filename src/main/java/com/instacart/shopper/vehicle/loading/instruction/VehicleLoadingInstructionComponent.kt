/*
 * Dagger subcomponent that injects the activity. Its factory takes the activity-built
 * OmegaStateTransitionerModule, and Parent exposes that factory to the enclosing component.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OmegaStateTransitionerModule::class
    ]
)
interface VehicleLoadingInstructionComponent {

    fun inject(activity: VehicleLoadingInstructionActivity)

    @Subcomponent.Factory
    interface Factory {

        // The module is passed in because it holds the batch id and the activity, which exist only
        // at runtime.
        fun create(omegaStateTransitionerModule: OmegaStateTransitionerModule): VehicleLoadingInstructionComponent

    }

    interface Parent {

        fun vehicleLoadingInstructionComponentFactory(): VehicleLoadingInstructionComponent.Factory

    }
}
