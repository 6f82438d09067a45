/*
 * Updates an existing partial replacement with a newly picked item. It first decides which pick
 * method and scans to record, then asks the repository for the scanned barcodes of that pick. It
 * passes those barcodes to MarkUpdatePartialReplacementSaveFunction, which sends the update,
 * refetches the item and saves it locally. The chosen pick metadata is computed once and used both
 * for the barcode lookup and for the saved summary.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Used for updating existing partial replacement for a given item
 */
class MarkUpdatePartialReplacementFunction(
    private val pickedQuantity: Double,
    private val pickedWeight: Double,
    private val batchId: Long,
    private val pickedItem: ISItem,
    private val via: ISOrderItem.OrderItemSetVia,
    private val originalOrderItem: ISOrderItem,
    private val repo: ISOrderItemsRepoApiImpl,
    private val scans: List<ISOrderItemScan>
) : Function<ISOrderItem, Completable> {
    override fun apply(partialReplacement: ISOrderItem): Completable {
        // True when the picked item differs from the replacement's current final item; in that
        // case the passed-in method and scans are used even if the scan list is empty.
        val isReturnToOriginal = partialReplacement.finalItem.id != pickedItem.id
        val storePickMeta = when {
            isReturnToOriginal -> ISOrderItemsRepoApiImpl.ReplacementPickMeta(
                via = via,
                scans = scans
            )
            // If it's a scanner with passed in scans, use those
            via == ISOrderItem.OrderItemSetVia.SCANNER && scans.isNotEmpty() -> {
                ISOrderItemsRepoApiImpl.ReplacementPickMeta(
                    via = via,
                    scans = scans
                )
            }
            else -> {
                // Otherwise keep the existing replacement's pick method and scans
                val pickVia = partialReplacement.pickedVia ?: ISOrderItem.OrderItemSetVia.FORCE_BUTTON
                ISOrderItemsRepoApiImpl.ReplacementPickMeta(
                    via = pickVia,
                    scans = partialReplacement.scans
                )
            }
        }
        // Barcodes are resolved against the original order item's id, not the replacement's, using
        // the scans and method chosen above.
        return repo.getScannedBarcode(
            orderItemId = originalOrderItem.id,
            pickedBarcode = pickedItem.id,
            transformedScannedBarcodes = storePickMeta.scans,
            setVia = storePickMeta.via
        ).flatMapCompletable(
            MarkUpdatePartialReplacementSaveFunction(
                repo = repo,
                pickedItem = pickedItem,
                pickedQuantity = pickedQuantity,
                pickedWeight = pickedWeight,
                pickMeta = storePickMeta,
                batchId = batchId,
                originalOrderItem = originalOrderItem,
                partialReplacement = partialReplacement
            )
        )
    }
}
