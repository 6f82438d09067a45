/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 2: home, finding and
 * accepting batches, schedule and shifts, answered from the shared state. The seed's "dashboard"
 * is the shopper's card feed (its sections and cards, in the app's model form); a card's endpoint
 * takes the card's answer, keeps it under "card_answers" and takes the card off the feed.
 */
package backend.home

import backend.Area
import backend.Call
import backend.Reply
import backend.Router
import backend.RpcFailure
import backend.State
import backend.data
import backend.json
import instacart.fulfillment.public_apis.dashboard.batch_card.v1.ActiveBatchCard
import instacart.fulfillment.public_apis.dashboard.batch_card.v1.BatchCardServiceApi
import instacart.fulfillment.public_apis.dashboard.batch_card.v1.GetActiveBatchCardRequest
import instacart.fulfillment.public_apis.dashboard.batch_card.v1.GetActiveBatchCardResponse
import instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.BatchAcceptanceSheetDetailsServiceApi
import instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsRequest
import instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsResponse
import instacart.fulfillment.public_apis.work_details.accept.v2.AcceptBatchServiceApi
import instacart.fulfillment.public_apis.work_details.batch_offer.v1.QueuedOffer
import instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.BatchOfferExclusivityServiceApi
import instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.LockBatchOfferRequest
import instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.LockBatchOfferResponse
import instacart.fulfillment.public_apis.work_details.decline.v1.DeclineBatchServiceApi
import instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersRequest
import instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersResponse
import instacart.fulfillment.public_apis.work_details.work_offers_service.v1.WorkOffersServiceApi
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptRequest
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptResponse
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineRequest
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.DeclineResponse
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.GetOfferRequest
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.GetOfferResponse
import instacart.fulfillment.public_apis.work_details.queued_batches.v1.QueuedBatchServiceApi
import instacart.fulfillment.public_apis.work_details.route.v1.GetBatchRouteRequest
import instacart.fulfillment.public_apis.work_details.route.v1.GetBatchRouteResponse
import instacart.fulfillment.public_apis.work_details.route.v1.RouteServiceApi
import instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesServiceApi
import instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopRequest
import instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesToShopResponse
import instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesZonesRequest
import instacart.fulfillment.public_apis.lfw.best_times.v1.GetBestTimesZonesResponse
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse
import java.time.Instant
import java.time.LocalDate

object HomeHandlers : Area {
    override fun install(router: Router, state: State) {
        router.get("/driver/dashboard.json") { data(state.obj("dashboard")) }
        router.get("/dashboard_message_icons") { data(mapOf("icons" to state.list("dashboard_message_icons"))) }
        router.post("/dashboard/cards/{id}.json") { answerCard(state) }
        router.put("/dashboard/cards/{id}.json") { answerCard(state) }
        inbox(router, state)
        schedule(router, state)
        offers(router, state)
        workOffers(router, state)
        // The shopper's active batches (the Shop tab's re-entry check): the seed's "active_batches" (a GetActiveBatchesResponse), none when it holds none.
        router.rpc(instacart.fulfillment.public_apis.work_details.active_batches.v1.ActiveBatchesServiceApi::class, "GetActiveBatches") { _: instacart.fulfillment.public_apis.work_details.active_batches.v1.GetActiveBatchesRequest ->
            state.proto(state.obj("active_batches"), instacart.fulfillment.public_apis.work_details.active_batches.v1.GetActiveBatchesResponse::class.java)
        }
        // Home's active batch cards: the card (seed "batch_cards", an ActiveBatchCard each) of each of those active batches, none when there is none.
        router.rpc(BatchCardServiceApi::class, "GetActiveBatchCard") { _: GetActiveBatchCardRequest ->
            val active = (state.obj("active_batches")["batches"] as? List<*>).orEmpty().map { (it as Map<*, *>).let { b -> b["batch_id"] ?: b["batchId"] } }
            GetActiveBatchCardResponse(cards = active.mapNotNull { id -> state.objects("batch_cards").firstOrNull { State.same(it["batch_id"], id) } }
                .map { state.proto(it, ActiveBatchCard::class.java) })
        }
        // Best times to shop: the seed's "best_times" of the zone asked for (else the shopper's primary zone); the zones to pick from are "best_times_zones".
        router.rpc(BestTimesServiceApi::class, "GetBestTimesToShop") { rq: GetBestTimesToShopRequest ->
            val zone = rq.zone_id.takeIf { it != 0L } ?: (state.obj("driver")["primary_zone_id"] as? Number)?.toLong() ?: 0L
            state.objects("best_times").firstOrNull { State.same(it["current_zone_id"], zone) }
                ?.let { state.proto(it, GetBestTimesToShopResponse::class.java) } ?: GetBestTimesToShopResponse(current_zone_id = zone)
        }
        router.rpc(BestTimesServiceApi::class, "GetBestTimesZones") { rq: GetBestTimesZonesRequest ->
            state.proto(state.obj("best_times_zones"), GetBestTimesZonesResponse::class.java).copy(zone_id = rq.zone_id)
        }
        // A batch's details (its stores, orders and customers): the seed's "batch_details" of the batch.
        router.rpc(BatchDetailsServiceApi::class, "GetBatchDetails") { rq: GetBatchDetailsRequest ->
            GetBatchDetailsResponse(batch_details = state.objects("batch_details").firstOrNull { State.same(it["batch_id"], rq.batch_id) }
                ?.let { state.proto(it["batch_details"], BatchDetails::class.java) })
        }
        // A survey's answer (the reason a batch is removed) is kept under "survey_responses".
        router.post("/shopper_survey_responses/{survey}") {
            state.list("survey_responses") += State.mutable(bodyJson() + ("survey" to param("survey")))
            Reply.empty(200)
        }
        // Unassigning a batch: the shopper no longer holds it.
        router.delete("/batches/{id}") {
            val batch = state.find("batches", param("id"))?.takeIf { State.same(it["driver_id"], state.obj("driver")["id"]) } ?: return@delete Reply.notFound()
            batch["driver_id"] = null
            Reply.empty(200)
        }
        // The shopper's batches (the seed's "batches" the driver holds); filters[active] leaves out the finished ones.
        router.get("/driver/batches.json") {
            val mine = state.objects("batches").filter { State.same(it["driver_id"], state.obj("driver")["id"]) }
            data(mapOf("batches" to mine.filter { query["filters[active]"] != "true" || (it["workflow"] as? Map<*, *>)?.get("state") !in setOf("completed", "canceled", "delivered") }))
        }

        // The shopper's online status (seed "lfw_online_status", a GetOnlineStatusResponse).
        router.rpc(instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineServiceApi::class, "GetOnlineStatus") { _: instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusRequest ->
            state.proto(state.obj("lfw_online_status"), instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusResponse::class.java)
        }
        // A batch's or a delivery's move to the state the app names ({state, transitioned_at}): kept as its workflow.
        router.post("/batches/{id}/state_transitions.json") {
            val batch = state.find("batches", param("id")) ?: return@post Reply.notFound()
            batch["workflow"] = State.mutable(bodyJson())
            data(batch["workflow"])
        }
        router.post("/order_deliveries/{id}/state_transitions.json") {
            val delivery = state.objects("batches").flatMap { (it["order_deliveries"] as? List<*>).orEmpty() }.filterIsInstance<MutableMap<String, Any?>>()
                .firstOrNull { State.same(it["id"], param("id")) } ?: return@post Reply.notFound()
            delivery["workflow"] = State.mutable(bodyJson())
            data(delivery["workflow"])
        }

        // The fullscreen takeover the shopper has to answer (seed "takeover"); an answer to it is kept and it is no longer required.
        router.get("/fullscreen_takeover") { data(state.obj("takeover")) }
        router.post("/fullscreen_takeover/event") {
            val event = bodyJson()
            state.list("takeover_events") += State.mutable(event)
            val takeover = state.obj("takeover")
            if (State.same((takeover["takeover_contents"] as? Map<*, *>)?.get("id"), event["takeover_id"])) takeover["required"] = false
            Reply.empty(200)
        }
        // Info messages by their type (seed "info_messages").
        router.get("/info_message/{type}") { state.obj("info_messages")[param("type")]?.let { data(it) } ?: Reply.notFound() }

        // Your day: the day's summary of a shift (or, on demand, of a date); a read is kept and the shopper's /me.json stops offering it.
        router.get("/your_day_metrics") {
            val day = state.objects("your_days").firstOrNull { d ->
                query["shift_id"]?.let { State.same(d["shift_id"], it.toLong()) } ?: State.same(d["date"], query["date"])
            } ?: return@get Reply.notFound()
            data(day)
        }
        router.post("/your_day_metrics/read") {
            val read = bodyJson()
            state.list("your_day_reads") += State.mutable(read)
            val offered = state.obj("driver")["your_day_metrics"] as? Map<*, *>
            if (offered != null && (State.same(offered["shift_id"], read["shift_id"]) || State.same(offered["date"], read["date"]))) {
                state.obj("driver").remove("your_day_metrics")
            }
            Reply.empty(200)
        }
    }

    /** The inbox: the seed's "messages" (the app's Message form, with "unread"), newest first, a page at a time (the first is 1); a read marks it. */
    private fun inbox(router: Router, state: State) {
        router.get("/messages") {
            val perPage = query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val all = state.objects("messages").sortedByDescending { it["sent_at"].toString() }
            data(mapOf(
                "messages" to all.drop((page - 1) * perPage).take(perPage).map { it.filterKeys { k -> k in SUMMARY } },
                "current_page" to page, "total_pages" to (all.size + perPage - 1) / perPage, "total_count" to all.size,
            ))
        }
        router.get("/messages/{id}") { state.find("messages", param("id"))?.let { data(it) } ?: Reply.notFound() }
        router.put("/messages/{id}") { state.find("messages", param("id"))?.let { it["unread"] = false; Reply.empty(200) } ?: Reply.notFound() }
    }

    /**
     * The schedule: the seed's "schedule" holds its days (per date and store: open, waitlistable
     * and waitlisted hours and the shift the shopper holds), the stores (seed "warehouse_locations")
     * and the rules; "time_off_requests", "attendance" and "past_shifts" the rest. Claimed hours
     * become the day's shift; a cancelled shift leaves the day and costs its attendance points.
     */
    private fun schedule(router: Router, state: State) {
        fun schedule() = state.obj("schedule")
        fun days() = (schedule()["days"] as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>()
        fun store(id: Any?) = state.find("warehouse_locations", id)
        fun storeTree(id: Any?) = store(id)?.let { mapOf("id" to it["id"], "name" to it["name"], "address" to it["address"]) }
        fun blocks(v: Any?) = (v as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
        fun hours(v: Any?) = blocks(v).sumOf { java.time.Duration.between(Instant.parse(it["starts_at"].toString()), Instant.parse(it["ends_at"].toString())).toHours() }.toInt()
        fun shiftTree(day: Map<String, Any?>) = (day["shift"] as? Map<*, *>)?.let { shift ->
            mapOf("warehouse_location" to storeTree(day["warehouse_location_id"]), "blocks" to shift["blocks"], "cancelation" to shift["cancelation"])
        }
        fun approvedTimeOff() = state.objects("time_off_requests").filter { it["status"] == "approved" }

        router.get("/driver/schedule/upcoming") {
            val dates = days().map { LocalDate.parse(it["date"].toString()) }
            val first = dates.minOrNull() ?: return@get data(mapOf("days" to emptyList<Any>(), "can_manage_shifts" to schedule()["can_manage_shifts"]))
            val week = (0L..6L).map { first.plusDays(it) }
            data(mapOf(
                "days" to week.map { date ->
                    val ofDay = days().filter { it["date"] == date.toString() }
                    mapOf(
                        "date" to date.toString(),
                        "shift" to ofDay.firstNotNullOfOrNull { shiftTree(it) },
                        "has_open_hours" to ofDay.any { blocks(it["open_hours"]).isNotEmpty() },
                        "num_open_hours" to ofDay.sumOf { hours(it["open_hours"]) },
                        "num_waitlisted_hours" to ofDay.sumOf { hours(it["waitlisted_blocks"]) },
                        "num_waitlisted_locations" to ofDay.count { blocks(it["waitlisted_blocks"]).isNotEmpty() },
                    )
                },
                // a week without time off has none (the app shows a time-off row for any list it gets)
                "time_off" to approvedTimeOff().filter { LocalDate.parse(it["starts_at"].toString().take(10)) <= week.last() && LocalDate.parse(it["ends_at"].toString().take(10)) >= first }
                    .map { mapOf("starts_at" to it["starts_at"], "ends_at" to it["ends_at"]) }.ifEmpty { null },
                "can_manage_shifts" to schedule()["can_manage_shifts"],
            ))
        }
        router.get("/driver/warehouse_locations") { data(state.objects("warehouse_locations").map { storeTree(it["id"]) }) }
        // A day at a store: the store asked for, else the one the shopper works at, else the first.
        fun day(date: String?, storeId: String?): MutableMap<String, Any?>? = days().filter { it["date"] == date }.let { ofDay ->
            ofDay.firstOrNull { storeId != null && State.same(it["warehouse_location_id"], storeId.toLong()) }
                ?: ofDay.firstOrNull { storeId == null && it["shift"] != null } ?: ofDay.firstOrNull { storeId == null }
        }
        router.get("/driver/schedule/edit_day") {
            val day = day(query["date"], query["warehouse_location_id"]) ?: return@get Reply.notFound()
            data(mapOf(
                "shift" to shiftTree(day), "open_hours" to blocks(day["open_hours"]), "warehouse_location" to storeTree(day["warehouse_location_id"]),
                "minimum_shift_length" to schedule()["minimum_shift_length"], "waitlisted_blocks" to blocks(day["waitlisted_blocks"]),
                "waitlistable_hours" to blocks(day["waitlistable_hours"]), "waitlist_notification_period" to schedule()["waitlist_notification_period"],
            ))
        }
        router.put("/driver/schedule/edit_day") {
            val claim = bodyJson()
            val day = day(claim["date"]?.toString(), State.text(claim["warehouse_location_id"])) ?: return@put Reply.notFound()
            val open = blocks(day["open_hours"])
            val held = blocks((day["shift"] as? Map<*, *>)?.get("blocks"))
            // the day's blocks that the claim names (the same hours, however the times are written)
            fun named(of: List<Map<String, Any?>>, by: List<Map<String, Any?>>) = of.filter { b -> by.any { sameBlock(it, b) } }
            val sent = blocks(claim["open_hours"])
            val claimed = named(open + held, sent)
            if (claimed.size != sent.size) {
                return@put json(mapOf("meta" to mapOf("error_message" to "Those hours are no longer open")), 422)
            }
            day["open_hours"] = State.mutable(open - named(open, sent).toSet() + (held - claimed.toSet()))
            day["shift"] = if (claimed.isEmpty()) null else State.mutable(mapOf("blocks" to claimed.sortedBy { Instant.parse(it["starts_at"].toString()) },
                "cancelation" to ((day["shift"] as? Map<*, *>)?.get("cancelation") ?: schedule()["cancelation"])))
            val waitlisted = named(blocks(day["waitlistable_hours"]) + blocks(day["waitlisted_blocks"]), blocks(claim["waitlisted_blocks"]))
            day["waitlistable_hours"] = State.mutable(blocks(day["waitlistable_hours"]) - waitlisted.toSet())
            day["waitlisted_blocks"] = State.mutable(waitlisted)
            Reply.empty(200)
        }

        // The legacy schedule's pickup hours: a day's hours (seed "shift_days", each an ISShiftDayAvailabilities of its "day");
        // a claim (its "slots") leaves exactly those hours claimed, besides the ones held in another zone.
        fun shiftDay(date: Any?) = state.objects("shift_days").firstOrNull { it["day"].toString().startsWith(date.toString()) }
        router.get("/driver/shifts/{date}/day.json") { shiftDay(param("date"))?.let { data(it) } ?: Reply.notFound() }
        // A zone's map (seed "zone_heat_maps", each a ZoneHeatMapData: the zone with its GeoJSON, and its heat map).
        router.get("/driver/heat_map/current_zone_map") {
            state.objects("zone_heat_maps").firstOrNull { State.same((it["zone"] as Map<*, *>)["id"], query["zone_id"]) }?.let { data(it) } ?: Reply.notFound()
        }
        // The hours the shopper waits for on that day (the day's "waitlisted_hours", none if it has none).
        router.get("/driver/shifts/waitlisted_hours") { data(shiftDay(query["date"])?.get("waitlisted_hours") ?: emptyList<Any>()) }
        // The hours of that day one can wait for (the day's "waitlistable_hours", an ISWaitlistableHours); a waitlist save
        // marks each slot sent as waited for or not, and one more shopper stands in line for each waited-for hour.
        router.get("/driver/shifts/waitlistable_hours") { shiftDay(query["date"])?.get("waitlistable_hours")?.let { data(it) } ?: Reply.notFound() }
        router.post("/driver/shifts/waitlist.json") {
            val rq = bodyJson()
            val hours = (shiftDay(rq["date"].toString().take(10))?.get("waitlistable_hours") as? Map<*, *>)?.get("hours") as? List<*> ?: return@post Reply.notFound()
            hours.filterIsInstance<MutableMap<String, Any?>>().forEach { hour ->
                val slot = blocks(rq["slots"]).firstOrNull { sameBlock(it, hour) } ?: return@forEach
                hour["waitlisted"] = slot["waitlist"] == true
            }
            state.list("waitlist_saves") += State.mutable(rq)
            data(null)
        }
        router.post("/driver/shifts") {
            val rq = bodyJson()
            val day = shiftDay(rq["date"]) ?: return@post Reply.notFound()
            (day["shift_availability"] as List<*>).filterIsInstance<MutableMap<String, Any?>>().forEach { hour ->
                hour["claimed"] = hour["already_scheduled"] == true || blocks(rq["slots"]).any { sameBlock(it, hour) }
            }
            data(day)
        }

        // The legacy schedule page (seed "legacy_schedule", an ISSchedule; its shopper picks up hours, so its days are the current week): the same for scheduled and pickup-only shoppers;
        // the shopper is on vacation while one of the "vacations" holds today, and each day within one is a vacation day.
        fun vacationOn(date: LocalDate) = state.objects("vacations").any {
            date in LocalDate.parse(it["starts_at"].toString().take(10))..LocalDate.parse(it["ends_at"].toString().take(10))
        }
        fun Call.legacySchedule(): Reply {
            if (state["legacy_schedule"] == null) return Reply.notFound()
            val schedule = State.mutable(state.obj("legacy_schedule")) as MutableMap<String, Any?>
            listOf("shifts", "current_week", "upcoming_week").mapNotNull { (schedule[it] as? Map<*, *>)?.get("days") as? List<*> }.flatten()
                .filterIsInstance<MutableMap<String, Any?>>().forEach { it["on_vacation"] = vacationOn(LocalDate.parse(it["date"].toString().take(10))) }
            schedule["currently_on_vacation"] = vacationOn(LocalDate.now())
            return data(schedule)
        }
        router.get("/driver/schedule/scheduled.json") { legacySchedule() }
        router.get("/driver/schedule/pickup_only.json") { legacySchedule() }
        // The hours waited for, per pickup-hours day.
        router.get("/driver/schedule/num_waitlisted_hours") {
            data(state.objects("shift_days").associate { day ->
                day["day"].toString().take(10) to ((day["waitlistable_hours"] as? Map<*, *>)?.get("hours") as? List<*>).orEmpty().count { (it as? Map<*, *>)?.get("waitlisted") == true }
            })
        }
        // Vacations: a new one takes its dates (and an id); a change moves them; a deleted one is gone.
        fun vacationTree(v: Map<String, Any?>) = v + ("time_string" to "${v["starts_at"].toString().take(10)} – ${v["ends_at"].toString().take(10)}")
        router.get("/driver/vacations.json") {
            data(mapOf("vacations" to state.objects("vacations").map { vacationTree(it) }, "on_vacation" to vacationOn(LocalDate.now())))
        }
        router.post("/driver/vacations.json") {
            val rq = bodyJson()
            val vacation = State.mutable(mapOf("id" to state.newId(), "starts_at" to rq["starts_at"], "ends_at" to rq["ends_at"])) as MutableMap<String, Any?>
            state.list("vacations") += vacation
            data(vacationTree(vacation))
        }
        router.put("/driver/vacations/{id}.json") {
            val vacation = state.find("vacations", param("id")) ?: return@put Reply.notFound()
            vacation.putAll(bodyJson().filterKeys { it == "starts_at" || it == "ends_at" })
            data(vacationTree(vacation))
        }
        router.delete("/driver/vacations/{id}.json") {
            val vacation = state.find("vacations", param("id")) ?: return@delete Reply.notFound()
            state.list("vacations").remove(vacation)
            Reply.empty(200)
        }

        // Cancelling a shift: what it costs, then the cancellation (sick pay, forgiven, or attendance points).
        fun attendance() = state.obj("attendance")
        fun attendanceStatus(): Map<String, Any?> {
            val total = (attendance()["total_points"] as? Number)?.toInt() ?: 0
            val lost = state.objects("attendance_events").sumOf { (it["points_lost"] as? Number)?.toInt() ?: 0 }
            return mapOf("total_points" to total, "current_points" to total - lost, "points_at_risk" to attendance()["points_per_cancellation"], "recovery_period" to attendance()["recovery_period"])
        }
        router.get("/driver/schedule/shift_cancelation") {
            val day = day(query["date"], null)?.takeIf { it["shift"] != null } ?: return@get Reply.notFound()
            data(state.obj("shift_cancelation") + mapOf("attendance_status" to attendanceStatus(),
                "forgiveness" to state.obj("shift_cancelation")["forgiveness"].takeIf { blocks(day["waitlisted_blocks"]).isNotEmpty() }))
        }
        router.post("/driver/schedule/shift_cancelation") {
            val rq = bodyJson()
            val day = day(rq["date"]?.toString(), null)?.takeIf { it["shift"] != null } ?: return@post Reply.notFound()
            day["open_hours"] = State.mutable(blocks(day["open_hours"]) + blocks((day["shift"] as Map<*, *>)["blocks"]))
            day["shift"] = null
            state.list("shift_cancelations") += State.mutable(rq)
            if (rq["use_sick_pay"] != true && rq["forgiven"] != true) {
                state.list("attendance_events") += State.mutable(mapOf("issue_date" to rq["date"], "points_lost" to attendance()["points_per_cancellation"],
                    "description" to "Shift cancelled: ${rq["reason"]}", "recovery_date" to LocalDate.parse(rq["date"].toString()).plusDays(((attendance()["recovery_period"] as? Number)?.toLong() ?: 30)).toString()))
            }
            Reply.empty(200)
        }
        router.get("/driver/attendance/info") { data(mapOf("points_section" to attendance()["points_section"], "info_sections" to attendance()["info_sections"])) }
        router.get("/driver/attendance/history") {
            data(mapOf("warning" to attendance()["warning"], "attendance_status" to attendanceStatus(), "events" to state.objects("attendance_events").sortedByDescending { it["issue_date"].toString() }))
        }
        // Worked shifts before a date, newest first.
        router.get("/driver/shifts") {
            val before = query["before"]?.let(LocalDate::parse) ?: LocalDate.MAX
            data(state.objects("past_shifts").filter { LocalDate.parse(it["date"].toString()) < before }.sortedByDescending { it["date"].toString() })
        }

        // Weekly availability (seed "availability", an Availability), its requirements and its view's template; a save replaces it.
        fun <T : Any> Call.model(key: String, type: Class<T>): Reply = state[key]?.let { data(state.treeOf(state.read(it, type))) } ?: Reply.notFound()
        router.get("/driver/schedule/availability") { model("availability", com.instacart.shopper.data.availability.Availability::class.java) }
        router.put("/driver/schedule/availability") {
            state["availability"] = state.treeOf(body(com.instacart.shopper.data.availability.Availability::class.java))
            Reply.empty(200)
        }
        router.get("/driver/schedule/availability/requirements") { model("availability_requirements", com.instacart.shopper.schedule.models.AvailabilityRequirements::class.java) }
        // A day's hours to pick from (seed "availabilities_for_day", each an ISAvailabilitiesForDay of its "day").
        router.get("/driver/availabilities/{date}/day.json") {
            state.objects("availabilities_for_day").firstOrNull { it["day"].toString().startsWith(param("date")) }
                ?.let { data(state.treeOf(state.read(it, com.instacart.shopper.data.schedule.availability.ISAvailabilitiesForDay::class.java))) } ?: Reply.notFound()
        }
        router.get("/driver/schedule/availability/view_template") { model("availability_view_template", com.instacart.shopper.schedule.models.AvailabilityViewTemplate::class.java) }

        // Time off: the requests (approved or pending); a new or moved request waits for approval.
        fun timeOffRow(rq: Map<String, Any?>) = mapOf("id" to rq["id"], "title" to "${rq["starts_at"].toString().take(10)} - ${rq["ends_at"].toString().take(10)}",
            "edit_description" to rq["status"], "end_label" to rq["status"], "editable" to (rq["status"] == "pending"))
        router.get("/driver/schedule/time_off") {
            val upcoming = state.objects("time_off_requests").sortedBy { it["starts_at"].toString() }
            data(mapOf(
                "time_off_card" to mapOf("summary" to state.obj("time_off")["summary"], "upcoming" to upcoming.map { timeOffRow(it) }),
                "sick_days_card" to mapOf("summary" to state.obj("time_off")["sick_days"]),
            ))
        }
        router.get("/driver/schedule/time_off_request") { data(state.obj("time_off")["new_request"]) }
        router.get("/driver/schedule/time_off_request/{id}") {
            val rq = state.find("time_off_requests", param("id")) ?: return@get Reply.notFound()
            data(mapOf("title" to state.obj("time_off")["edit_title"], "description" to rq["status"], "starts_at" to rq["starts_at"], "ends_at" to rq["ends_at"]))
        }
        fun Call.requested(rq: MutableMap<String, Any?>): Reply {
            val range = bodyJson()
            if (range["starts_at"] == null || range["ends_at"] == null || range["ends_at"].toString() < range["starts_at"].toString()) {
                return json(mapOf("meta" to mapOf("error_message" to "Pick a start and an end date")), 422)
            }
            rq["starts_at"] = range["starts_at"]; rq["ends_at"] = range["ends_at"]; rq["status"] = "pending"
            return data(mapOf("message" to "Time off requested for ${range["starts_at"].toString().take(10)} - ${range["ends_at"].toString().take(10)}"))
        }
        router.post("/driver/schedule/time_off_request") {
            val rq = mutableMapOf<String, Any?>("id" to state.newId())
            requested(rq).also { if (it.status == 200) state.list("time_off_requests") += rq }
        }
        router.put("/driver/schedule/time_off_request/{id}") { state.find("time_off_requests", param("id"))?.let { requested(it) } ?: Reply.notFound() }
        router.delete("/driver/schedule/time_off_request/{id}") {
            val rq = state.find("time_off_requests", param("id")) ?: return@delete Reply.notFound()
            state.list("time_off_requests").remove(rq)
            data(mapOf("message" to "Time off request deleted"))
        }
    }

    /**
     * Batch offers: the seed's "queued_offers" (each a QueuedOffer under "offer", and the
     * AcceptConfirmation its accept answers with). An accepted offer leaves the list and its batch
     * is kept under "accepted_batches"; a declined one leaves it and is kept under "declined_batches".
     * A batch's sheet items and route are the seed's "batch_sheet_details" and "batch_routes" for it.
     */
    private fun offers(router: Router, state: State) {
        fun queued(batchId: Long) = state.objects("queued_offers").firstOrNull { State.same((it["offer"] as? Map<*, *>)?.get("batch_id"), batchId) }
        router.rpc(QueuedBatchServiceApi::class, "GetOffer") { rq: GetOfferRequest ->
            GetOfferResponse(queued_offer = queued(rq.batch_id)?.let { state.proto(it["offer"], QueuedOffer::class.java) })
        }
        router.rpc(QueuedBatchServiceApi::class, "Accept") { rq: AcceptRequest ->
            val offer = queued(rq.batch_id) ?: throw RpcFailure(410, "batch_taken", "batch ${rq.batch_id} is no longer offered")
            state.list("queued_offers").remove(offer)
            state.list("accepted_batches") += mutableMapOf<String, Any?>("batch_id" to rq.batch_id, "source" to "queued")
            AcceptResponse(accept_confirmation = offer["accept_confirmation"]?.let { state.proto(it, AcceptResponse.AcceptConfirmation::class.java) })
        }
        router.rpc(QueuedBatchServiceApi::class, "Decline") { rq: DeclineRequest ->
            queued(rq.batch_id)?.let { state.list("queued_offers").remove(it) }
            state.list("declined_batches") += mutableMapOf<String, Any?>("batch_id" to rq.batch_id, "type" to rq.type.name)
            DeclineResponse()
        }
        router.rpc(BatchAcceptanceSheetDetailsServiceApi::class, "GetBatchAcceptanceSheetDetails") { rq: GetBatchAcceptanceSheetDetailsRequest ->
            state.objects("batch_sheet_details").firstOrNull { State.same(it["batch_id"], rq.batch_id) }
                ?.let { state.proto(it, GetBatchAcceptanceSheetDetailsResponse::class.java) } ?: GetBatchAcceptanceSheetDetailsResponse()
        }
        // An offered (virtual) batch's driving route: the seed's "virtual_batch_routes" of its uuid (a RouteDataResponse).
        router.post("/driver/virtual_batches/{uuid}/route_data") {
            val routes = state.objects("virtual_batch_routes").firstOrNull { it["uuid"] == param("uuid") } ?: return@post Reply.notFound()
            data(state.treeOf(state.read(routes, com.instacart.shopper.batch.evaluation.batch_acceptance.route.RouteDataResponse::class.java)))
        }
        router.rpc(RouteServiceApi::class, "GetBatchRoute") { rq: GetBatchRouteRequest ->
            state.objects("batch_routes").firstOrNull { State.same(it["batch_id"], rq.batch_id) }
                ?.let { state.proto(it, GetBatchRouteResponse::class.java) } ?: GetBatchRouteResponse()
        }
    }

    /**
     * The batches offered in the list: the seed's "work_offers" (a GetWorkOffersResponse). An offer
     * the shopper hid (the request's hidden list), took or declined is left out. Accept gives the
     * offer's batch (seed "batches") to the shopper; a lock is kept under "locked_offers".
     */
    private fun workOffers(router: Router, state: State) {
        fun offered(): GetWorkOffersResponse = state.proto(state.obj("work_offers"), GetWorkOffersResponse::class.java)
        fun gone(batchId: Long) = (state.objects("accepted_batches") + state.objects("declined_batches")).any { State.same(it["batch_id"], batchId) }
        router.rpc(WorkOffersServiceApi::class, "GetWorkOffers") { rq: GetWorkOffersRequest ->
            val hidden = rq.hidden.map { it.uuid }.toSet()
            offered().let { all ->
                all.copy(work_offer_sections = all.work_offer_sections.map { section ->
                    section.copy(work_offers = section.work_offers.filter { it.common != null && it.common.uuid !in hidden && !gone(it.common.batch_id) })
                })
            }
        }
        router.rpc(BatchOfferExclusivityServiceApi::class, "LockBatchOffer") { rq: LockBatchOfferRequest ->
            if (gone(rq.batch_id)) throw RpcFailure(410, "batch_taken", "batch ${rq.batch_id} is no longer offered")
            state.list("locked_offers") += mutableMapOf<String, Any?>("batch_id" to rq.batch_id, "metadata" to rq.metadata)
            LockBatchOfferResponse()
        }
        router.rpc(AcceptBatchServiceApi::class, "Accept") { rq: instacart.fulfillment.public_apis.work_details.accept.v2.AcceptRequest ->
            val offer = offered().work_offer_sections.flatMap { it.work_offers }.firstOrNull { it.common?.batch_id == rq.batch_id }
            if (offer == null || gone(rq.batch_id)) throw RpcFailure(410, "batch_taken", "batch ${rq.batch_id} is no longer offered")
            state.list("accepted_batches") += mutableMapOf<String, Any?>("batch_id" to rq.batch_id, "metadata" to rq.metadata, "source" to "list")
            state.find("batches", rq.batch_id)?.set("driver_id", state.obj("driver")["id"])
            instacart.fulfillment.public_apis.work_details.accept.v2.AcceptResponse(batch_id = rq.batch_id)
        }
        router.rpc(DeclineBatchServiceApi::class, "Decline") { rq: instacart.fulfillment.public_apis.work_details.decline.v1.DeclineRequest ->
            state.list("declined_batches") += mutableMapOf<String, Any?>("batch_id" to rq.batch_id, "metadata" to rq.metadata, "type" to rq.decline_type.name)
            instacart.fulfillment.public_apis.work_details.decline.v1.DeclineResponse(batch_id = rq.batch_id)
        }
    }

    /** Two time blocks of the same hours. */
    private fun sameBlock(a: Map<*, *>, b: Map<*, *>) =
        instant(a["starts_at"]) == instant(b["starts_at"]) && instant(a["ends_at"]) == instant(b["ends_at"])

    /** A time as the app or the seed writes it ("…Z", "…+00:00", or the app's server form "…+0000"). */
    private fun instant(v: Any?): Instant =
        java.time.OffsetDateTime.parse(v.toString().replace(Regex("([+-]\\d{2})(\\d{2})$"), "$1:$2")).toInstant()

    private val SUMMARY = setOf("id", "unread", "sent_at", "subject", "importance")

    /** A card's answer: kept with its params, and the card leaves the feed. */
    private fun Call.answerCard(state: State): Reply {
        val sections = state.obj("dashboard")["sections"] as? List<*> ?: return Reply.notFound()
        val cards = sections.filterIsInstance<MutableMap<String, Any?>>().mapNotNull { it["cards"] as? MutableList<*> }
        val card = cards.flatten().filterIsInstance<Map<String, Any?>>().firstOrNull { State.same(it["identifier"], param("id")) }
            ?: return Reply.notFound()
        cards.forEach { it.remove(card) }
        state.list("card_answers") += State.mutable(mapOf("card" to param("id"), "method" to method, "params" to bodyJson()))
        return Reply.empty(200)
    }
}
