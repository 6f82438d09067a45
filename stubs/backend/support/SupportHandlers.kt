/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 8: help center, chat, bug reporting, safety, order issues, training and compliance, orientations, calls, pushes, background work, answered from the shared state.
 * The area's seed keys: "help_center" (screens and categories by slug, articles), "communications"
 * (inbox and conversation sections), "chats" (one thread a topic), "chat_templates", "emergency_services",
 * "order_incident_form", "order_issues", "trainings" (status pages, consent, checklists by type),
 * "vaccine_stipend", "orientations", "first_party_delivery_driver_info", "nudge_configs". What the app sends is kept under the keys the handlers name
 * ("bug_reports", "order_incidents", "disputes", "evidence", "image_uploads", "pushes", ...).
 */
package backend.support

import backend.Area
import backend.Call
import backend.Reply
import backend.Router
import backend.State
import backend.data
import backend.json
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Service
import com.squareup.wire.WireRpc
import instacart.fulfillment.public_apis.compliance.v1.ComplianceMaxDeliveryDistancePreferenceServiceApi
import instacart.fulfillment.public_apis.compliance.v1.ComplianceRoutePreferencesServiceApi
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceRequest
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceResponse
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceRoutePreferencesRequest
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceRoutePreferencesResponse
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceRequest
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceResponse
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceRoutePreferencesRequest
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceRoutePreferencesResponse
import instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.FirstPartyDeliveryDriverInfoServiceApi
import instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoRequest
import instacart.fulfillment.public_apis.delivery.first_party_delivery_driver_info.v1.GetFirstPartyDeliveryDriverInfoResponse
import instacart.fulfillment.public_apis.locations.v1.LocationsServiceApi
import instacart.fulfillment.public_apis.locations.v1.NeedsTrackingRequest
import instacart.fulfillment.public_apis.locations.v1.NeedsTrackingResponse
import instacart.fulfillment.public_apis.locations.v1.ReportLocationsRequest
import instacart.fulfillment.public_apis.locations.v1.ReportLocationsResponse
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentStatusRequest
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentStatusResponse
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsRequest
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsResponse
import instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsServiceApi
import instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusRequest
import instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusResponse
import instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultRequest
import instacart.fulfillment.public_apis.selfie_check.v1.ProcessSelfieCheckResultResponse
import instacart.fulfillment.public_apis.selfie_check.v1.SelfieCheckServiceApi
import java.time.Instant
import kotlin.reflect.KClass

object SupportHandlers : Area {
    override fun install(router: Router, state: State) {
        helpCenter(router, state)
        contactDispatch(router, state)
        chat(router, state)
        safety(router, state)
        training(router, state)
        background(router, state)
        compliance(router, state)
        selfieCheck(router, state)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Any?.map() = this as? MutableMap<String, Any?>

    private fun Any?.objects() = (this as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>()

    /**
     * The parts of a multipart body: text parts by name as their text, file parts as
     * {filename, content_type, size}.
     */
    fun Call.parts(): Map<String, Any?> {
        val type = header("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val (head, content) = part.removePrefix("\r\n").split("\r\n\r\n", limit = 2).let { it[0] to it.getOrElse(1) { "" }.removeSuffix("\r\n") }
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }.orEmpty()
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
            val file = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            name to if (file == null) String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            else mapOf("filename" to file, "content_type" to head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim(), "size" to content.length)
        }
    }

    /** Keeps what the app sent under [key] (with an id and the time), and gives it. */
    private fun State.keep(key: String, value: Map<String, Any?>): MutableMap<String, Any?> =
        (mapOf("id" to newId(), "received_at" to Instant.now().toString()) + value).toMutableMap().also { list(key) += it }

    private fun helpCenter(router: Router, state: State) {
        val help = state.obj("help_center")
        fun articles() = help["articles"].objects()
        router.get("/help_center/screen/{screen}") {
            data(help["screens"].map()?.get(param("screen")) ?: return@get Reply.notFound())
        }
        router.get("/help_center/category/{category}") {
            data(help["categories"].map()?.get(param("category")) ?: return@get Reply.notFound())
        }
        router.get("/help_center/article/{id}") {
            data(articles().firstOrNull { State.same(it["id"], param("id")) } ?: return@get Reply.notFound())
        }
        // A vote replaces the shopper's earlier one in the article's counts.
        router.patch("/help_center/article/{id}") {
            val article = articles().firstOrNull { State.same(it["id"], param("id")) } ?: return@patch Reply.notFound()
            val count = mapOf("up" to "up_votes", "down" to "down_votes")
            count[article["current_vote"]]?.let { article[it] = (article[it] as Number).toInt() - 1 }
            val vote = bodyJson()["vote"]?.toString() ?: "none"
            count[vote]?.let { article[it] = ((article[it] as? Number)?.toInt() ?: 0) + 1 }
            article["current_vote"] = vote
            data(article)
        }
        // The articles whose title, summary or body hold the query, a page of "per" at a time.
        router.get("/help_center/search") {
            val term = query["query"].orEmpty().lowercase()
            val hits = articles().filter { a -> listOf("title", "summary", "body").any { a[it]?.toString()?.lowercase()?.contains(term) == true } }
            val per = query["per"]?.toIntOrNull() ?: 10
            val page = query["page"]?.toIntOrNull() ?: 1
            data(mapOf(
                "total_pages" to (hits.size + per - 1) / per,
                "current_page" to page,
                "articles" to hits.drop((page - 1) * per).take(per).map { mapOf("id" to it["id"], "title" to it["title"], "summary" to it["summary"]) },
            ))
        }
    }

    /**
     * Whether the shopper may call dispatch ("first_party_delivery_driver_info": the Get answer's JSON
     * form by shopper id); a shopper the seed doesn't hold is not found.
     */
    private fun contactDispatch(router: Router, state: State) {
        rpcOrRefuse(router, FirstPartyDeliveryDriverInfoServiceApi::class, "GetFirstPartyDeliveryDriverInfo") { rq: GetFirstPartyDeliveryDriverInfoRequest ->
            val info = state.obj("first_party_delivery_driver_info")[rq.shopper_id.toString()] ?: throw Refusal(404, "not_found", null, "No dispatch for ${rq.shopper_id}")
            state.proto(info, GetFirstPartyDeliveryDriverInfoResponse::class.java)
        }
    }

    private fun chat(router: Router, state: State) {
        fun thread(type: String?, id: String?) = state.objects("chats").firstOrNull { it["topic_type"] == type && State.same(it["topic_id"], id) }
        router.get("/communications.json") { data(state.obj("communications")) }
        router.get("/chat_logs.json") {
            val thread = thread(query["topic_type"], query["topic_id"])
            data(mapOf("chat_logs" to thread?.get("chat_logs").objects(), "customer" to thread?.get("customer")))
        }
        // A sent message joins its topic's thread, from the shopper.
        router.post("/chat_messages.json") {
            val parts = parts()
            val thread = thread(parts["topic_type"]?.toString(), parts["topic_id"]?.toString()) ?: return@post Reply.notFound()
            val now = Instant.now().toString()
            val message = mutableMapOf<String, Any?>("id" to state.newId(), "content" to parts["body"], "from_current_shopper" to true,
                "timestamp" to now, "source" to "shopper", "image_url" to (parts["image"] as? Map<*, *>)?.let { "https://images.example/chat/${state.newId()}.jpg" })
            @Suppress("UNCHECKED_CAST") (thread.getOrPut("chat_logs") { mutableListOf<Any?>() } as MutableList<Any?>) += message
            data(mapOf("id" to message["id"], "topic_id" to thread["topic_id"], "created_at" to now, "body" to message["content"], "image_url" to message["image_url"]))
        }
        router.put("/messages/{id}.json") {
            val message = state.obj("communications")["inbox"].objects().firstOrNull { State.same(it["id"], param("id")) } ?: return@put Reply.notFound()
            message["unread"] = false
            Reply.empty(200)
        }
        router.get("/chat_templates") { data(state.obj("chat_templates")) }
        router.get("/chat_templates/for_topic") { data(state.obj("chat_templates")) }
        // The shopper's own greeting (for the locale, where one is named).
        router.post("/chat_templates") {
            val body = bodyJson()
            val templates = state.obj("chat_templates")
            val locale = body["locale"]?.toString()
            if (locale == null) templates["custom_greeting"] = body["custom_greeting"]
            else (templates.getOrPut("custom_greeting_localized") { mutableMapOf<String, Any?>() }.map())!![locale] = body["custom_greeting"]
            Reply.empty(200)
        }
        router.post("/bug_reports.json") {
            state.keep("bug_reports", parts())
            Reply.empty(201)
        }
    }

    /** An RPC whose handler may refuse with an error the app reads in full (code, title, message). */
    private fun <Rq : Message<*, *>, Rs : Message<*, *>> rpcOrRefuse(router: Router, service: KClass<out Service>, method: String, handler: Call.(Rq) -> Rs) {
        val wireRpc = service.java.methods.first { it.name == method }.getAnnotation(WireRpc::class.java)
        @Suppress("UNCHECKED_CAST") val requestAdapter = ProtoAdapter.get(wireRpc.requestAdapter) as ProtoAdapter<Rq>
        @Suppress("UNCHECKED_CAST") val responseAdapter = ProtoAdapter.get(wireRpc.responseAdapter) as ProtoAdapter<Rs>
        router.add("POST", wireRpc.path) {
            try {
                Reply(200, "application/protobuf", responseAdapter.encode(handler(requestAdapter.decode(body))))
            } catch (refusal: Refusal) {
                json(mapOf("code" to refusal.code, "meta" to mapOf("error" to mapOf("code" to refusal.code, "title" to refusal.title, "message" to refusal.message))), refusal.status)
            }
        }
    }

    private class Refusal(val status: Int, val code: String, val title: String?, message: String) : RuntimeException(message)

    private fun safety(router: Router, state: State) {
        // The shopper's incidents: an active one answers with its status; one that ended, or that
        // the seed doesn't hold, is not found (with the title the alert screen shows).
        fun incidents() = state.objects("safety_incidents")
        rpcOrRefuse(router, SafetyIncidentsServiceApi::class, "GetIncidentStatus") { rq: GetIncidentStatusRequest ->
            val incident = incidents().firstOrNull { it["incident_tracking_id"] == rq.incident_tracking_id && it["ended"] != true }
                ?: throw Refusal(404, "not_found", state.obj("safety_texts")["no_incident_title"]?.toString(), "No active incident ${rq.incident_tracking_id}")
            state.proto(incident["status"], GetIncidentStatusResponse::class.java)
        }
        rpcOrRefuse(router, SafetyIncidentsServiceApi::class, "GetIncidents") { _: GetIncidentsRequest ->
            state.proto(mapOf("incidents" to incidents().filter { it["ended"] != true }.map { it["summary"] },
                "next_poll_interval" to state.obj("safety_texts")["poll_interval_seconds"]), GetIncidentsResponse::class.java)
        }
        val emergency = state.obj("emergency_services")
        router.get("/emergency_services_contacts/content") { data(emergency["content"] ?: return@get Reply.notFound()) }
        router.get("/emergency_services_contacts/eula_acceptance_content") {
            data(emergency["eula"].map()?.get(query["vendor"]) ?: return@get Reply.notFound())
        }
        // A contact request is kept open until it is cancelled; the answer is the vendor's message for it.
        router.post("/emergency_services_contacts") {
            val open = state.keep("emergency_contacts", bodyJson() + mapOf("vendor" to query["vendor"], "status" to "requested"))
            data(emergency["requested"] ?: return@post Reply.notFound()).also { open["answer"] = emergency["requested"] }
        }
        router.post("/emergency_services_contacts/cancel") {
            val open = state.objects("emergency_contacts").lastOrNull { it["status"] == "requested" && it["vendor"] == query["vendor"] }
                ?: return@post backend.account.AccountHandlers.run { refused("There is no request to cancel", 422) }
            open["status"] = "cancelled"
            data(emergency["cancelled"] ?: return@post Reply.notFound())
        }
        router.get("/shopper_feedback/order_incidents/new") { data(state["order_incident_form"] ?: return@get Reply.notFound()) }
        router.post("/shopper_feedback/order_incidents") {
            val incident = bodyJson()
            val form = state.obj("order_incident_form")
            val orders = form["report_form"].map()?.get("order_delivery").map()?.get("options").objects()
            if (orders.none { State.same(it["order_delivery_id"], incident["order_delivery_id"]) }) {
                return@post backend.account.AccountHandlers.run { refused("Unknown order", 422) }
            }
            state.keep("order_incidents", incident)
            data(mapOf("message" to form["submitted_message"]))
        }
        router.get("/shopper_feedback/order_issues") { data(mapOf("order_issues" to state.list("order_issues"))) }
        // A dispute answers the issue's report: the issue keeps it and offers no report any more.
        router.post("/shopper_feedback/disputes") {
            val parts = parts()
            val issue = state.objects("order_issues").firstOrNull {
                State.same(it["order_delivery_id"], parts["order_delivery_id"]) && it["category_slug"] == parts["category_slug"] && it["report"] != null
            } ?: return@post Reply.notFound()
            val dispute = state.keep("disputes", parts)
            issue["report"] = null
            issue["dispute_id"] = dispute["id"]
            data(mapOf("message" to state.obj("order_issue_texts")["dispute_received"]))
        }
    }

    private fun training(router: Router, state: State) {
        val trainings = state.obj("trainings")
        router.get("/safety_trainings/status") { data(trainings["safety_status"] ?: return@get Reply.notFound()) }
        router.get("/compliance/status") { data(trainings["compliance_status"] ?: return@get Reply.notFound()) }
        router.get("/safety_trainings/consent") { data(trainings["consent"] ?: return@get Reply.notFound()) }
        router.post("/safety_trainings/consent") {
            state.keep("training_consents", query)
            trainings["consent_given"] = query["certify_submitted"] == "true"
            Reply.empty(200)
        }
        router.get("/food_safety/status") { data(trainings["checklists"].map()?.get("food_safety") ?: return@get Reply.notFound()) }
        router.get("/big_bulky_training/status") { data(trainings["checklists"].map()?.get("big_bulky") ?: return@get Reply.notFound()) }
        router.get("/alcohol_training") { data(trainings["checklists"].map()?.get("alcohol") ?: return@get Reply.notFound()) }
        router.get("/generic_compliance/checklist") { data(trainings["checklists"].map()?.get("compliance_flow") ?: return@get Reply.notFound()) }
        // The insulated bag's photos: the top view makes the evidence, the side view completes it.
        router.post("/food_safety/evidence") {
            val evidence = state.keep("evidence", parts())
            data(mapOf("id" to evidence["id"]))
        }
        router.patch("/food_safety/evidence/{id}") {
            val evidence = state.find("evidence", param("id")) ?: return@patch Reply.notFound()
            evidence["side_view"] = parts()
            data(mapOf("id" to evidence["id"]))
        }
        router.post("/shopper_image_uploads/upload") {
            state.keep("image_uploads", parts())
            Reply.empty(200)
        }
        router.post("/driver/quebec_compliance/confirm") {
            val confirmed = bodyJson()["confirmed"]
            state.obj("driver")["quebec_french_confirmed"] = confirmed
            state.keep("quebec_confirmations", mapOf("confirmed" to confirmed))
            Reply.empty(200)
        }
        val stipend = state.obj("vaccine_stipend")
        router.get("/vaccine_stipend/status") { data(stipend["status"] ?: return@get Reply.notFound()) }
        router.get("/vaccine_stipend/view_letter") { data(stipend["letter"] ?: return@get Reply.notFound()) }
        router.post("/vaccine_stipend/request_email") {
            state.keep("vaccine_letter_emails", mapOf("email" to state.obj("driver")["email"]))
            data(mapOf("message" to "The letter was sent to ${state.obj("driver")["email"]}"))
        }
        router.post("/vaccine_stipend/evidence/upload") {
            state.keep("vaccine_evidence", parts())
            Reply.empty(200)
        }
        // The submit takes the photos uploaded since the last submit; with none there is nothing to submit.
        router.post("/vaccine_stipend/evidence/submit") {
            val photos = state.objects("vaccine_evidence").filter { it["submitted"] != true }
            if (photos.isEmpty()) return@post backend.account.AccountHandlers.run { refused("No evidence was uploaded", 422) }
            photos.forEach { it["submitted"] = true }
            stipend["submitted_at"] = Instant.now().toString()
            Reply.empty(200)
        }
    }

    private fun background(router: Router, state: State) {
        val orientations = state.obj("orientations")
        router.get("/driver/completed_orientations.json") { data(orientations) }
        // Completed orientations join the shopper's list (a later completion of one replaces the earlier).
        router.post("/driver/update_orientations.json") {
            @Suppress("UNCHECKED_CAST") val done = orientations.getOrPut("orientations") { mutableListOf<Any?>() } as MutableList<Any?>
            bodyJson()["orientations"].objects().forEach { o ->
                done.removeAll { (it as? Map<*, *>)?.get("identifier") == o["identifier"] }
                done += o
            }
            Reply.empty(200)
        }
        // A call token for the shopper, in the JWT form the calling SDK reads.
        router.get("/partner_pick_voip_token") {
            val enc = java.util.Base64.getUrlEncoder().withoutPadding()
            fun part(s: String) = enc.encodeToString(s.toByteArray())
            val driver = state.obj("driver")
            val now = System.currentTimeMillis() / 1000
            // The token has the three base64url parts of a JWT, but its third part is only an
            // encoded text holding a fresh id, not the HMAC-SHA256 over the header and payload
            // that the "HS256" header names, so anything that checks the signature rejects it;
            // only the decoded header and payload (subject, iat and an exp one hour later, in Unix
            // seconds) are meaningful.
            data(mapOf("jwt" to "${part("""{"alg":"HS256","typ":"JWT","cty":"twilio-fpa;v=1"}""")}.${part("""{"sub":"driver-${State.text(driver["id"])}","iat":$now,"exp":${now + 3600}}""")}.${part("sig-${state.newId()}")}"))
        }
        router.patch("/pushes/{id}/read.json") {
            state.obj("pushes").getOrPut(param("id")) { mutableMapOf<String, Any?>() }.map()!!["read_at"] = bodyJson()["read_at"]
            Reply.empty(200)
        }
        router.patch("/pushes/{id}/open.json") {
            state.obj("pushes").getOrPut(param("id")) { mutableMapOf<String, Any?>() }.map()!!["opened_at"] = bodyJson()["opened_at"]
            Reply.empty(200)
        }
        router.post("/shopper_devices") {
            state.keep("shopper_devices", bodyJson().ifEmpty { form() })
            Reply.empty(201)
        }
        router.get("/batches/{id}/nudge/config") {
            data(state.obj("nudge_configs")[param("id")] ?: return@get Reply.notFound())
        }
        router.post("/order_deliveries/{id}/nudge/autocomplete") {
            state.keep("nudge_autocompletes", bodyJson() + ("order_delivery_id" to param("id")))
            Reply.empty(200)
        }
        // Whether the shopper's location is wanted ("location_tracking": the NeedsTracking answer's
        // JSON form); reported locations are kept, and each report is answered with the same configs.
        rpcOrRefuse(router, LocationsServiceApi::class, "NeedsTracking") { _: NeedsTrackingRequest ->
            state.proto(state.obj("location_tracking"), NeedsTrackingResponse::class.java)
        }
        rpcOrRefuse(router, LocationsServiceApi::class, "ReportLocations") { rq: ReportLocationsRequest ->
            rq.locations.forEach { state.list("reported_locations") += state.tree(it) }
            state.proto(state.obj("location_tracking"), ReportLocationsResponse::class.java)
        }
        router.post("/order_deliveries/{id}/identity_document_scans") {
            state.keep("identity_document_scans", bodyJson() + ("order_delivery_id" to param("id")))
            Reply.empty(201)
        }
    }

    /**
     * The shopper's route preferences ("compliance_route_preferences": the Get answer's JSON form);
     * an update sets each sent row's is_checked, and a row the shopper no longer has is refused.
     */
    private fun compliance(router: Router, state: State) {
        fun routes() = state.obj("compliance_route_preferences")
        rpcOrRefuse(router, ComplianceRoutePreferencesServiceApi::class, "GetComplianceRoutePreferences") { _: GetComplianceRoutePreferencesRequest ->
            state.proto(routes(), GetComplianceRoutePreferencesResponse::class.java)
        }
        rpcOrRefuse(router, ComplianceRoutePreferencesServiceApi::class, "UpdateComplianceRoutePreferences") { rq: UpdateComplianceRoutePreferencesRequest ->
            val rows = routes()["switcher_rows"].objects()
            val unknown = rq.switcher_rows.filter { sent -> rows.none { it["id"] == sent.id } }
            if (unknown.isNotEmpty()) throw Refusal(404, "not_found", null, "No route preference ${unknown.joinToString { it.id }}")
            rq.switcher_rows.forEach { sent -> rows.first { it["id"] == sent.id }["is_checked"] = sent.is_checked }
            UpdateComplianceRoutePreferencesResponse()
        }
        // The maximum delivery distance ("compliance_max_delivery_distance", the Get answer's JSON
        // form): an update sets the stepper's value and turns it on, or turns it off.
        fun distance() = state.obj("compliance_max_delivery_distance")
        rpcOrRefuse(router, ComplianceMaxDeliveryDistancePreferenceServiceApi::class, "GetComplianceMaxDeliveryDistancePreference") { _: GetComplianceMaxDeliveryDistancePreferenceRequest ->
            state.proto(distance(), GetComplianceMaxDeliveryDistancePreferenceResponse::class.java)
        }
        rpcOrRefuse(router, ComplianceMaxDeliveryDistancePreferenceServiceApi::class, "UpdateComplianceMaxDeliveryDistancePreference") { rq: UpdateComplianceMaxDeliveryDistancePreferenceRequest ->
            val stepper = distance()["stepper"].map() ?: throw Refusal(404, "not_found", null, "No maximum distance")
            stepper["is_on"] = rq.no_max_distance_set == null
            rq.max_distance_value?.let { value -> stepper["config"].map()?.set("initial_value", value) }
            UpdateComplianceMaxDeliveryDistancePreferenceResponse()
        }
    }

    /** The shopper's selfie check ("selfie_check": the GetCheckStatus answer's JSON form; empty when no check is due). */
    private fun selfieCheck(router: Router, state: State) {
        rpcOrRefuse(router, SelfieCheckServiceApi::class, "GetCheckStatus") { _: GetCheckStatusRequest ->
            state.proto(state.obj("selfie_check"), GetCheckStatusResponse::class.java)
        }
        // The vendor session's result for the check of that reference: the check goes on to processing.
        rpcOrRefuse(router, SelfieCheckServiceApi::class, "ProcessSelfieCheckResult") { rq: ProcessSelfieCheckResultRequest ->
            val check = state.obj("selfie_check")["check_details"].map()
                ?.takeIf { it["vendor_info"].map()?.get("reference_id") == rq.reference_id && rq.reference_id.isNotEmpty() }
                ?: throw Refusal(404, "not_found", null, "No selfie check ${rq.reference_id}")
            check["status"] = "PROCESSING"
            ProcessSelfieCheckResultResponse()
        }
    }
}
