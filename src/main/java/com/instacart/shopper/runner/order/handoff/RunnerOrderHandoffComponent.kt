/*
 * Declares the Dagger subcomponent for the runner order handoff screen, built through its factory
 * with a caller-supplied omega transitioner module. Its graph exposes a provider for the screen's
 * view model, a top navigation view model factory, and a trace composition.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import dagger.Subcomponent
import javax.inject.Provider

/**
 * One graph per activity instance, built in inject with the screen's omega transitioner module.
 */
@Subcomponent(
    modules = [
        OmegaStateTransitionerModule::class
    ]
)
interface RunnerOrderHandoffComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            omegaStateTransitionerModule: OmegaStateTransitionerModule
        ): RunnerOrderHandoffComponent
    }

    /**
     * Callers get the view model by calling get on this provider.
     */
    val runnerOrderHandoffVMProvider: Provider<RunnerOrderHandoffVM>

    val topNavViewModelFactory: TopNavComposeVM.Factory

    fun rouletteGateScreenTraceComposition(): RouletteGateScreenTraceComposition
}
