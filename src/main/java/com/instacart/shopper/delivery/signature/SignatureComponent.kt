/*
 * Dagger subcomponent for the signature screen. A parent exposes its Factory, which takes the
 * prebuilt transitioner module and the order delivery id bound as a Long, and the component
 * injects SignatureActivity.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OmegaStateTransitionerModule::class,
    ]
)
interface SignatureComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(
            module: OmegaStateTransitionerModule,
            @BindsInstance orderDeliveryId: Long
        ): SignatureComponent
    }

    interface Parent {
        fun signatureComponent(): Factory
    }

    fun inject(app: SignatureActivity)
}
