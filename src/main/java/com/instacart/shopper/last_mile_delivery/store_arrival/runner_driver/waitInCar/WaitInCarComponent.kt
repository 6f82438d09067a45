/*
 * Declares the Dagger subcomponent that injects WaitInCarActivity; a parent exposes its factory,
 * which needs an OmegaStateTransitionerModule instance built for the batch before injection.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OmegaStateTransitionerModule::class,
    ])
interface WaitInCarComponent {
    fun inject(activity: WaitInCarActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(omegaStateTransitionerModule: OmegaStateTransitionerModule): WaitInCarComponent
    }

    interface Parent {
        fun waitInCarComponentFactory(): Factory
    }
}
