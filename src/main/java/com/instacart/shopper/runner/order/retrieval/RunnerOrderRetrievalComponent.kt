/*
 * Dagger subcomponent for the retrieval screen. A parent exposes its factory, the factory takes a
 * transitioner module instance, and the built component injects the activity's fields.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OmegaStateTransitionerModule::class
    ]
)
interface RunnerOrderRetrievalComponent {
    fun inject(activity: RunnerOrderRetrievalActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            omegaStateTransitioner: OmegaStateTransitionerModule
        ): RunnerOrderRetrievalComponent
    }

    interface Parent {
        fun runnerOrderRetrievalComponentFactory(): Factory
    }
}
