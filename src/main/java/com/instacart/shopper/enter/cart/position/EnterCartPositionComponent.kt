/*
 * Dagger subcomponent for this screen. The activity's parent component exposes its Factory, and
 * create takes the transitioner module and binds the params instance for injection. inject then
 * fills the activity's @Inject fields.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        OmegaStateTransitionerModule::class
    ]
)
interface EnterCartPositionComponent {
    
    interface Parent {
        fun enterCartPositionComponentFactory(): EnterCartPositionComponent.Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            transitionerModule: OmegaStateTransitionerModule,
            @BindsInstance params: EnterCartPositionParams
        ): EnterCartPositionComponent
    }

    fun inject(activity: EnterCartPositionActivity)
}
