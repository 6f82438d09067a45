/*
 * Decides the next step after a barcode match from the list an upstream check produces. A
 * non-empty list sends the flow to barcode-not-found through the use case. An empty list marks the
 * order item as found or replaced with the matched item. It reads the batch, delivery and order
 * item ids from the given use case. Because it is an RxJava Function, it can be passed straight to
 * flatMap-style operators.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.ISBarcode

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class OnItemMatchMapper(
    private val useCase: MultiScanItemMatchUseCase,
    private val scannedBarcode: ISBarcode,
    private val orderItem: ISOrderItem,
    private val matchItem: ISItem?,
) : Function<List<Any>, Observable<ItemScanResult>> {
    override fun apply(t: List<Any>): Observable<ItemScanResult> {
        // Only emptiness matters here; the list's contents are never read. For example, a list of
        // one element takes the barcode-not-found path.
        return if (t.isNotEmpty()) {
            useCase.navigateToBarcodeNotFoundScreen()
        } else {
            // regular found flow
            matchItem?.run {
                Observable.just<ItemScanResult>(
                    ItemScanResult.Effect(
                        ItemScanViewEffect.MarkItemFoundOrReplaced(
                            batchId = useCase.batchId,
                            deliveryId = useCase.deliveryId,
                            orderItem = orderItem,
                            scannedItem = this,
                            barcode = scannedBarcode
                        )
                    )
                )
            } ?: run {
                // With no matched item there is nothing to mark found, so this branch logs a
                // warning with the order item id and emits nothing.
                val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(
                    "ItemScan: matchItem is null for regular found flow",
                    LogValue("shopper_order_item_id", useCase.orderItemId)
                )
                Observable.empty<ItemScanResult>()
            }
        }
    }
}
