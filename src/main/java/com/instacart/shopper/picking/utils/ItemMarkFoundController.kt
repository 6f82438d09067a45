/*
 * Declares the steps for settling a picked item: marking it found, handling scans and activity
 * results, moving to the quantity screen, deferring and refunding. Every step takes the activity
 * it acts on, and many parameters have defaults, so callers pass only what a step needs. A factory
 * builds the implementation from batch, delivery and optional order-item ids.
 */
package com.instacart.shopper.picking.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.item.ISOrderItemChangeActivity
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ItemMarkFoundController {
    fun markFound(
        activity: AppCompatActivity,
        manual: Boolean = false,
        moveNext: Boolean = false
    )

    fun onActivityResult(
        activity: ComponentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    /**
     * Only type has no default, so every caller must choose the picking type; the flags default to
     * false and the barcode and quantity default to null.
     */
    fun onBarcodeScanned(
        activity: ComponentActivity,
        item: ISItem?,
        via: ISOrderItem.OrderItemSetVia,
        barcode: ISBarcode? = null,
        found: Boolean = false,
        replaceExisting: Boolean = false,
        quantity: Double? = null,
        done: Boolean = false,
        manual: Boolean = false,
        type: ItemPickingType
    )

    /**
     * Takes a whole-number quantity, unlike the Double quantity used when scanning.
     */
    fun deferItem(activity: ComponentActivity, quantity: Long)

    /**
     * orderItemId may be null, and actionReason defaults to null.
     */
    fun refundOrderItem(
        activity: ComponentActivity,
        orderItemId: Long?,
        action: OrderItemAction,
        actionReason: String? = null
    )

    /**
     * refresh and readyForNextStep are off unless passed.
     */
    fun moveToQuantifyScreen(
        activity: ComponentActivity,
        item: ISItem?,
        via: ISOrderItem.OrderItemSetVia,
        barcode: ISBarcode? = null,
        refresh: Boolean = false,
        readyForNextStep: Boolean = false,
        type: ItemPickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE
    )

    fun onItemChangeStart(item: ISOrderItem)

    /**
     * A fun interface, so it can be a lambda. It returns the concrete Impl; the activity and
     * parentId may be null.
     */
    fun interface Factory {
        // orderItemId is nullable, unlike batchId and deliveryId, so a controller can be built
        // without an order item.
        fun create(
            activity: ISOrderItemChangeActivity?,
            disposables: CompositeDisposable,
            batchId: Long,
            deliveryId: Long,
            orderItemId: Long?,
            transitioner: OmegaStateTransitioner
        ): ItemMarkFoundControllerImpl
    }
}
