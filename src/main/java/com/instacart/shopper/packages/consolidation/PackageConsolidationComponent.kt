/*
 * Declares the Dagger subcomponent that injects PackageConsolidationActivity, created through a
 * parent-supplied factory that takes a caller-built OmegaStateTransitionerModule.
 */
package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OmegaStateTransitionerModule::class,
    ]
)
interface PackageConsolidationComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(transitionerModule: OmegaStateTransitionerModule): PackageConsolidationComponent
    }

    fun injectPackageConsolidationActivity(activity: PackageConsolidationActivity)

    /**
     * Implemented by the activity's parent component; inject calls it to obtain the factory.
     */
    interface Parent {
        fun packageConsolidationComponentFactory(): PackageConsolidationComponent.Factory
    }
}
