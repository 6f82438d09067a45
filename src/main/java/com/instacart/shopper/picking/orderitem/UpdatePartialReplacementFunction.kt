/*
 * Replaces the substitute on a partially replaced shopper order item with a new catalog item, and
 * sends how that item was picked. apply builds an AddOrUpdateShopperOrderItemRequest inside a
 * coroutine-backed Single and sends it through the repository's API. It then logs each failure
 * with the batch, delivery and item ids, and retries through the repository's RPC retry helper.
 * Finally it keeps only the returned shopper order item id. The repository supplies the
 * dispatcher, API and retry logic. The constructor fixes every other value, so one instance
 * describes one update.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.rpc.toHydraBarcodeType
import com.instacart.shopper.data.rpc.toHydraPickedVia
import com.instacart.shopper.data.rpc.toProtoType
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.shared.v1.BarcodeType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CatalogItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemScan
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Replace
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UpdateItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

class UpdatePartialReplacementFunction(
    private val repo: InStorePickingOrderItemRepoImpl,
    private val batchId: Long,
    private val deliveryId: Long,
    private val partialReplacementShopperOrderItemId: Long,
    private val newSubstituteItemId: Long,
    private val pickingSummary: PickingSummary
) : Function<List<Long>, Single<ISPostOrderItemChangeCustomItemResultContainer>> {

    /**
     * Only the first work unit id is sent. An empty list sends null in that field.
     */
    override fun apply(workUnitIds: List<Long>): Single<ISPostOrderItemChangeCustomItemResultContainer> {
        val single: io.reactivex.rxjava3.core.Single<AddOrUpdateShopperOrderItemResponse>

        // The body runs on the repository's io dispatcher. Because rxSingle is cold, nothing is
        // sent until subscription, and every resubscription by the retry wrapper builds and sends
        // a new request.
        single = rxSingle(repo.ioDispatcher) {
            val api = repo.shoppingListOrderItemsHydraApi.get()
            // Arguments are positional. The nulls leave those fields unset. The item to change is
            // named by the partial replacement order item id, and the new substitute only by its
            // catalog item id. The picking summary fields are copied across, with picked-via, scan
            // types and preferences converted to their request types.
            val request = AddOrUpdateShopperOrderItemRequest(
                batchId,
                deliveryId,
                workUnitIds.firstOrNull(),
                null,
                UpdateItem(
                    partialReplacementShopperOrderItemId,
                    null,
                    Replace(
                        ItemInfo(
                            null,
                            CatalogItem(newSubstituteItemId)
                        ),
                        instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary(
                            pickingSummary.deliveredQuantity,
                            pickingSummary.deliveredWeight,
                            pickingSummary.pickedAt,
                            pickingSummary.pickedVia.toHydraPickedVia(),
                            pickingSummary.scans.map {
                                // A scan whose type is null, or whose conversion yields null, is
                                // sent as BARCODE_TYPE_UNKNOWN rather than dropped.
                                OrderItemScan(
                                    it.scannedString,
                                    it.scannedStringType?.toHydraBarcodeType() ?: BarcodeType.BARCODE_TYPE_UNKNOWN
                                )
                            },
                            null,
                            pickingSummary.pickedPreferences.map { it.toProtoType() }
                        )
                    )
                )
            )

            // The response to this call becomes the value of the Single.
            api.AddOrUpdateShopperOrderItem(request)
        }

        // The error logger sits inside the retry wrapper, so every failed attempt is logged, not
        // just the last. This call passes 3 as the bound, where the order item change function
        // passes 7.
        return repo.retryExponentialOnRpcError(
            single.doOnError { e ->
                val team = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
                // Use the owning team's logger when one is registered, the default logger otherwise
                val logger: Logger = if (team != null) {
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger
                }
                // The tag names the repository class rather than this function, so these errors
                // appear under the repository's log tag.
                logger.tag("InStorePickingOrderItemRepoImpl")
                    .e(
                        e,
                        "Update partial replacement failed",
                        LogValue("batch_id", batchId),
                        LogValue("delivery_id", deliveryId),
                        LogValue("partial_replacement_shopper_order_item_id", partialReplacementShopperOrderItemId),
                        LogValue("new_substitute_item_id", newSubstituteItemId)
                    )
            },
            3
        )
            .map { response: AddOrUpdateShopperOrderItemResponse ->
                ISPostOrderItemChangeCustomItemResultContainer(response.shopper_order_item_id)
            }
    }
}
