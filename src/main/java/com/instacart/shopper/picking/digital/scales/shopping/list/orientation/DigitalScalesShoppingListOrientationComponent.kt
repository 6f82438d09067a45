/*
 * Dagger subcomponent for the orientation screen. A parent exposes its Factory, and create binds
 * the batch and order delivery ids into the graph. The built component then supplies the
 * view-model factory that the activity keeps.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import com.telvaren.mvi.ISViewModelFactory

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface DigitalScalesShoppingListOrientationComponent {
    interface Parent {
        fun digitalScalesShoppingListOrientationComponent(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance batchId: Long,
            @BindsInstance orderDeliveryId: Long
        ): DigitalScalesShoppingListOrientationComponent
    }

    val viewModelFactory: ISViewModelFactory<DigitalScalesShoppingListOrientationVM>
}
