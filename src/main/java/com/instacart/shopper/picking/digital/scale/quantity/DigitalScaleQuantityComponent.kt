/*
 * Describes the per-screen graph behind the quantity activity. A host implementing Parent supplies
 * the Factory; the activity calls it with the transitioner module and the three ids, then takes
 * the VM factories, the transitioner, the screen component and the intent provider from the
 * result.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

interface DigitalScaleQuantityComponent {

    fun digitalScaleQuantityVMFactory(): ISViewModelFactory<DigitalScaleQuantityVM>

    fun topNavComposeVMFactory(): TopNavComposeVM.Factory

    fun omegaStateTransitioner(): OmegaStateTransitioner

    fun screenComponent(): ScreenComponent

    fun intentProvider(): DefaultIntentProvider

    interface Parent {
        fun digitalScaleQuantityComponentFactory(): DigitalScaleQuantityComponent.Factory
    }

    interface Factory {
        /**
         * The activity passes -1 for any id that is missing from its extras or not numeric.
         */
        fun newDigitalScaleQuantityComponent(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            batchId: Long,
            orderDeliveryId: Long,
            orderItemId: Long
        ): DigitalScaleQuantityComponent
    }
}
