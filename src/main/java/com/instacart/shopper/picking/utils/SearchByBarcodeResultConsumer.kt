/*
 * Handles a barcode search result by hiding the progress dialog, then opening the quantify screen
 * for the first found item or showing a not-found error. It leans on ItemMarkFoundControllerImpl
 * for the search listener, for moveToQuantifyScreen and for the toast fallback.
 */
package com.instacart.shopper.picking.utils

import androidx.activity.ComponentActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.item.search.SearchResponse
import com.instacart.shopper.picking.utils.impl.R
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.functions.Consumer

class SearchByBarcodeResultConsumer<T : Any>(
    val impl: ItemMarkFoundControllerImpl,
    val activity: ComponentActivity,
    val via: ISOrderItem.OrderItemSetVia,
    val barcode: ISBarcode,
    val itemPickingType: ItemPickingType
) : Consumer<T> {

    /**
     * T is cast to SearchResponse, so any other response type throws here despite the generic
     * parameter.
     */
    override fun accept(response: T) {
        (response as SearchResponse).run {
            impl.run {

                // The dialog is hidden before branching, so it is dismissed whether an item was
                // found or not; a missing listener, lifecycle or manager skips this silently.
                itemSearchListener?.dialogManagerLifecycle?.let {ISDialogManagerLifecycleIFace ->
                    ISDialogManagerLifecycleIFace.dialogManager?.hideProgressDialog()
                }

                // Only the first result is used, and an empty list leads to showError.
                items.firstOrNull()?.let {
                    moveToQuantifyScreen(activity, it, via, barcode, itemPickingType = itemPickingType)
                } ?: showError(activity)
            }
        }
    }

    private fun showError(activity: ComponentActivity) = run {

        // Activities implementing ErrorView show the error in-screen; others get a toast, which is
        // skipped when no listener is set.
        if (activity is ErrorView) {
            (activity as ErrorView).showError(
                ISErrorContent(
                    titleId  = R.string.text_item_not_found_in_database))

        } else {
            impl.itemSearchListener?.showToast(R.string.text_item_not_found_in_database)
        }
    }

}
