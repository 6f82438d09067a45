/*
 * Declares a single suspend remote call that takes an ItemSearchRequest and returns an
 * ItemSearchResponse, with Wire routing it by path.
 */
package instacart.fulfillment.public_apis.picking.items.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

interface ItemsServiceApi : Service {
    @WireRpc(
        path =
        "/instacart.fulfillment.public_apis.picking.items.v1.ItemsService/ItemSearch",
        requestAdapter =
        "instacart.fulfillment.public_apis.picking.items.v1.ItemSearchRequest#ADAPTER",
        responseAdapter =
        "instacart.fulfillment.public_apis.picking.items.v1.ItemSearchResponse#ADAPTER",
        sourceFile =
        "instacart/fulfillment/public_apis/picking/items/v1/items.proto"
    )
    /**
     * The annotation's path and the two named adapters set how this call is routed and how its
     * messages are serialized.
     */
    suspend fun ItemSearch(request: ItemSearchRequest): ItemSearchResponse
}
