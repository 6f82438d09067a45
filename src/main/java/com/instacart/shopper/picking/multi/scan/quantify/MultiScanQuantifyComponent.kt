/*
 * Dagger subcomponent for the multi-scan quantify screen. A parent component exposes its Factory,
 * create takes the per-launch order item, batch, delivery, scanned barcode, replacement and
 * prefill values, and the built component injects the activity.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.scan.ISBarcode
import dagger.Subcomponent

@Subcomponent
interface MultiScanQuantifyComponent {

    @Subcomponent.Factory
    abstract class Factory {
        /**
         * replacementItem and prefillWeight are nullable, while the barcode and replacement
         * quantity must always be given.
         */
        abstract fun create(
            orderItemId: Long,
            batchId: Long,
            deliveryId: Long,
            replacementItem: ISItem?,
            barcode: ISBarcode,
            replacementQuantity: Double,
            via: Int,
            prefillWeight: Double?,
        ): MultiScanQuantifyComponent
    }

    fun inject(activity: MultiScanQuantifyActivity)

    interface Parent {
        fun multiScanQuantifyComponent(): Factory
    }
}
