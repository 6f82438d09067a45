/*
 * Supplies a default method that hands a picked item's details to
 * ItemQuantifyUtils.showItemPickDetailActivity, so any implementer can open the quantify screen
 * without writing that call itself.
 */
package com.instacart.shopper.picking.utils

import android.app.Activity
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.picking.item.quantify.ItemQuantifyUtils
import com.instacart.shopper.scan.ISBarcode

interface ItemMarkFoundControllerUseCase {

    /**
     * Defaults let callers omit the barcode, the weight prefill and the three flags, and
     * fallbackSKUAvailable becomes 0.0 when not given; itemPickingType has no default and must
     * always be supplied.
     */
    fun showItemQuantifyActivity(
        activity: Activity,
        batchId: Long,
        orderDeliveryId: Long,
        configuration: MultiscanConfiguration?,
        orderItem: ISOrderItem?,
        item: ISItem?,
        orderItemSetVia: ISOrderItem.OrderItemSetVia,
        fallbackSKUAvailable: Double = 0.0,
        barcode: ISBarcode? = null,
        intentProvider: IntentProvider,
        bypassDigitalScaleScan: Boolean = false,
        isBarcodeScan: Boolean = false,
        prefillWeight: Double? = null,
        finishActivity: Boolean = false,
        itemPickingType: ItemPickingType
    ) {
        // Every argument is passed on unchanged and in the order ItemQuantifyUtils expects, except
        // the literal 25 and Direction.RIGHT_IN, which are fixed here and cannot be chosen by
        // callers.
        ItemQuantifyUtils.showItemPickDetailActivity(activity,
            batchId,
            orderDeliveryId,
            configuration,
            orderItem,
            item,
            orderItemSetVia,
            fallbackSKUAvailable,
            25,
            barcode,
            intentProvider,
            Direction.RIGHT_IN,
            bypassDigitalScaleScan,
            isBarcodeScan,
            prefillWeight,
            finishActivity,
            itemPickingType
        )
    }
}
