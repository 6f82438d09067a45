/*
 * Dagger subcomponent that injects FindStagingAreaActivity. Its factory takes a transitioner
 * module and binds the bag-scan screen as an instance. The nested parent interface lets a host
 * component hand out that factory.
 */
package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface BagStagingComponent {
    fun inject(activity: FindStagingAreaActivity)

    @Subcomponent.Factory
    interface Factory {
        fun build(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @BindsInstance bagScanFlow: OmegaState.Screen
        ): BagStagingComponent
    }

    interface BagStagingParent {
        fun bagStagingComponent(): Factory
    }
}
