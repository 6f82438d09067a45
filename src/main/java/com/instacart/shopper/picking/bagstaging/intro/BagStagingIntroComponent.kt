/*
 * Declares a component that injects BagStagingIntroActivity. A Parent exposes the Factory, which
 * builds the component from an OmegaStateTransitionerModule.
 */
package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface BagStagingIntroComponent {
    fun inject(activity: BagStagingIntroActivity)

    interface Parent {
        fun bagStagingIntroComponent(): Factory
    }

    interface Factory {
        fun create(module: OmegaStateTransitionerModule): BagStagingIntroComponent
    }
}
