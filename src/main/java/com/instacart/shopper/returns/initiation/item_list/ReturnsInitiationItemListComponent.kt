/*
 * Declares the Dagger subcomponent that injects the item list activity, created through a factory
 * exposed by the parent component.
 */
package com.instacart.shopper.returns.initiation.item_list

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [OmegaStateTransitionerModule::class],
)
interface ReturnsInitiationItemListComponent {

    @Subcomponent.Factory
    fun interface Factory {
        /**
         * The module and the Long are supplied per activity, so the Long is injectable in this
         * graph.
         */
        fun create(
            module: OmegaStateTransitionerModule,
            @BindsInstance orderDeliveryId: Long,
        ): ReturnsInitiationItemListComponent
    }

    interface Parent {
        fun returnsInitiationItemListComponentFactory(): Factory
    }

    fun inject(activity: ReturnsInitiationItemListActivity)
}
