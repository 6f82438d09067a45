/*
 * Dagger subcomponent that injects the bag scan intro activity. A parent exposes its factory, and
 * create binds the passed OmegaStateTransitionerModule instance into the graph.
 */
package com.instacart.shopper.picking.bagscan.bag_scan_intro

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface BagScanIntroComponent {
    fun inject(activity: BagScanIntroActivity)

    interface BagScanIntroParent {
        fun bagScanIntroComponent(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance omegaStateTransitionerModule: OmegaStateTransitionerModule): BagScanIntroComponent
    }
}
