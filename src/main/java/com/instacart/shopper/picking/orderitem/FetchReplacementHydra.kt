/*
 * Requests replacement options for one shopper order item through the replacements API and
 * converts the first returned entry into the app's replacements payload type.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.rpc.toReplacementsPayload
import com.instacart.shopper.ext.isNotEmptyNorNull

import instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsRequest

suspend fun fetchReplacementHydra(
    repo: ISOrderItemsRepoApiImpl,
    shopperOrderItemId: Long
): ISOrderItemReplacementsPayload {
    // The request carries a one-element id list, so the response is read as holding the entry for
    // that single id.
    val response = repo.orderItemReplacementsHydraApi.get()
        .GetOrderItemReplacements(
            GetOrderItemReplacementsRequest(
                listOf(
                    shopperOrderItemId
                )
            )
        )
    // A null or empty list yields an empty default payload instead of an error; any entries after
    // the first are ignored.
    return if (response.order_item_replacements.isNotEmptyNorNull()) {
        response.order_item_replacements.first().toReplacementsPayload()
    } else {
        ISOrderItemReplacementsPayload()
    }
}
