/*
 * Dagger subcomponent for the return-to-hub screen. It is created from a transitioner module
 * supplied at runtime and exposes the factories the activity needs.
 */
package com.instacart.shopper.delivery.returns.to.hub

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface ReturnToHubComponent {
    fun returnToHubVMFactory(): ISViewModelFactory<ReturnToHubVM>

    fun topNavFactory(): TopNavComposeVM.Factory

    @Subcomponent.Factory
    interface Factory {
        /**
         * The caller passes the module, so its batch id and screen are fixed per activity.
         */
        fun create(module: OmegaStateTransitionerModule): ReturnToHubComponent
    }

    interface Parent {
        fun returnToHubComponent(): Factory
    }
}
