package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.utils.ItemPickingType

interface WrongItemScanComponent {
    fun inject(activity: WrongItemScanActivity)

    /**
     * Supplies the factory used to build the wrong item scan component.
     */
    interface Parent {
        fun wrongItemScanComponent(): Factory
    }

    interface Factory {
        /**
         * The screen content is a required instance, so a missing one fails here.
         */
        fun create(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            deliveryId: Long,
            orderItemId: Long,
            scannedUpcs: List<*>,
            scannedItem: ISItem?,
            item: ISItem,
            flow: WrongItemScanRoute.Flow,
            screenContent: WrongItemScanRoute.ScreenContent?,
            itemPickingType: ItemPickingType,
        ): WrongItemScanComponent
    }
}
