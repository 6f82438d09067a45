/*
 * Declares the single suspending call for searching inventory item locations: a request carrying a
 * lookup code goes to the RPC path, and a response comes back, each encoded by its message's
 * ADAPTER.
 */
package instacart.fulfillment.public_apis.wms.locate.v1

import com.squareup.wire.Service
import com.squareup.wire.WireRpc

/**
 * The WMS locator system can be used to locate inventory items.
 */
interface LocateServiceApi : Service {
  @WireRpc(
    path = "/instacart.fulfillment.public_apis.wms.locate.v1.LocateService/SearchInventoryItemLocations",
    requestAdapter =
        "instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsRequest#ADAPTER",
    responseAdapter =
        "instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsResponse#ADAPTER",
    sourceFile = "instacart/fulfillment/public_apis/wms/locate/v1/locate.proto"
  )
  suspend fun SearchInventoryItemLocations(request: SearchInventoryItemLocationsRequest): SearchInventoryItemLocationsResponse
}
