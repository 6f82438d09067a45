/*
 * A Dagger subcomponent that injects DigitalScalesIntroActivity. Its factory takes an
 * OmegaStateTransitionerModule instance and binds the order item and delivery ids as named Long
 * values. Parent components expose that factory through Parent.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface DigitalScalesIntroComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @BindsInstance @Named("order_item_id") orderItemId: Long,
            @BindsInstance @Named("order_delivery_id") orderDeliveryId: Long,
        ): DigitalScalesIntroComponent
    }

    fun inject(activity: DigitalScalesIntroActivity)

    interface Parent {
        fun digitalScalesIntroComponent(): DigitalScalesIntroComponent.Factory
    }
}
