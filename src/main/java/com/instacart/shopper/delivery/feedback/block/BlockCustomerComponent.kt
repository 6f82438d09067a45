/*
 * Dagger subcomponent for the block-customer screen. The parent exposes its factory, which takes
 * the state-transitioner module and binds the delivery id as a Long instance. The component then
 * hands out providers for the view model.
 */
package com.instacart.shopper.delivery.feedback.block

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Provider

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface BlockCustomerComponent {
    interface Parent {
        fun blockCustomerComponent(): BlockCustomerComponent.Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun get(
            module: OmegaStateTransitionerModule,
            @BindsInstance deliveryId: Long
        ): BlockCustomerComponent
    }

    fun blockCustomerVMProvider(): Provider<BlockCustomerVM>
}
