package com.instacart.shopper.picking.item.search

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface ItemSearchComponent {
    fun inject(activity: ItemSearchActivity)

    interface Factory {
        // Built from the launching intent's extras, in the order the activity reads them.
        fun create(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            orderItemId: Long,
            deliveryId: Long,
            searchIntent: SearchIntent?,
            returnMode: ItemSearchReturnMode,
            allowDeliveryManualEntry: Boolean,
        ): ItemSearchComponent
    }

    /**
     * The parent graph provides this screen's factory.
     */
    interface Parent : ItemSearchComponentParent
}
