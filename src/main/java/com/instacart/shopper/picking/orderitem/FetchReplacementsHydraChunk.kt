/*
 * Sends one GetOrderItemReplacements request for the given chunk of ids and returns its response.
 * It does no splitting, so callers pass each chunk separately.
 */
package com.instacart.shopper.picking.orderitem

import instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsRequest
import instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsResponse

suspend fun fetchReplacementsHydraChunk(
    repo: InStorePickingOrderItemRepoImpl,
    idListChunk: List<Long>,
): GetOrderItemReplacementsResponse {
    return repo.orderItemReplacementsHydraApi.get().GetOrderItemReplacements(
        GetOrderItemReplacementsRequest(idListChunk)
    )
}
