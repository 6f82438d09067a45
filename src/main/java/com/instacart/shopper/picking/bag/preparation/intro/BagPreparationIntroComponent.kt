/*
 * Declares the Dagger subcomponent that the activity creates through Parent's factory and then
 * uses to inject its fields. A fresh OmegaStateTransitionerModule is supplied for each creation.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface BagPreparationIntroComponent {
    interface Parent {
        fun bagPreparationIntroComponentFactory(): BagPreparationIntroComponent.Factory
    }

    @Subcomponent.Factory
    interface Factory {

        /**
         * The module is passed in rather than built by Dagger because it carries runtime values:
         * the batch id, the initial state and the activity.
         */
        fun bagPreparationIntroComponentFactory(omegaStateTransitionerModule: OmegaStateTransitionerModule): BagPreparationIntroComponent
    }

    fun inject(bagPreparationIntroActivity: BagPreparationIntroActivity)
}
