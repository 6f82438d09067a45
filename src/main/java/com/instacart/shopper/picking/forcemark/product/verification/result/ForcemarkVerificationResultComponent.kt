/*
 * Declares the Dagger subcomponent for the result screen. A parent graph exposes its factory. The
 * factory takes the OmegaStateTransitionerModule as an instance and binds the per-screen ids, item
 * and screen content into the graph.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface ForcemarkVerificationResultComponent: ForcemarkVerificationResultActivityInjector{

    /**
     * Any component that builds this screen implements Parent so callers can reach the factory.
     */
    interface Parent {
        fun forcemarkVerificationResultComponentFactory(): ForcemarkVerificationResultComponent.Factory
    }

    @Subcomponent.Factory
    interface Factory {

        fun create(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @BindsInstance @Named("order_delivery_id") deliveryId: Long,
            @BindsInstance @Named("order_item_id") orderItemId: Long,
            @BindsInstance item: ISItem,
            @BindsInstance screenContent: ForcemarkVerificationResultScreenContent
        ): ForcemarkVerificationResultComponent
    }
}
