/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 7: store operations,
 * partner pick, store status, scan bin, clock in, tasks, going online, answered from the shared
 * state. The store's stock is "wms_products" (ProductDetails with sku, retailer_id and barcodes),
 * "wms_locations" (Location) and "wms_inventory" (sku, warehouse_location_id, quantity,
 * expiration_dates).
 */
package backend.storeops

import backend.Area
import backend.Router
import backend.State
import instacart.fulfillment.public_apis.wms.locate.v1.InventoryItemLocation
import instacart.fulfillment.public_apis.wms.locate.v1.LocateServiceApi
import instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsRequest
import instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsResponse
import instacart.fulfillment.public_apis.wms.shared.v1.InventoryItem
import instacart.fulfillment.public_apis.wms.shared.v1.Location
import instacart.fulfillment.public_apis.wms.shared.v1.ProductDetails

object StoreOpsHandlers : Area {
    override fun install(router: Router, state: State) {
        router.rpc(LocateServiceApi::class, "SearchInventoryItemLocations") { rq: SearchInventoryItemLocationsRequest ->
            val code = rq.lookup_code
            val product = productByBarcode(state, code)
            val location = state.find("wms_locations", code, "location_code")
            val stock = state.objects("wms_inventory").filter {
                (product != null && it["sku"] == product["sku"]) || (location != null && State.same(it["warehouse_location_id"], location["warehouse_location_id"]))
            }
            SearchInventoryItemLocationsResponse(stock.map { inventoryItemLocation(state, it) })
        }
    }

    fun productByBarcode(state: State, code: String): MutableMap<String, Any?>? =
        state.objects("wms_products").firstOrNull { code in (it["barcodes"] as? List<*>).orEmpty() }

    fun productDetails(state: State, product: Map<String, Any?>?): ProductDetails? =
        product?.let { state.proto(it - listOf("sku", "retailer_id", "barcodes"), ProductDetails::class.java) }

    fun location(state: State, id: Any?): Location? =
        state.find("wms_locations", id, "warehouse_location_id")?.let { state.proto(it, Location::class.java) }

    private fun inventoryItemLocation(state: State, stock: Map<String, Any?>): InventoryItemLocation {
        val product = state.find("wms_products", stock["sku"], "sku")
        return state.proto(stock - listOf("sku", "warehouse_location_id"), InventoryItemLocation::class.java).copy(
            product = productDetails(state, product),
            location = location(state, stock["warehouse_location_id"]),
            inventory_item = product?.let { InventoryItem((it["retailer_id"] as Number).toLong(), it["sku"] as String) },
        )
    }
}
