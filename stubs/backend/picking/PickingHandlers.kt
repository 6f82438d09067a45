/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 3: the shopping list and picking items, answered from the shared state.
 *
 * The seed's "picking_batches" and "picking_machines" hold this area's batches and workflow machines
 * (joined to the shared "batches" and "machines" lists when the handlers are installed), "shopper_order_items" the order
 * items (ShopperOrderItem messages in their JSON form, each with its order_delivery_id) and
 * "catalog_items" the store's products (Item messages), which searches and scans look up and
 * replacements and added items come from. An item change (AddOrUpdateShopperOrderItem) is applied
 * to the item it names: found keeps its quantity, weight and scans; a replacement takes the
 * substitute; a refund keeps its reason; a deferred item is flagged; an added item joins its order.
 */
package backend.picking

import backend.Area
import backend.Reply
import backend.Router
import backend.RpcFailure
import backend.State
import backend.data
import backend.json
import backend.workflow.WorkflowHandlers
import com.instacart.shopper.data.rpc.toMobileType
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.picking.items.v1.ItemInvalidStatus
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchRequest
import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchResponse
import instacart.fulfillment.public_apis.picking.items.v1.ItemsServiceApi
import instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationRequest
import instacart.fulfillment.public_apis.picking.plu_validation.v1.GetPluValidationResponse
import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationServiceApi
import instacart.fulfillment.public_apis.picking.plu_validation.v1.PluValidationStatus
import instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsRequest
import instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsResponse
import instacart.fulfillment.public_apis.picking.replacement.v2.OrderItemReplacement
import instacart.fulfillment.public_apis.picking.replacement.v2.ReplacementsServiceApi
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.ItemFlag
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerServiceApi
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusServiceApi
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemFlag
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemStatus
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemIds
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsServiceApi
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Status
import instacart.fulfillment.public_apis.unavailable_items.v1.NotifyCustomerRequest
import instacart.fulfillment.public_apis.unavailable_items.v1.NotifyCustomerResponse
import instacart.fulfillment.public_apis.unavailable_items.v1.UnavailableItemsServiceApi
import instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestRequest
import instacart.fulfillment.public_apis.picking.item_image_match.v1.CreateRequestResponse
import instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusRequest
import instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusResponse
import instacart.fulfillment.public_apis.picking.item_image_match.v1.ItemImageMatchServiceApi
import java.time.Instant

object PickingHandlers : Area {
    override fun install(router: Router, state: State) {
        // this area's batches and machines join the shared lists, beside the other areas' own
        state.list("batches").addAll(state.objects("picking_batches"))
        state.list("machines").addAll(state.objects("picking_machines"))

        router.get("/batches/{id}.json") { state.find("batches", param("id"))?.let { data(it) } ?: Reply.notFound() }

        // The legacy list: the batch's items in the app's REST form (with any the batch's deliveries hold).
        router.get("/shopper_order_items.json") {
            val batchId = query["batch_id"]?.toLongOrNull() ?: return@get data(emptyList<Any>())
            val deliveries = state.find("batches", batchId)?.get("order_deliveries").let { it as? List<*> }.orEmpty().filterIsInstance<Map<*, *>>()
            // besides this area's, the items other areas keep in the REST form: in their deliveries, or under "checkout_order_items"
            val embedded = deliveries.flatMap { (it["order_items"] as? List<*>).orEmpty() } +
                state.objects("checkout_order_items").filter { item -> deliveries.any { State.same(it["id"], item["order_delivery_id"]) } }
            data(items(state, batchId).map { state.treeOf(it.toMobileType()) } + embedded)
        }

        router.rpc(GetShoppingListStatusServiceApi::class, "GetShoppingListStatus") { rq: GetShoppingListStatusRequest ->
            val ids = items(state, rq.batch_id).map { it.id }
            GetShoppingListStatusResponse(
                status = Status.STATUS_READY,
                shopper_order_item_ids = ids,
                shopper_order_item_ids_to_fetch = ids.chunked(25).map { ShopperOrderItemIds(it) },
            )
        }
        router.rpc(ShopperOrderItemsServiceApi::class, "BatchGetShopperOrderItems") { rq: BatchGetShopperOrderItemsRequest ->
            BatchGetShopperOrderItemsResponse(shopper_order_items = allItems(state).filter { it.id in rq.shopper_order_item_ids })
        }
        router.rpc(ShopperOrderItemsServiceApi::class, "AddOrUpdateShopperOrderItem") { rq: AddOrUpdateShopperOrderItemRequest ->
            val changed = change(state, rq)
            AddOrUpdateShopperOrderItemResponse(shopper_order_item_id = changed.id, shopper_order_item = changed)
        }
        // Each item asked about, with the replacements the seed holds for it ("order_item_replacements"), else none.
        router.rpc(ReplacementsServiceApi::class, "GetOrderItemReplacements") { rq: GetOrderItemReplacementsRequest ->
            val held = state.list("order_item_replacements").map { state.proto(it, OrderItemReplacement::class.java) }
            GetOrderItemReplacementsResponse(rq.shopper_order_item_ids.map { id ->
                held.firstOrNull { it.shopper_order_item_id == id } ?: OrderItemReplacement(shopper_order_item_id = id, replacements_created_successfully = true)
            })
        }
        router.rpc(GetReplacementTimerServiceApi::class, "GetReplacementTimer") { rq: GetReplacementTimerRequest ->
            val end = (state.find("batches", rq.batch_id)?.get("replacement_timer_end_at") as? String)?.let(Instant::parse)
            GetReplacementTimerResponse(replacement_timer_end_at = end)
        }
        // The customer hears of an unavailable item: the notice is kept under "customer_notices".
        router.rpc(UnavailableItemsServiceApi::class, "NotifyCustomer") { rq: NotifyCustomerRequest ->
            if (allItems(state).none { it.id == rq.shopper_order_item_id }) throw RpcFailure(404, "not_found", "no item ${rq.shopper_order_item_id}")
            state.list("customer_notices") += mutableMapOf("shopper_order_item_id" to rq.shopper_order_item_id, "status" to rq.status.name)
            NotifyCustomerResponse()
        }
        // The catalog's products that a scanned code names (product code, raw code or PLU) or whose name holds the term,
        // with the seed's invalid statuses ("item_invalid_statuses") for them.
        router.rpc(ItemsServiceApi::class, "ItemSearch") { rq: ItemSearchRequest ->
            // codes compare as GTINs do: leading zeros don't count
            val codes = listOfNotNull(rq.product_code, rq.raw_code).filter { it.isNotBlank() }.map { it.trimStart('0') }
            val term = rq.search_term?.trim()?.lowercase().orEmpty()
            val found = state.objects("catalog_items").map { state.proto(it, Item::class.java) }.filter { item ->
                if (codes.isNotEmpty()) (item.product_codes + item.plu_array).any { it.trimStart('0') in codes }
                else term.isNotEmpty() && (item.display_name ?: item.name).orEmpty().lowercase().contains(term)
            }
            val invalid = state.list("item_invalid_statuses").map { state.proto(it, ItemInvalidStatus::class.java) }
            ItemSearchResponse(items = found, items_invalid_statuses = invalid.filter { s -> found.any { it.id == s.item_id } })
        }
        // An order cancelled from the list (all its items refunded): the delivery keeps the reason and leaves the batch's picking.
        router.post("/order_deliveries/{id}/cancel.json") {
            val delivery = state.objects("batches").flatMap { (it["order_deliveries"] as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>() }
                .firstOrNull { State.same(it["id"], param("id")) } ?: return@post Reply.notFound()
            delivery["cancel_reason"] = bodyJson()["reason"]
            delivery["workflow"] = mutableMapOf("state" to "canceled", "transitioned_at" to Instant.now().toString())
            data(delivery)
        }
        // A typed PLU: the ordered item's own, or the catalog product that carries it (another item), else not found.
        router.rpc(PluValidationServiceApi::class, "GetPluValidation") { rq: GetPluValidationRequest ->
            val ordered = allItems(state).firstOrNull { it.id == rq.shopper_order_item_id }?.item
                ?: throw RpcFailure(404, "not_found", "no order item ${rq.shopper_order_item_id}")
            val product = state.objects("catalog_items").map { state.proto(it, Item::class.java) }.firstOrNull { rq.plu in it.plu_array }
            when {
                rq.plu in ordered.plu_array || product?.id == ordered.id -> GetPluValidationResponse(status = PluValidationStatus.PLU_VALIDATION_STATUS_SUCCESS)
                product != null -> GetPluValidationResponse(plu_item = product, status = PluValidationStatus.PLU_VALIDATION_STATUS_INVALID_ITEM, item_label = product.display_name)
                else -> throw RpcFailure(404, "not_found", "no product with PLU ${rq.plu}")
            }
        }
        // A picking photo (multipart "photo_type", "photo", "meta"), such as a force-marked item's: kept under "picking_photos".
        router.post("/shopper_picking_photos") {
            val parts = with(backend.support.SupportHandlers) { parts() }
            val photo = parts["photo"] as? Map<*, *> ?: return@post json(mapOf("meta" to mapOf("code" to 422, "error_message" to "No photo")), 422)
            state.list("picking_photos") += mutableMapOf("id" to state.newId(), "photo_type" to parts["photo_type"], "meta" to parts["meta"], "file" to photo["filename"])
            data(emptyMap<String, Any?>())
        }
        // A product photo to match with the item it should show: the photo and the request are kept ("item_image_match_requests");
        // the matcher's verdict on photos of that product is the state's "item_image_verdicts" entry for it (status, screen_details), else the same item.
        router.rpc(ItemImageMatchServiceApi::class, "CreateRequest") { rq: CreateRequestRequest ->
            if (allItems(state).none { it.id == rq.shopper_order_item_id }) throw RpcFailure(404, "not_found", "no item ${rq.shopper_order_item_id}")
            val verdict = state.objects("item_image_verdicts").firstOrNull { State.same(it["item_id"], rq.item_id) }
            val photoId = state.newId()
            val id = state.newId()
            state.list("item_image_match_requests") += mutableMapOf("id" to id, "shopper_picking_photo_id" to photoId, "shopper_order_item_id" to rq.shopper_order_item_id,
                "item_id" to rq.item_id, "scan_code" to rq.scan_code, "source" to rq.source.name, "mime_type" to rq.image?.mime_type, "image_size" to rq.image?.data_?.size,
                "status" to (verdict?.get("status") ?: "IMAGE_MATCH_STATUS_SAME_ITEM"), "screen_details" to verdict?.get("screen_details"))
            CreateRequestResponse(shopper_picking_photo_id = photoId, item_image_match_request_id = id)
        }
        router.rpc(ItemImageMatchServiceApi::class, "GetStatus") { rq: GetStatusRequest ->
            val request = state.find("item_image_match_requests", rq.item_image_match_request_id)
                ?: throw RpcFailure(404, "not_found", "no image match request ${rq.item_image_match_request_id}")
            state.proto(mapOf("shopper_order_item_id" to request["shopper_order_item_id"], "status" to request["status"], "screen_details" to request["screen_details"]),
                GetStatusResponse::class.java)
        }
        router.rpc(PickingScreenDetailsServiceApi::class, "GetScreenDetails") { rq: GetScreenDetailsRequest ->
            val details = WorkflowHandlers.currentState(state, rq.batch_id)?.get("details")
                ?: throw RpcFailure(404, "not_found", "no picking details for batch ${rq.batch_id}")
            state.proto(details, GetScreenDetailsResponse::class.java)
        }
    }

    /** Every order item of the seed. */
    fun allItems(state: State): List<ShopperOrderItem> =
        state.list("shopper_order_items").map { state.proto(it, ShopperOrderItem::class.java) }

    /** The order items of a batch's deliveries. */
    fun items(state: State, batchId: Long): List<ShopperOrderItem> {
        val deliveries = (state.find("batches", batchId)?.get("order_deliveries") as? List<*>).orEmpty()
            .mapNotNull { (it as? Map<*, *>)?.get("id")?.let(State::text) }
        return allItems(state).filter { State.text(it.order_delivery_id) in deliveries }
    }

    private fun save(state: State, item: ShopperOrderItem): ShopperOrderItem {
        val list = state.list("shopper_order_items")
        val index = list.indexOfFirst { State.same((it as? Map<*, *>)?.get("id"), item.id) }
        if (index >= 0) list[index] = state.tree(item) else list += state.tree(item)
        return item
    }

    /** The catalog's product, or the shopper's own (custom) one, that an item change names. */
    private fun product(state: State, info: ItemInfo?): Item? {
        info?.catalog_item?.let { catalog ->
            return state.objects("catalog_items").map { state.proto(it, Item::class.java) }.firstOrNull { it.id == catalog.item_id }
                ?: throw RpcFailure(404, "not_found", "no item ${catalog.item_id}")
        }
        return info?.custom_item?.let { custom ->
            Item(id = state.newId(), name = custom.display_name, display_name = custom.display_name, cost_unit = custom.cost_unit,
                request_unit = custom.request_unit, product_type = custom.product_type, product_codes = listOfNotNull(custom.upc),
                flags = listOfNotNull(ItemFlag.ITEM_FLAG_SHOPPER_ADDED, ItemFlag.ITEM_FLAG_ALCOHOLIC.takeIf { custom.is_alcoholic }))
        }
    }

    private fun ShopperOrderItem.picked(summary: PickingSummary?): ShopperOrderItem = if (summary == null) this else copy(
        delivered_quantity = summary.delivered_quantity.toDouble(),
        delivered_weight = summary.delivered_weight,
        picked_at = summary.picked_at ?: Instant.now(),
        picked_via = summary.picked_via,
        scans = summary.item_scans,
    )

    /** Applies an item change to the state and gives the item as it now stands. */
    private fun change(state: State, rq: AddOrUpdateShopperOrderItemRequest): ShopperOrderItem {
        rq.add?.let { add ->
            val product = product(state, add.item) ?: throw RpcFailure(400, "invalid_argument", "an added item names no product")
            val flags = product.flags + ItemFlag.ITEM_FLAG_SHOPPER_ADDED
            return save(state, ShopperOrderItem(
                id = state.newId(), order_delivery_id = rq.order_delivery_id, item = product.copy(flags = flags.distinct()),
                status = OrderItemStatus.ORDER_ITEM_STATUS_FOUND, added_by_driver_id = State.text(state.obj("driver")["id"])?.toLong(),
            ).picked(add.picking_summary))
        }
        rq.add_partial_qty_replacement?.let { partial ->
            val parent = allItems(state).firstOrNull { it.id == partial.shopper_order_item_id }
                ?: throw RpcFailure(404, "not_found", "no order item ${partial.shopper_order_item_id}")
            val summary = partial.partial_quantity_summary
            // the parent keeps the part found and is marked partly replaced; the child replaces the part missing
            save(state, parent.copy(status = OrderItemStatus.ORDER_ITEM_STATUS_FOUND, partial_found = true, partial_replaced = true))
            return save(state, ShopperOrderItem(
                id = state.newId(), order_delivery_id = parent.order_delivery_id, item = parent.item, parent_order_item_id = parent.order_item_id,
                substitute_item = product(state, partial.substitute), status = OrderItemStatus.ORDER_ITEM_STATUS_REPLACED,
                ordered_quantity = summary?.partial_qty?.toDouble() ?: parent.ordered_quantity, ordered_weight = summary?.partial_weight ?: parent.ordered_weight,
            ).picked(partial.picking_summary))
        }
        val update = rq.update ?: throw RpcFailure(400, "invalid_argument", "neither add nor update")
        val item = allItems(state).firstOrNull { it.id == update.shopper_order_item_id }
            ?: throw RpcFailure(404, "not_found", "no order item ${update.shopper_order_item_id}")
        val found = update.mark_found
        val replace = update.replace
        val notFound = update.mark_not_found
        val changed = when {
            found != null -> item.copy(status = OrderItemStatus.ORDER_ITEM_STATUS_FOUND, substitute_item = null).picked(found.picking_summary)
            replace != null -> item.copy(status = OrderItemStatus.ORDER_ITEM_STATUS_REPLACED, substitute_item = product(state, replace.substitute))
                .picked(replace.picking_summary)
            notFound != null -> item.copy(status = OrderItemStatus.ORDER_ITEM_STATUS_TO_REFUND, refund_reason = notFound.refund_reason,
                substitute_item = null, delivered_quantity = 0.0, delivered_weight = null)
            update.deferred != null -> item.copy(flags = (item.flags + OrderItemFlag.ORDER_ITEM_FLAG_IS_DEFERRED).distinct())
            else -> throw RpcFailure(400, "invalid_argument", "an update with no change")
        }
        return save(state, changed)
    }
}
