/*
 * Turns the order item read for one picked item into the single repo write that records the pick.
 * It serves as the flatMap step in OrderUpdateUseCaseImpl.execute. A missing order item becomes a
 * create. A partial-replacement request whose picked item does not replace the order item is
 * logged and downgraded to markFoundQuantified. Otherwise the ItemPickingType chooses the write,
 * and for ITEM_FOUND_OR_REPLACE a feature toggle decides whether a replacing pick is redirected to
 * the parent order item as a partial-replacement update.
 */
package com.instacart.shopper.picking.core

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_coreimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.isReplacing

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Computes the [Completable] for an order update based on whichever
 * variant of [ItemPickingType] is selected
 */
internal class OrderUpdateExecuteFunction(
    private val useCase: OrderUpdateUseCaseImpl,
    private val orderContext: OrderContext,
    private val pickedItemDetails: PickedItemDetails,
    private val itemPickingType: ItemPickingType,
) : Function<ISOptional<ISOrderItem>, Completable> {
    /**
     * Receives the result of orderItemOnce for orderContext.orderItemId; a null value inside the
     * optional takes the create branch below.
     */
    override fun apply(optionalOrderItem: ISOptional<ISOrderItem>): Completable {
        val maybeOrderItem = optionalOrderItem.value
        // with(useCase) brings orderItemsRepo, inStoreRoulette and markFoundQuantified into scope,
        // so the unqualified calls below all go to the use case.
        return with(useCase) {
            if (maybeOrderItem == null) {
                // no existing order item: enqueue creating one for the picked item
                orderItemsRepo.trifleEnqueueOrderItemCreate(
                    batchId = orderContext.batchId,
                    deliveryId = orderContext.deliveryId,
                    item = pickedItemDetails.pickedItem,
                    via = pickedItemDetails.via,
                    quantity = pickedItemDetails.quantity,
                    weight = pickedItemDetails.weight,
                    scans = pickedItemDetails.scans,
                    replacementDeclined = false,
                )
            } else if (itemPickingType.isPartialReplacement() &&
                !pickedItemDetails.pickedItem.isReplacing(maybeOrderItem)
            ) {
                // Sends the warning to the owning team's logger when a codeowner is set, and to
                // the shared TimberLogger otherwise.
                val team: Team? = Codeowner_sharedshopper_picking_coreimpl.CODEOWNER
                val logger: Logger = if (team != null) {
                    // The !! requires teamTimberLoggers to hold an entry for this team; a missing
                    // entry throws NullPointerException here instead of logging.
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger
                }
                logger.w(
                    "$itemPickingType called with original item instead of substitute. Falling back to markFoundQuantified.",
                    LogValue("order_item_id", maybeOrderItem.id.toString()),
                    LogValue("item_id", maybeOrderItem.item.id.toString()),
                    LogValue("picked_item_id", pickedItemDetails.pickedItem.id.toString()),
                )
                // The pick is still recorded: because the picked item does not replace this order
                // item, markFoundQuantified sends null for it and writes only via, quantity,
                // weight and scans.
                markFoundQuantified(orderContext.batchId, maybeOrderItem, pickedItemDetails)
            } else {
                // Reached when the order item exists and either the type is not a partial
                // replacement or the picked item does replace the order item.
                when (itemPickingType) {
                    ItemPickingType.CREATE_PARTIAL_REPLACEMENT -> {
                        // The two partial-replacement branches pass identical arguments and differ
                        // only in which repo method they call.
                        orderItemsRepo.markAddPartialReplacement(
                            orderContext.batchId,
                            maybeOrderItem,
                            pickedItemDetails.pickedItem,
                            pickedItemDetails.via,
                            pickedItemDetails.quantity,
                            pickedItemDetails.weight,
                            pickedItemDetails.scans,
                        )
                    }
                    ItemPickingType.UPDATE_PARTIAL_REPLACEMENT -> {
                        orderItemsRepo.markUpdatePartialReplacement(
                            orderContext.batchId,
                            maybeOrderItem,
                            pickedItemDetails.pickedItem,
                            pickedItemDetails.via,
                            pickedItemDetails.quantity,
                            pickedItemDetails.weight,
                            pickedItemDetails.scans,
                        )
                    }
                    ItemPickingType.ITEM_FOUND_OR_REPLACE -> {
                        // While this toggle evaluates false, ITEM_FOUND_OR_REPLACE always writes
                        // through markFoundQuantified on the fetched order item. When it is true,
                        // the parent lookup below is enabled.
                        val toggle = FeatureToggle("fulfill_instore_android_fix_update_partial_replacement_item_change")
                        if (!(inStoreRoulette.client as RouletteClient).evaluate(toggle)) {
                            markFoundQuantified(orderContext.batchId, maybeOrderItem, pickedItemDetails)
                        } else {
                            val page: ISOrderItem = maybeOrderItem
                            val replacedItem: ISItem = pickedItemDetails.pickedItem
                            // A pick that does not replace this order item is recorded on it
                            // directly. A replacing pick is written to the parent order item named
                            // by parentOrderItemId, and the trailing elvis falls back to this item
                            // when that id is null.
                            if (!replacedItem.isReplacing(page)) {
                                markFoundQuantified(orderContext.batchId, page, pickedItemDetails)
                            } else page.parentOrderItemId?.let { parentId ->
                                orderItemsRepo.orderItemByOrderItemId(orderItemId = parentId)
                                    .flatMapCompletable { result ->
                                        result.value
                                            ?.let { parentOrderItem ->
                                                orderItemsRepo.markUpdatePartialReplacement(
                                                    orderContext.batchId,
                                                    parentOrderItem,
                                                    pickedItemDetails.pickedItem,
                                                    pickedItemDetails.via,
                                                    pickedItemDetails.quantity,
                                                    pickedItemDetails.weight,
                                                    pickedItemDetails.scans
                                                )
                                            } ?: run {
                                                // The parent lookup emitted an empty optional, so
                                                // the pick is recorded on the fetched order item
                                                // itself. The picked item is sent with it because
                                                // isReplacing held for that item.
                                                markFoundQuantified(orderContext.batchId, page, pickedItemDetails)
                                            }
                                    }
                            } ?: markFoundQuantified(orderContext.batchId, page, pickedItemDetails)
                        }
                    }
                }
            }
        }
    }
}
