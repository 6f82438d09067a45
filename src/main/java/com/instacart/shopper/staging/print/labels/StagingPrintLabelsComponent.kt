/*
 * Declares the Dagger subcomponent that injects the print-labels activity. Its factory binds the
 * order params, the activity and the checkout flag as instances, and a parent graph exposes that
 * factory.
 */
package com.instacart.shopper.staging.print.labels

import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface StagingPrintLabelsComponent {
    fun inject(activity: StagingPrintLabelsActivity)

    @Subcomponent.Factory
    interface Factory {
        // Two bindings share the Boolean type, so fromCheckout is the only unqualified Boolean
        // this graph provides.
        fun create(
            @BindsInstance params: BagStagingSingleOrderParams,
            @BindsInstance activity: StagingPrintLabelsActivity,
            @BindsInstance fromCheckout: Boolean,
        ): StagingPrintLabelsComponent
    }

    // Implemented by the host component that builds this screen's graph.
    interface Parent {
        fun stagingPrintLabelsComponentFactory(): Factory
    }
}
