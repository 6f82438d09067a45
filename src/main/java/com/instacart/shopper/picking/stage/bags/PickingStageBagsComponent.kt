/*
 * Declares the injection contract: Parent supplies a Factory, which builds a component from a
 * transitioner module that then injects the activity.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface PickingStageBagsComponent {
    fun inject(activity: PickingStageBagsActivity)

    interface Parent {
        fun pickingStageBagsComponentFactory(): Factory
    }

    interface Factory {
        fun create(module: OmegaStateTransitionerModule): PickingStageBagsComponent
    }
}
