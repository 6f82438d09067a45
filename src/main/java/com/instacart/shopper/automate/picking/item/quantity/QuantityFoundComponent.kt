/*
 * Dagger subcomponent for the quantity screen. A Parent hands out the Factory, and create binds
 * the customer name, barcode and ordered quantity into the graph. inject then fills the activity's
 * fields.
 */
package com.instacart.shopper.automate.picking.item.quantity

import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface QuantityFoundComponent {
    fun inject(activity: QuantityFoundActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance customerName: String,
            @BindsInstance barcode: ScannedBarcode,
            @BindsInstance orderedQuantity: Int
        ): QuantityFoundComponent
    }

    interface Parent {
        fun quantityFoundComponent(): Factory
    }
}
