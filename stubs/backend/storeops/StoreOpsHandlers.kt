/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 7: store operations,
 * partner pick, store status, scan bin, clock in, tasks, going online, answered from the shared
 * state. The store's stock is "wms_products" (ProductDetails with sku, retailer_id and barcodes),
 * "wms_locations" (Location) and "wms_inventory" (sku, warehouse_location_id, quantity,
 * expiration_dates).
 */
package backend.storeops

import backend.Area
import backend.Call
import backend.Reply
import backend.Router
import backend.RpcFailure
import backend.State
import backend.json
import com.instacart.shopper.partner_pick_breaks.PartnerPickCurrentBreak
import instacart.fulfillment.public_apis.full_screen_takeover.v1.FullScreenTakeoverServiceApi
import instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverRequest
import instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverResponse
import instacart.fulfillment.public_apis.full_screen_takeover.v1.TakeoverScreen
import instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardRequest
import instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardResponse
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOfflineRequest
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOfflineResponse
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineRequest
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineResponse
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineServiceApi
import instacart.fulfillment.public_apis.lfw.help.v1.GetHelpContentRequest
import instacart.fulfillment.public_apis.lfw.help.v1.GetHelpContentResponse
import instacart.fulfillment.public_apis.lfw.help.v1.HelpContentServiceApi
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceRequest
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewRequest
import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewRequest
import instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.OrderStatusServiceApi
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInRequest
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutRequest
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingServiceApi
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenRequest
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CancelCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CancelCycleCountSessionResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateCycleCountSessionResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateNextCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CreateNextCycleCountSessionResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountItem
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountsServiceApi
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.ListCycleCountItemsRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.ListCycleCountItemsResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.SetItemQuantityResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateCycleCountSessionRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateCycleCountSessionResponse
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesRequest
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesResponse
import instacart.fulfillment.public_apis.wms.locate.v1.InventoryItemLocation
import instacart.fulfillment.public_apis.wms.locate.v1.LocateServiceApi
import instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsRequest
import instacart.fulfillment.public_apis.wms.locate.v1.SearchInventoryItemLocationsResponse
import instacart.fulfillment.public_apis.wms.shared.v1.InventoryItem
import instacart.fulfillment.public_apis.wms.shared.v1.Location
import instacart.fulfillment.public_apis.wms.shared.v1.ProductDetails
import instacart.fulfillment.public_apis.stowage_sessions.v1.CancelStowageSessionRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.CancelStowageSessionResponse
import instacart.fulfillment.public_apis.stowage_sessions.v1.CreateStowageSessionRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.CreateStowageSessionResponse
import instacart.fulfillment.public_apis.stowage_sessions.v1.GetStowageSessionRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.GetStowageSessionResponse
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowItemRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowItemResponse
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSession
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsServiceApi
import instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionResponse
import java.util.Date
import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.FindAreaScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.PickingItemScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsRequest as FindAreaDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsResponse as FindAreaDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsRequest as PickingItemDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsResponse as PickingItemDetailsResponse

/**
 * Answers the store-operation calls from the shared State: seeded lists are read, filtered and
 * joined by sku, warehouse_location_id or location_code, and turned into protos by state.proto
 * after some keys are dropped. A cycle-count or stowage session must be created first. Creating
 * one finds the shopper's batch whose machine shows matching screens (stowage copies that batch
 * and machine under a new id), writes the session id into each state's meta and rewinds the
 * machine to its first state. Later calls find the session by id, else fail with 404, and fill it
 * in; UpdateExpirationDates and StowItem mark it completed. REST routes reply through result and
 * refused.
 */
object StoreOpsHandlers : Area {
    override fun install(router: Router, state: State) {
        // Cycle counts: the items to audit ("cycle_count_items": id, sku, warehouse_location_id,
        // audit_reason) and the sessions ("cycle_count_sessions", CycleCountSession with the item's
        // id and a status). A session runs on the shopper's cycle-count batch (the one whose
        // machine has the cycle-count screens) and its machine, which a new session starts from
        // its first state.
        router.rpc(CycleCountsServiceApi::class, "ListCycleCountItems") { _: ListCycleCountItemsRequest ->
            ListCycleCountItemsResponse(state.objects("cycle_count_items").filter { it["completed"] != true }.map { cycleCountItem(state, it) })
        }
        router.rpc(CycleCountsServiceApi::class, "CreateCycleCountSession") { rq: CreateCycleCountSessionRequest ->
            CreateCycleCountSessionResponse(startSession(state, rq.cycle_count_item_id))
        }
        router.rpc(CycleCountsServiceApi::class, "CreateNextCycleCountSession") { _: CreateNextCycleCountSessionRequest ->
            val next = state.objects("cycle_count_items").firstOrNull { item -> item["completed"] != true && openSession(state, item["id"]) == null }
                ?: throw RpcFailure(404, "not_found", "No item left to count")
            CreateNextCycleCountSessionResponse(startSession(state, (next["id"] as Number).toLong()))
        }
        router.rpc(CycleCountsServiceApi::class, "UpdateCycleCountSession") { rq: UpdateCycleCountSessionRequest ->
            val session = session(state, rq.cycle_count_session_id)
            state.find("wms_locations", rq.location_code, "location_code") ?: throw RpcFailure(422, "invalid_argument", "No location ${rq.location_code}")
            session["location_code"] = rq.location_code
            UpdateCycleCountSessionResponse(sessionProto(state, session))
        }
        router.rpc(CycleCountsServiceApi::class, "SetItemQuantity") { rq: SetItemQuantityRequest ->
            val session = session(state, rq.cycle_count_session_id).apply { put("quantity", rq.quantity) }
            SetItemQuantityResponse(sessionProto(state, session))
        }
        router.rpc(CycleCountsServiceApi::class, "DecrementItem") { rq: DecrementItemRequest ->
            val session = session(state, rq.cycle_count_session_id)
            session["removed_items"] = rq.removed_items.map { state.tree(it) }
            DecrementItemResponse(sessionProto(state, session))
        }
        router.rpc(CycleCountsServiceApi::class, "UpdateExpirationDates") { rq: UpdateExpirationDatesRequest ->
            val session = session(state, rq.cycle_count_session_id)
            session["expiration_dates"] = rq.item_expiration_dates.map { state.tree(it) }
            session["status"] = "completed"
            state.find("cycle_count_items", session["cycle_count_item_id"])?.put("completed", true)
            UpdateExpirationDatesResponse(sessionProto(state, session))
        }
        router.rpc(CycleCountsServiceApi::class, "CancelCycleCountSession") { rq: CancelCycleCountSessionRequest ->
            session(state, rq.cycle_count_session_id)["status"] = "canceled"
            CancelCycleCountSessionResponse()
        }

        // Stowing: a session ("stowage_sessions": stowage_session_id, stow_type, sku, quantity,
        // location_code, damaged_items, expiration_date, status) runs on a new batch of the shopper's,
        // made from the stow batch (the one whose machine has the stow screens), with a machine of its
        // own that starts at the first stow screen, keyed by the batch's id as the transitioner reads
        // it. The item's desired locations are the shelves that hold its sku ("wms_inventory"); a
        // stowed quantity goes onto the scanned shelf's stock.
        router.rpc(StowageSessionsServiceApi::class, "CreateStowageSession") { rq: CreateStowageSessionRequest ->
            val stow = batchWithScreens(state) { it == "stow_type" || it.startsWith("stowage_") } ?: throw RpcFailure(404, "not_found", "No stow batch")
            val id = state.newId()
            val batchId = state.newId()
            @Suppress("UNCHECKED_CAST")
            val batch = (State.mutable(stow) as MutableMap<String, Any?>).apply { putAll(mapOf("id" to batchId, "machine_id" to batchId.toString())) }
            @Suppress("UNCHECKED_CAST")
            val machine = (State.mutable(state.find("machines", stow["machine_id"])!!) as MutableMap<String, Any?>).apply { put("id", batchId.toString()) }
            val states = backend.workflow.WorkflowHandlers.states(machine)
            @Suppress("UNCHECKED_CAST")
            states.forEach { (it["meta"] as MutableMap<String, Any?>).putAll(mapOf("batch_ids" to listOf(batchId), "stowage_session_id" to id, "stowage_session" to mapOf("stow_type" to rq.stow_type.name))) }
            machine["current_state_id"] = states.first()["id"]
            state.list("batches") += batch
            state.list("machines") += machine
            val session = mutableMapOf<String, Any?>("stowage_session_id" to id, "batch_id" to batch["id"], "machine_id" to machine["id"],
                "stow_type" to rq.stow_type.name, "status" to "open", "damaged_items" to mutableListOf<Any?>())
            state.list("stowage_sessions") += session
            CreateStowageSessionResponse(stowageSession(state, session))
        }
        router.rpc(StowageSessionsServiceApi::class, "GetStowageSession") { rq: GetStowageSessionRequest ->
            GetStowageSessionResponse(stowageSession(state, stowSession(state, rq.stowage_session_id)))
        }
        router.rpc(StowageSessionsServiceApi::class, "UpdateStowageSession") { rq: UpdateStowageSessionRequest ->
            val session = stowSession(state, rq.stowage_session_id)
            val product = productByBarcode(state, rq.barcode) ?: throw RpcFailure(404, "not_found", "No product for ${rq.barcode}")
            session["sku"] = product["sku"]
            UpdateStowageSessionResponse(stowageSession(state, session))
        }
        router.rpc(StowageSessionsServiceApi::class, "StowItem") { rq: StowItemRequest ->
            val session = stowSession(state, rq.stowage_session_id)
            val location = state.find("wms_locations", rq.location_code, "location_code") ?: throw RpcFailure(422, "invalid_argument", "No location ${rq.location_code}")
            val stock = state.objects("wms_inventory").firstOrNull { it["sku"] == session["sku"] && State.same(it["warehouse_location_id"], location["warehouse_location_id"]) }
                ?: throw RpcFailure(422, "invalid_argument", "${session["sku"]} is not stowed at ${rq.location_code}")
            stock["quantity"] = ((stock["quantity"] as? Number)?.toDouble() ?: 0.0) + (rq.quantity ?: 0.0)
            session.putAll(mapOf("quantity" to rq.quantity, "location_code" to rq.location_code, "status" to "completed",
                "expiration_date" to rq.expiration_date?.let { mapOf("year" to it.year, "month" to it.month, "day" to it.day) },
                "damaged_items" to rq.damaged_items.filter { it.quantity > 0 }.map { state.tree(it) }))
            StowItemResponse(stowageSession(state, session))
        }
        router.rpc(StowageSessionsServiceApi::class, "CancelStowageSession") { rq: CancelStowageSessionRequest ->
            stowSession(state, rq.stowage_session_id)["status"] = "canceled"
            CancelStowageSessionResponse()
        }

        // The workflow screens of this area (an ultrafast item to pick, finding the work area) answer
        // from the seed's details of the batch machine's current state.
        router.rpc(PickingItemScreenDetailsServiceApi::class, "GetScreenDetails") { rq: PickingItemDetailsRequest ->
            state.proto(screenDetails(state, rq.batch_id, "picking_item"), PickingItemDetailsResponse::class.java)
        }
        router.rpc(FindAreaScreenDetailsServiceApi::class, "GetScreenDetails") { rq: FindAreaDetailsRequest ->
            state.proto(screenDetails(state, rq.batch_id, "find_area"), FindAreaDetailsResponse::class.java)
        }

        // To-do tasks ("driver_tasks", Task) and the breaks ("break_presets", PartnerPickBreakPresets;
        // "current_break", PartnerPickCurrentBreak or null).
        router.get("/driver/tasks/all") { result(mapOf("total_count" to state.list("driver_tasks").size, "tasks" to state.list("driver_tasks"))) }
        router.get("/driver/tasks/next") { result(mapOf("total_count" to state.list("driver_tasks").size, "tasks" to state.list("driver_tasks").take(1))) }
        router.get("/break_presets") { result(state.obj("break_presets")) }
        router.post("/break_presets") {
            val minutes = (bodyJson()["minutes"] as? Number)?.toInt() ?: return@post refused("minutes is missing")
            presets(state) += mutableMapOf<String, Any?>("id" to state.newId(), "minutes" to minutes)
            presets(state).sortBy { (it["minutes"] as Number).toInt() }
            Reply.empty(200)
        }
        router.delete("/break_presets/{id}") {
            if (presets(state).removeIf { State.same(it["id"], param("id").toLong()) }) Reply.empty(200) else Reply.notFound()
        }
        router.post("/break_presets/handoffs") {
            state.obj("break_presets")["handoffs_enabled"] = bodyJson()["enabled"] == true
            Reply.empty(200)
        }
        router.post("/driver/breaks") {
            val id = bodyJson()["break_preset_id"]
            val minutes = (presets(state).firstOrNull { State.same(it["id"], id) }?.get("minutes") as? Number)?.toLong()
                ?: return@post refused("no break preset $id")
            val now = Date()
            state["current_break"] = state.treeOf(PartnerPickCurrentBreak(state.obj("break_presets")["handoffs_enabled"] == true, now, Date(now.time + minutes * 60_000)))
            Reply.empty(200)
        }
        router.get("/driver/breaks/current") { state["current_break"]?.let { result(it) } ?: Reply.notFound() }
        router.post("/driver/breaks/end_break_early") {
            if (state["current_break"] == null) return@post refused("not on a break")
            state["current_break"] = null
            Reply.empty(200)
        }

        // Clocking ("clocking": required, clocked_in and the clock_in / clock_out screens, as
        // GetClockingScreenResponse): a store that requires it takes the shopper over until clocked in.
        router.rpc(FullScreenTakeoverServiceApi::class, "GetFullScreenTakeover") { _: GetFullScreenTakeoverRequest ->
            val clocking = state.obj("clocking")
            GetFullScreenTakeoverResponse(if (clocking["required"] == true && clocking["clocked_in"] != true) TakeoverScreen.TAKEOVER_SCREEN_CLOCKING else TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN)
        }
        router.rpc(ClockingServiceApi::class, "GetClockingScreen") { _: GetClockingScreenRequest ->
            val clocking = state.obj("clocking")
            state.proto(clocking[if (clocking["clocked_in"] == true) "clock_out" else "clock_in"], GetClockingScreenResponse::class.java)
        }
        router.rpc(ClockingServiceApi::class, "ClockIn") { _: ClockInRequest ->
            if (state.obj("clocking")["clocked_in"] == true) throw RpcFailure(409, "failed_precondition", "Already clocked in")
            state.obj("clocking")["clocked_in"] = true
            ClockInResponse()
        }
        router.rpc(ClockingServiceApi::class, "ClockOut") { _: ClockOutRequest ->
            if (state.obj("clocking")["clocked_in"] != true) throw RpcFailure(409, "failed_precondition", "Not clocked in")
            state.obj("clocking")["clocked_in"] = false
            ClockOutResponse()
        }

        // The store's orders ("store_orders", Card, in pages when asked; "order_status": subtitle and
        // order_tabs) for a shopper at a store (the driver's current_or_recent_warehouse_id), and
        // each order's detail view ("store_order_details", GetDetailViewResponse with its
        // order_delivery_id).
        router.rpc(OrderStatusServiceApi::class, "GetStatusView") { rq: GetStatusViewRequest ->
            if (state.obj("driver")["current_or_recent_warehouse_id"] == null) throw RpcFailure(404, "not_found", "You are not at a store")
            val cards = state.objects("store_orders")
            val from = rq.pagination?.after?.toIntOrNull() ?: 0
            val page = rq.pagination?.let { cards.drop(from).take(it.limit.coerceAtLeast(1)) } ?: cards
            val next = from + page.size
            state.proto(state.obj("order_status") + mapOf(
                "cards" to page,
                "page_info" to mapOf("end_cursor" to "$next", "has_next_page" to (next < cards.size)),
            ), GetStatusViewResponse::class.java)
        }
        router.rpc(OrderStatusServiceApi::class, "GetDetailView") { rq: GetDetailViewRequest ->
            val details = state.find("store_order_details", rq.order_delivery_id, "order_delivery_id")
                ?: throw RpcFailure(404, "not_found", "No order ${rq.order_delivery_id}")
            state.proto(details - "order_delivery_id", GetDetailViewResponse::class.java)
        }

        // The store's devices ("store_devices": shopper_id, order_delivery_id) hold one order each;
        // giving one that holds another order asks first ("device_assignment": the success toast and
        // the replacement warning, as AssignDeviceResponse holds them).
        router.rpc(OrderStatusServiceApi::class, "AssignDevice") { rq: AssignDeviceRequest ->
            val device = state.find("store_devices", rq.shopper_id, "shopper_id") ?: throw RpcFailure(404, "not_found", "No device ${rq.shopper_id}")
            val answers = state.obj("device_assignment")
            val held = device["order_delivery_id"]
            if (held != null && !State.same(held, rq.order_delivery_id) && !rq.replace_existing_order) {
                return@rpc state.proto(mapOf("result" to "ASSIGNMENT_RESULT_REQUIRES_REPLACEMENT_WARNING", "warning_sheet" to answers["warning_sheet"]), AssignDeviceResponse::class.java)
            }
            device["order_delivery_id"] = rq.order_delivery_id
            state.proto(mapOf("result" to "ASSIGNMENT_RESULT_SUCCESS", "success_toast_message" to answers["success_toast_message"]), AssignDeviceResponse::class.java)
        }

        // A store order cancelled for not being picked up leaves the store's orders.
        router.post("/order_deliveries/{id}/cancel.json") {
            val id = param("id").toLong()
            val order = state.objects("store_orders").firstOrNull { State.same((it["order_delivery_card"] as? Map<*, *>)?.get("order_delivery_id"), id) }
                ?: return@post Reply.notFound()
            if (bodyJson()["reason"] == null) return@post refused("reason is missing")
            state.list("store_orders").remove(order)
            Reply.empty(200)
        }
        // A manual handoff: a new batch of the asked type and state for the order, the shopper's.
        router.post("/batches") {
            val rq = bodyJson()
            val deliveryId = rq["order_delivery_id"] ?: return@post refused("order_delivery_id is missing")
            val batch = State.mutable(mapOf("id" to state.newId(), "batch_type" to rq["batch_type"], "driver_id" to state.obj("driver")["id"],
                "workflow" to mapOf("state" to rq["workflow_state"], "transitioned_at" to "2026-12-16T10:00:00Z"),
                "order_deliveries" to listOf(mapOf("id" to deliveryId))))
            state.list("batches") += batch
            result(batch, 201)
        }

        // Store issues ("store_issues", Issue), by status.
        router.get("/driver/store_status/issues") { result(mapOf("issues" to state.objects("store_issues").filter { it["status"] == query["status"] })) }

        // Store associates ("partner_pick_associates", PartnerPickAssociate); a PIN is one associate's.
        router.get("/partner_pick_associates") { result(state.list("partner_pick_associates")) }
        router.post("/partner_pick_associates") {
            val associate = bodyJson()
            if (pinTaken(state, associate["pin"], null)) return@post refused("That PIN is taken", 422, "partner_pick_associate_pin_already_exists")
            state.list("partner_pick_associates") += State.mutable(associate + ("id" to state.newId()))
            Reply.empty(201)
        }
        router.patch("/partner_pick_associates/{id}") {
            val associate = state.find("partner_pick_associates", param("id").toLong()) ?: return@patch Reply.notFound()
            val changes = bodyJson() - "id"
            if (pinTaken(state, changes["pin"], associate["id"])) return@patch refused("That PIN is taken", 422, "partner_pick_associate_pin_already_exists")
            associate.putAll(changes)
            Reply.empty(200)
        }
        // A PIN sign-in: the associate whose PIN it is works the batch (when one is named) under a
        // token of their own; an unknown PIN is refused.
        for (path in listOf("/partner_pick_sign_in", "/partner_pick_batch_reassign")) router.post(path) {
            val rq = bodyJson()
            val associate = state.objects("partner_pick_associates").firstOrNull { it["pin"] == rq["associate_pin"] }
                ?: return@post refused("No associate has that PIN", 422, "partner_pick_no_associate_for_pin")
            rq["batch_id"]?.let { id -> (state.find("batches", id) ?: return@post Reply.notFound())["partner_pick_associate_id"] = associate["id"] }
            result(mapOf("associate_oauth_token" to "associate-${State.text(associate["id"])}-${state.newId()}"))
        }
        // Picking performance: the store's per time range ("partner_pick_store_performances") and
        // each associate's ("partner_pick_associate_performances", with the associate_id).
        router.get("/partner_pick_store_performance") {
            state.find("partner_pick_store_performances", query["time_range"], "time_range")?.let { result(it) } ?: Reply.notFound()
        }
        router.get("/partner_pick_associate_performance/{id}") {
            state.find("partner_pick_associate_performances", param("id").toLong(), "associate_id")?.let { result(it - "associate_id") } ?: Reply.notFound()
        }
        router.delete("/partner_pick_associates/{id}") {
            if (state.list("partner_pick_associates").remove(state.find("partner_pick_associates", param("id").toLong()))) Reply.empty(200) else Reply.notFound()
        }

        // Going online ("lfw_online_status", as GetOnlineStatusResponse; "go_online_dashboards": the
        // GoOnlineDashboard an offline and an online shopper see). A session lasts the config's
        // idle_timeout; going offline ends it. Help content ("lfw_help_content", each a
        // GetHelpContentResponse with its help_type).
        router.rpc(GoOnlineServiceApi::class, "GetGoOnlineDashboard") { _: GetGoOnlineDashboardRequest ->
            val status = state.obj("lfw_online_status")
            val online = isOnline(status)
            state.proto(status + ("dashboard" to state.obj("go_online_dashboards")[if (online) "online" else "offline"]), GetGoOnlineDashboardResponse::class.java)
        }
        router.rpc(GoOnlineServiceApi::class, "GoOnline") { _: GoOnlineRequest ->
            val status = state.obj("lfw_online_status")
            val timeout = ((status["online_config"] as? Map<*, *>)?.get("idle_timeout") as? Number)?.toLong() ?: 900L
            status["online_status"] = mutableMapOf<String, Any?>("is_online" to true, "session_expire" to java.time.Instant.now().plusSeconds(timeout).toString())
            state.proto(status, GoOnlineResponse::class.java)
        }
        router.rpc(GoOnlineServiceApi::class, "GoOffline") { _: GoOfflineRequest ->
            val status = state.obj("lfw_online_status")
            status["online_status"] = mutableMapOf<String, Any?>("is_online" to false)
            GoOfflineResponse()
        }
        router.rpc(HelpContentServiceApi::class, "GetHelpContent") { rq: GetHelpContentRequest ->
            val help = state.find("lfw_help_content", rq.help_type.name, "help_type") ?: throw RpcFailure(404, "not_found", "No help for ${rq.help_type}")
            state.proto(help - "help_type", GetHelpContentResponse::class.java)
        }

        // A store task's subjects ("actionable_subjects": a ListActionableSubjectsResponse with its task_id).
        router.rpc(instacart.fulfillment.public_apis.actionable_subjects.v1.ActionableSubjectsServiceApi::class, "ListActionableSubjects") { rq: instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsRequest ->
            val taskId = rq.partner_task_subject_request?.task_id ?: rq.partner_tasks_feature_items_request?.task_id
            val subjects = state.find("actionable_subjects", taskId, "task_id") ?: throw RpcFailure(404, "not_found", "No task $taskId")
            state.proto(subjects - "task_id", instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsResponse::class.java)
        }

        // A task action's form ("partner_task_actions": id, subject_identifier and its form, a
        // GetActionFormElementsResponse). Saving a result keeps it as the input's result, and the
        // action's subject moves to the "done" tab.
        router.rpc(instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi::class, "GetActionFormElements") { rq: instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsRequest ->
            val forms = rq.task_action_ids.mapNotNull { state.find("partner_task_actions", it)?.get("form") as? Map<*, *> }
            state.proto(mapOf(
                "form_elements" to forms.flatMap { it["form_elements"] as? List<*> ?: emptyList() },
                "form_validation_rules" to forms.flatMap { it["form_validation_rules"] as? List<*> ?: emptyList() },
            ), instacart.fulfillment.public_apis.partner_tasks.v1.GetActionFormElementsResponse::class.java)
        }
        // A task batch's identification badge ("identification_badges": an IdentificationBadge with its batch_id).
        router.rpc(instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi::class, "GetBatchIdentificationBadge") { rq: instacart.fulfillment.public_apis.partner_tasks.v1.GetBatchIdentificationBadgeRequest ->
            val badge = state.find("identification_badges", rq.batch_id, "batch_id") ?: throw RpcFailure(404, "not_found", "No badge for batch ${rq.batch_id}")
            instacart.fulfillment.public_apis.partner_tasks.v1.GetBatchIdentificationBadgeResponse(identification_badge = state.proto(badge - "batch_id", instacart.fulfillment.public_apis.partner_tasks.v1.IdentificationBadge::class.java))
        }
        // A task action's photo: kept under "partner_action_media" (the action, its batch, the type and size).
        router.rpc(instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi::class, "AddPartnerActionResultMedia") { rq: instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaRequest ->
            state.find("partner_task_actions", rq.task_action_id) ?: throw RpcFailure(404, "not_found", "No task action ${rq.task_action_id}")
            val id = state.newId()
            state.list("partner_action_media") += mutableMapOf("id" to id, "task_action_id" to rq.task_action_id, "batch_id" to rq.batch_id, "mime_type" to rq.media?.mime_type, "size" to rq.media?.data_?.size)
            instacart.fulfillment.public_apis.partner_tasks.v1.AddPartnerActionResultMediaResponse(result = instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult(action_result_id = id))
        }
        router.rpc(instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTasksServiceApi::class, "BulkSavePartnerActionResults") { rq: instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest ->
            instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsResponse(rq.task_actions_with_results.map { saved ->
                val action = state.find("partner_task_actions", saved.task_action_id) ?: throw RpcFailure(404, "not_found", "No task action ${saved.task_action_id}")
                val result = saved.results.firstOrNull()
                @Suppress("UNCHECKED_CAST")
                ((action["form"] as? Map<String, Any?>)?.get("form_elements") as? List<MutableMap<String, Any?>>).orEmpty()
                    .mapNotNull { it["input_box"] as? MutableMap<String, Any?> }
                    .forEach { box -> if (result != null) box["result"] = state.tree(result) }
                state.objects("actionable_subjects").flatMap { it["subjects"] as? List<*> ?: emptyList<Any?>() }.filterIsInstance<MutableMap<String, Any?>>()
                    .filter { it["identifier"] == action["subject_identifier"] }.forEach { it["tab_identifier"] = "done" }
                instacart.fulfillment.public_apis.partner_tasks.v1.SavePartnerActionResultsResponse(
                    business_entity_id = rq.business_entity_id, task_action_id = saved.task_action_id ?: 0L,
                    task_action_result_id = result?.action_result_id ?: 0L, results = saved.results,
                )
            })
        }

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

    /** Whether the status holds an online session that hasn't expired. */
    private fun isOnline(status: Map<String, Any?>): Boolean {
        val online = status["online_status"] as? Map<*, *> ?: return false
        val expire = (online["session_expire"] as? String)?.let(java.time.Instant::parse)
        return online["is_online"] == true && expire != null && expire.isAfter(java.time.Instant.now())
    }

    /** The seed's details of the batch machine's current state, when that state is a [screen] screen. */
    private fun screenDetails(state: State, batchId: Long, screen: String): Any? {
        val current = state.find("batches", batchId)?.let { backend.workflow.WorkflowHandlers.currentState(state, it["machine_id"]) }
        return current?.takeIf { it["screen"] == screen }?.get("details") ?: throw RpcFailure(404, "not_found", "No $screen details for batch $batchId")
    }

    /** The shopper's batch whose machine has a screen that [screen] accepts. */
    private fun batchWithScreens(state: State, screen: (String) -> Boolean) = state.objects("batches").firstOrNull { b ->
        State.same(b["driver_id"], state.obj("driver")["id"]) &&
            state.find("machines", b["machine_id"])?.let { m -> backend.workflow.WorkflowHandlers.states(m).any { (it["screen"] as? String)?.let(screen) == true } } == true
    }

    private fun stowSession(state: State, id: Long) = state.find("stowage_sessions", id, "stowage_session_id")
        ?: throw RpcFailure(404, "not_found", "No stowage session $id")

    /** A session as the app reads it: its item and, as desired locations, the shelves that hold the item, with their stock. */
    private fun stowageSession(state: State, session: Map<String, Any?>): StowageSession {
        val product = state.find("wms_products", session["sku"], "sku")
        val shelves = state.objects("wms_inventory").filter { product != null && it["sku"] == product["sku"] }
        return state.proto(session - listOf("status", "location_code", "expiration_date"), StowageSession::class.java).copy(
            item = product?.let { state.proto(it - listOf("sku", "retailer_id", "barcodes"), instacart.fulfillment.public_apis.stowage_sessions.v1.ProductDetails::class.java) },
            desired_locations = shelves.mapNotNull { stock ->
                state.find("wms_locations", stock["warehouse_location_id"], "warehouse_location_id")?.let {
                    instacart.fulfillment.public_apis.stowage_sessions.v1.DesiredLocation(
                        state.proto(it, instacart.fulfillment.public_apis.stowage_sessions.v1.Location::class.java), (stock["quantity"] as? Number)?.toDouble())
                }
            },
        )
    }

    private fun openSession(state: State, itemId: Any?) =
        state.objects("cycle_count_sessions").firstOrNull { State.same(it["cycle_count_item_id"], itemId) && it["status"] == "open" }

    private fun session(state: State, id: Long) = state.find("cycle_count_sessions", id, "cycle_count_session_id")
        ?: throw RpcFailure(404, "not_found", "No cycle count session $id")

    /** A new session for the item (none: a custom item) on the shopper's cycle-count batch; its machine starts over. */
    private fun startSession(state: State, itemId: Long?): CycleCountSession {
        if (itemId != null) {
            state.find("cycle_count_items", itemId) ?: throw RpcFailure(404, "not_found", "No cycle count item $itemId")
            if (openSession(state, itemId) != null) throw RpcFailure(409, "already_exists", "This item is being audited")
        }
        val batch = state.objects("batches").firstOrNull { b ->
            State.same(b["driver_id"], state.obj("driver")["id"]) &&
                state.find("machines", b["machine_id"])?.let { m -> backend.workflow.WorkflowHandlers.states(m).any { (it["screen"] as? String)?.startsWith("cycle_count_") == true } } == true
        }
            ?: throw RpcFailure(404, "not_found", "No cycle count batch")
        val machine = state.find("machines", batch["machine_id"]) ?: throw RpcFailure(404, "not_found", "No machine")
        val id = state.newId()
        val states = backend.workflow.WorkflowHandlers.states(machine)
        states.forEach { @Suppress("UNCHECKED_CAST") (it["meta"] as MutableMap<String, Any?>)["cycle_count_session_id"] = id }
        machine["current_state_id"] = states.first()["id"]
        val session = mutableMapOf<String, Any?>("cycle_count_session_id" to id, "batch_id" to batch["id"], "machine_id" to machine["id"],
            "cycle_count_item_id" to itemId, "status" to "open", "removed_items" to mutableListOf<Any?>(), "expiration_dates" to mutableListOf<Any?>())
        state.list("cycle_count_sessions") += session
        return sessionProto(state, session)
    }

    private fun sessionProto(state: State, session: Map<String, Any?>): CycleCountSession =
        state.proto(session - listOf("cycle_count_item_id", "status", "location_code"), CycleCountSession::class.java)
            .copy(cycle_count_item = state.find("cycle_count_items", session["cycle_count_item_id"])?.let { cycleCountItem(state, it) })

    private fun cycleCountItem(state: State, item: Map<String, Any?>): CycleCountItem {
        val product = state.find("wms_products", item["sku"], "sku")
        val stock = state.objects("wms_inventory").firstOrNull { it["sku"] == item["sku"] && State.same(it["warehouse_location_id"], item["warehouse_location_id"]) }
        return state.proto(mapOf("id" to item["id"], "audit_reason" to item["audit_reason"], "item_quantity" to (stock?.get("quantity") ?: 0.0),
            "item_expiration_dates" to stock?.get("expiration_dates").orEmptyList()), CycleCountItem::class.java).copy(
            product = productDetails(state, product),
            location = location(state, item["warehouse_location_id"]),
            inventory_item = product?.let { InventoryItem((it["retailer_id"] as Number).toLong(), it["sku"] as String) },
        )
    }

    private fun Any?.orEmptyList(): List<Any?> = this as? List<Any?> ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun presets(state: State) = state.obj("break_presets").getOrPut("breaks") { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>

    private fun pinTaken(state: State, pin: Any?, except: Any?) =
        state.objects("partner_pick_associates").any { it["pin"] == pin && !State.same(it["id"], except) }

    /** The app's REST answer: the payload under "data", with the status code under "meta" (as the app's ISResult reads it). */
    fun Call.result(value: Any?, status: Int = 200): Reply = json(mapOf("data" to value, "meta" to mapOf("code" to status)), status)

    /** A refusal as the app's REST errors read it (meta: error_message, error_key). */
    fun Call.refused(message: String, status: Int = 422, key: String? = null): Reply =
        json(mapOf("meta" to mapOf("code" to status, "error_message" to message, "error_key" to key)), status)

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
