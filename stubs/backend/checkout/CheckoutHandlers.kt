/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 4: bagging and staging,
 * checkout, receipts, payment cards, answered from the shared state. The area's batches and their
 * workflow machines are in the seed's shared "batches" and "machines" (a machine's id is its
 * batch's id, as the screens' workflow helper looks it up); a screen's state RPC answers with the
 * seed's "details" of the machine state that shows that screen. "checkout_order_items" holds the
 * orders' items (the REST form, each with its order_delivery_id).
 */
package backend.checkout

import backend.Area
import backend.Reply
import backend.Router
import backend.RpcFailure
import backend.State
import backend.data
import backend.json
import backend.workflow.WorkflowHandlers
import com.instacart.shopper.checkout_publix.scan_qr.QRCodeStatus
import com.instacart.shopper.checkout_publix.scan_qr.QRCodeStatusResponse
import com.squareup.wire.Message
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsRequest as ExtraItemsRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.GetScreenDetailsResponse as ExtraItemsDetails
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveResponse
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.SelfResolutionExtraItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.GetScreenDetailsRequest as ResultRequest
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.GetScreenDetailsResponse as ResultDetails
import instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.SelfResolutionResultScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.CheckoutInterventionsScreenServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutPaymentAttemptServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetCheckoutStatusRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetCheckoutStatusResponse
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptResponse
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsRequest as CheckoutRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse as CheckoutDetails
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetOutroScreenDetails
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonResponse
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.SurveyContext
import instacart.fulfillment.public_apis.order_reconciliation.v1.OrderReconciliationServiceApi
import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsRequest
import instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsResponse
import instacart.fulfillment.public_apis.payment_cards.v1.PaymentCardsServiceApi
import instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackRequest
import instacart.fulfillment.public_apis.order_reconciliation.v1.SubmitReconciliationShopperFeedbackResponse
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountEntryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.AddStagingLocationsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.GetScreenDetailsRequest as AddLocationsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.GetScreenDetailsResponse as AddLocationsDetails
import instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsRequest as StageOverviewRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.GetScreenDetailsResponse as StageOverviewDetails
import instacart.fulfillment.public_apis.omega.screens.bag_staging.stage_order_packages_overview_screen_details.v1.StageOrderPackagesScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountRequest
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountResponse
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.BaggingInstructionsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsRequest as BagAmountRequest
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsResponse as BagAmountDetails
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsRequest as BaggingRequest
import instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.GetScreenDetailsResponse as BaggingDetails
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsRequest as InterventionsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.PrepareBagsOverviewScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.GetScreenDetailsRequest as PrepareOverviewRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.GetScreenDetailsResponse as PrepareOverviewDetails
import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.OrganizeItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsRequest as OrganizeRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsResponse as OrganizeDetails
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.CountItemsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.GetScreenDetailsRequest as CountRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.GetScreenDetailsResponse as CountDetails
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.UpdatePackagingCountResponse
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.AssignLabelsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsRequest as AssignLabelsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.GetScreenDetailsResponse as AssignLabelsDetails
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsResponse
import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.PrintLabelsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsRequest as PrintLabelsRequest
import instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsResponse as PrintLabelsDetails
import instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.BypassEligibilityCheckScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutServiceApi
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryRequest
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryResponse
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsRequest
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsResponse
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffProgressionEnabledRequest
import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffProgressionEnabledResponse
import instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsRequest as EligibilityRequest
import instacart.fulfillment.public_apis.omega.screens.bypass_eligibility_check.v1.GetScreenDetailsResponse as EligibilityDetails
import instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetScreenDetailsResponse as InterventionsDetails
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsRequest as ReceiptCheckRequest
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse as ReceiptCheckDetails
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.PosReceipt
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.ReceiptCheckScreenDetailsServiceApi

object CheckoutHandlers : Area {
    override fun install(router: Router, state: State) {
        router.get("/batches/{id}.json") { state.find("batches", param("id"))?.let { data(it) } ?: Reply.notFound() }
        // the order items of a batch's orders, in the REST form
        router.get("/shopper_order_items.json") {
            val ids = deliveries(state.find("batches", query["batch_id"])).map { it["id"] }
            data(state.objects("checkout_order_items").filter { item -> ids.any { State.same(it, item["order_delivery_id"]) } })
        }

        router.rpc(BaggingInstructionsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: BaggingRequest ->
            details(state, "bagging_instructions", rq.batch_id, BaggingDetails::class.java)
        }
        router.rpc(BagAmountEntryScreenDetailsServiceApi::class, "GetScreenDetails") { rq: BagAmountRequest ->
            details(state, "bag_amount_entry", rq.batch_id, BagAmountDetails::class.java)
        }
        // each order keeps the number of bags it was packed in
        router.rpc(BagAmountEntryScreenDetailsServiceApi::class, "UpdateBagAmount") { rq: UpdateBagAmountRequest ->
            rq.delivery_bag_amounts.forEach { amount ->
                val delivery = delivery(state, amount.order_delivery_id) ?: throw RpcFailure(404, "not_found", "no order ${amount.order_delivery_id}")
                delivery["num_of_bags"] = amount.bag_count
            }
            UpdateBagAmountResponse()
        }

        // checkout at the register: the batch's checkout details; each order's checkout process and
        // tracking cards from them; the payment attempt the card network reported for the order
        router.rpc(CheckoutScreenDetailsServiceApi::class, "GetScreenDetails") { rq: CheckoutRequest ->
            details(state, "checkout", rq.batch_id, CheckoutDetails::class.java)
        }
        router.rpc(CheckoutScreenDetailsServiceApi::class, "GetCheckoutStatus") { rq: GetCheckoutStatusRequest ->
            val order = details(state, "checkout", rq.batch_id, CheckoutDetails::class.java).checkout_order_deliveries
                .firstOrNull { it.order_delivery_id == rq.order_delivery_id } ?: throw RpcFailure(404, "not_found", "no order ${rq.order_delivery_id}")
            GetCheckoutStatusResponse(checkout_process = order.checkout_process, checkout_tracking_cards = order.checkout_tracking_cards)
        }
        router.rpc(CheckoutPaymentAttemptServiceApi::class, "GetPaymentAttempt") { rq: GetPaymentAttemptRequest ->
            state.proto(state.find("checkout_payment_attempts", rq.order_delivery_id, "order_delivery_id") ?: mapOf("order_delivery_id" to rq.order_delivery_id), GetPaymentAttemptResponse::class.java)
        }
        // the shopper starts checking out one of several orders
        router.post("/order_deliveries/{id}/order_delivery_checkouts.json") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            delivery["checkout_started_at"] = java.time.Instant.now().toString()
            Reply.empty(204)
        }

        // bypass checkout: the eligibility screen's details; each order's checkout process as the store's system reports it
        router.rpc(BypassEligibilityCheckScreenDetailsServiceApi::class, "GetScreenDetails") { rq: EligibilityRequest ->
            details(state, "bypass_eligibility_check", rq.batch_id, EligibilityDetails::class.java)
        }
        router.rpc(BypassCheckoutServiceApi::class, "GetBypassCheckoutBatchCompletionSummary") { rq: GetBypassCheckoutBatchCompletionSummaryRequest ->
            details(state, "bypass_checkout_start_batch_completion", rq.batch_id, GetBypassCheckoutBatchCompletionSummaryResponse::class.java)
        }
        router.rpc(BypassCheckoutServiceApi::class, "GetBypassCheckoutHandoffInstructions") { rq: GetBypassCheckoutHandoffInstructionsRequest ->
            details(state, "bypass_checkout_handoff_instructions", rq.batch_id, GetBypassCheckoutHandoffInstructionsResponse::class.java)
        }
        // the handoff may go on once the order's checkout process is finalized
        router.rpc(BypassCheckoutServiceApi::class, "GetBypassCheckoutHandoffProgressionEnabled") { rq: GetBypassCheckoutHandoffProgressionEnabledRequest ->
            GetBypassCheckoutHandoffProgressionEnabledResponse(is_enabled = state.find("checkout_processes", rq.order_delivery_id, "order_delivery_id")?.get("finalized_at") != null)
        }
        router.get("/order_deliveries/{id}/checkout_process.json") {
            state.find("checkout_processes", param("id"), "order_delivery_id")?.let { data(it - "order_delivery_id") } ?: Reply.notFound()
        }

        // receipt check: the batch's receipt_sanity_check details, each order with the receipt
        // photos it was sent; a posted photo (multipart "image" + "classifier_output") is kept with its order
        router.rpc(ReceiptCheckScreenDetailsServiceApi::class, "GetScreenDetails") { rq: ReceiptCheckRequest ->
            val details = details(state, "receipt_sanity_check", rq.batch_id, ReceiptCheckDetails::class.java)
            details.copy(order_deliveries = details.order_deliveries.map { order ->
                order.copy(pos_receipts = (delivery(state, order.order_delivery_id)?.get("pos_receipts") as? List<*>).orEmpty()
                    .map { PosReceipt(id = (it as Map<*, *>)["id"].toString().toLong(), image_url = it["image_url"] as String) })
            })
        }
        router.post("/order_deliveries/{id}/pos_receipts") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            val parts = with(backend.support.SupportHandlers) { parts() }
            val image = parts["image"] as? Map<*, *> ?: return@post json(mapOf("meta" to mapOf("code" to 422, "error_message" to "No receipt image")), 422)
            val id = state.newId()
            val receipt = mutableMapOf<String, Any?>("id" to id, "image_url" to "https://receipts.example/$id.jpg", "file" to image["filename"], "classifier_output" to parts["classifier_output"])
            @Suppress("UNCHECKED_CAST")
            (delivery.getOrPut("pos_receipts") { mutableListOf<Any?>() } as MutableList<Any?>) += receipt
            data(mapOf("id" to id, "image_url" to receipt["image_url"]))
        }

        // the register's QR code: a posted code is valid when it is the one the order's register
        // showed ("register_qr_code"); its status is kept in the order's retailer modifications
        router.post("/order_deliveries/{id}/checkout_pos_qr_code") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            val code = bodyJson()["qr_code"]
            delivery["checkout_pos_qr_code"] = code
            qrStatus(delivery, if (code != null && code == delivery["register_qr_code"]) "valid" else "invalid")
            data(null)
        }
        router.get("/order_deliveries/{id}/checkout_pos_qr_code") {
            val delivery = delivery(state, param("id")) ?: return@get Reply.notFound()
            val status = (delivery["retailer_modifications"] as? Map<*, *>)?.get(QR_STATUS)
            data(state.treeOf(QRCodeStatusResponse(status?.let { state.read(it, QRCodeStatus::class.java) } ?: QRCodeStatus.UNVERIFIED)))
        }
        router.post("/order_deliveries/{id}/suppress_checkout_pos_qr_code_scan") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            qrStatus(delivery, "suppressed")
            data(null)
        }

        // self-resolution of a declined card: the order's entry in "self_resolutions" holds its
        // extra-items and result screens and the link each choice leads to; Resolve keeps the
        // choice and clears the order's payment failure, so the card can be tried again
        router.rpc(SelfResolutionExtraItemsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: ExtraItemsRequest ->
            state.proto(resolution(state, rq.order_delivery_id)["extra_items"], ExtraItemsDetails::class.java)
        }
        router.rpc(SelfResolutionExtraItemsScreenDetailsServiceApi::class, "Resolve") { rq: ResolveRequest ->
            val entry = resolution(state, rq.order_delivery_id)
            entry["resolved_with"] = rq.resolve_type.name
            state.find("checkout_payment_attempts", rq.order_delivery_id, "order_delivery_id")?.let {
                it["payment_attempt_result"] = "PAYMENT_ATTEMPT_RESULT_UNKNOWN"
                it.remove("payment_failure_resolution_url")
                it.remove("failure_details")
            }
            ResolveResponse(batch_id = rq.batch_id, order_delivery_id = rq.order_delivery_id, deep_link_to_navigate = (entry["links"] as? Map<*, *>)?.get(rq.resolve_type.name) as? String)
        }
        router.rpc(SelfResolutionResultScreenDetailsServiceApi::class, "GetScreenDetails") { rq: ResultRequest ->
            state.proto(resolution(state, rq.order_delivery_ids)["result"], ResultDetails::class.java)
        }

        // the order's staged bags, each with its location (the batch id, sent on the first staging, is not kept)
        router.put("/order_deliveries/{id}/bags.json") {
            val delivery = delivery(state, param("id")) ?: return@put Reply.notFound()
            delivery["bags"] = (bodyJson()["bags"] as? List<*>).orEmpty().map { (it as Map<*, *>) - "batch_id" + ("order_delivery_id" to delivery["id"]) }
            delivery["staged"] = true
            data(mapOf("order_delivery_id" to delivery["id"], "bags" to delivery["bags"]))
        }

        // picking staged bags up: the order's bags as kept; a scanned bag is marked found (the app's queued PATCH of the bag's index), missing bags are reported with the found count
        router.get("/order_deliveries/{id}/bags.json") {
            data((delivery(state, param("id")) ?: return@get Reply.notFound())["bags"] ?: emptyList<Any>())
        }
        router.patch("/order_deliveries/{id}/bags/{index}.json") {
            val delivery = delivery(state, param("id")) ?: return@patch Reply.notFound()
            delivery["bags"] = (delivery["bags"] as? List<*>).orEmpty().map { (it as Map<*, *>).let { bag -> if (State.same(bag["index"], param("index"))) bag + bodyJson() else bag } }
            Reply.empty()
        }
        router.post("/order_deliveries/{id}/missing_bags") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            delivery["missing_bags"] = bodyJson()
            data(null)
        }

        // staged bags overview: each order card of the state's details is pending until its order's bags are staged (PUT bags.json), then completed
        router.rpc(StageOrderPackagesScreenDetailsServiceApi::class, "GetScreenDetails") { rq: StageOverviewRequest ->
            val details = stageBags(state, rq.batch_id)
            val content = (details["details"] as Map<*, *>)["content"] as Map<*, *>
            val orders = (content["orders"] as List<*>).map { card ->
                val ids = (((((card as Map<*, *>)["pending_state"] as Map<*, *>)["action_button"] as Map<*, *>)["navigation"] as Map<*, *>)["params"] as Map<*, *>)["order_delivery_ids"] as List<*>
                card - if (ids.all { delivery(state, it)?.get("staged") == true }) "pending_state" else "completion_state"
            }
            state.proto(mapOf("content" to content + ("orders" to orders)), StageOverviewDetails::class.java)
        }
        router.rpc(AddStagingLocationsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: AddLocationsRequest ->
            state.proto(stageBags(state, rq.batch_id)["add_staging_locations"], AddLocationsDetails::class.java)
        }

        // preparing bags (the staging flow's phase B): the machine's prepare_bags state holds the overview
        // and each order's screens; an order's counts and assigned labels are kept with the order, and
        // its overview card is pending until its labels are assigned, then completed
        router.rpc(PrepareBagsOverviewScreenDetailsServiceApi::class, "GetScreenDetails") { rq: PrepareOverviewRequest ->
            val details = prepareBags(state, rq.batch_id)["details"] as Map<*, *>
            val orders = (details["orders"] as List<*>).map { card ->
                val ids = (((((card as Map<*, *>)["pending_state"] as Map<*, *>)["action_button"] as Map<*, *>)["navigation"] as Map<*, *>)["params"] as Map<*, *>)["order_delivery_ids"] as List<*>
                card - if (ids.all { delivery(state, it)?.get("assigned_labels") != null }) "pending_state" else "completion_state"
            }
            state.proto(details + ("orders" to orders), PrepareOverviewDetails::class.java)
        }
        router.rpc(OrganizeItemsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: OrganizeRequest ->
            state.proto(orderScreen(state, "organize_items", rq.batch_id, rq.order_delivery_id), OrganizeDetails::class.java)
        }
        router.rpc(CountItemsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: CountRequest ->
            val screen = orderScreen(state, "count_items", rq.batch_id, rq.order_delivery_id)
            val kept = (delivery(state, rq.order_delivery_id)?.get("packaging_counts") as? List<*>).orEmpty().map { it as Map<*, *> }
            val categories = (screen["packaging_categories"] as List<*>).map { c ->
                (c as Map<*, *>) + kept.filter { it["type"] == c["type"] }.map { "count" to it["count"] }
            }
            state.proto(screen + ("packaging_categories" to categories), CountDetails::class.java)
        }
        router.rpc(CountItemsScreenDetailsServiceApi::class, "UpdatePackagingCount") { rq: UpdatePackagingCountRequest ->
            val delivery = delivery(state, rq.order_delivery_id) ?: throw RpcFailure(404, "not_found", "no order ${rq.order_delivery_id}")
            delivery["packaging_counts"] = rq.packaging_type_counts.map { state.tree(it) }
            UpdatePackagingCountResponse()
        }
        router.rpc(AssignLabelsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: AssignLabelsRequest ->
            val screen = orderScreen(state, "assign_labels", rq.batch_id, rq.order_delivery_id)
            val kept = (delivery(state, rq.order_delivery_id)?.get("assigned_labels") as? List<*>).orEmpty().map { it as Map<*, *> }
            val rows = (screen["location_rows"] as List<*>).map { r ->
                (r as Map<*, *>) + kept.filter { it["location_type"] == r["location_type"] }.map { "assigned_label_count" to it["assigned_label_count"] }
            }
            state.proto(screen + ("location_rows" to rows), AssignLabelsDetails::class.java)
        }
        router.rpc(AssignLabelsScreenDetailsServiceApi::class, "UpdateAssignedLabels") { rq: UpdateAssignedLabelsRequest ->
            val delivery = delivery(state, rq.order_delivery_id) ?: throw RpcFailure(404, "not_found", "no order ${rq.order_delivery_id}")
            delivery["assigned_labels"] = rq.updates.map { state.tree(it) }
            UpdateAssignedLabelsResponse()
        }
        router.rpc(PrintLabelsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: PrintLabelsRequest ->
            state.proto(orderScreen(state, "print_labels", rq.batch_id, rq.order_delivery_id), PrintLabelsDetails::class.java)
        }

        // checkout interventions: the item issues of the batch's state (before or after delivery);
        // each posted reason is kept with the batch, and the answer is the state's "outro"
        router.rpc(CheckoutInterventionsScreenServiceApi::class, "GetScreenDetails") { rq: InterventionsRequest ->
            val screen = if (rq.survey_context == SurveyContext.SURVEY_CONTEXT_POST_DELIVERY) "post_delivery_intervention" else "checkout_intervention"
            details(state, screen, rq.batch_id, InterventionsDetails::class.java)
        }
        router.rpc(CheckoutInterventionsScreenServiceApi::class, "PostItemIssueReason") { rq: PostItemIssueReasonRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            @Suppress("UNCHECKED_CAST")
            val kept = batch.getOrPut("item_issue_reasons") { mutableListOf<Any?>() } as MutableList<Any?>
            rq.reasons.forEach { kept += state.tree(it) }
            val outro = WorkflowHandlers.currentState(state, rq.batch_id)?.get("outro")
            PostItemIssueReasonResponse(outro_screen_details = outro?.let { state.proto(it, GetOutroScreenDetails::class.java) })
        }

        // payment cards: the page lists the seed's cards; a reported card is deactivated; the
        // physical card is activated with the number and security code printed on it
        router.rpc(PaymentCardsServiceApi::class, "GetPaymentCards") { rq: GetPaymentCardsRequest ->
            state.proto(state.obj("payment_cards") + ("cards" to cards(state, rq.card_type)), GetPaymentCardsResponse::class.java)
        }
        router.post("/marqeta_cards/report") {
            val card = cards(state, CardType.CARD_TYPE_PHYSICAL_MARQETA).firstOrNull { (it["status"] as? Map<*, *>)?.get("active") == true }
                ?: return@post json(mapOf("meta" to mapOf("code" to 404, "error_message" to "No active card to report")), 404)
            card["status"] = mutableMapOf("active" to false, "text" to "Reported lost")
            data(null)
        }
        router.post("/marqeta_cards") {
            val printed = state.obj("marqeta_card")
            val form = form()
            if (header("driver_id") != State.text(state.obj("driver")["id"]) || form["card_number"] != printed["card_number"] || form["security_code"] != printed["security_code"]) {
                return@post json(mapOf("meta" to mapOf("code" to 422, "error_type" to "Card not recognized", "error_message" to "Check the card number and security code")), 422)
            }
            cards(state, CardType.CARD_TYPE_PHYSICAL_MARQETA).forEach { it["status"] = mutableMapOf("active" to true, "text" to "Active") }
            printed["activated"] = true
            data(emptyMap<String, Any?>())
        }

        // the shopper's explanations of an order's discrepancies are kept with the order
        router.rpc(OrderReconciliationServiceApi::class, "SubmitReconciliationShopperFeedback") { rq: SubmitReconciliationShopperFeedbackRequest ->
            val delivery = delivery(state, rq.order_delivery_id) ?: throw RpcFailure(404, "not_found", "no order ${rq.order_delivery_id}")
            delivery["reconciliation_feedback"] = rq.shopper_feedback.map { state.tree(it) }
            SubmitReconciliationShopperFeedbackResponse(title = "Thanks", content = "${rq.shopper_feedback.size} answers saved")
        }
    }

    private const val QR_STATUS = "checkout_pos_qr_code_status"

    @Suppress("UNCHECKED_CAST")
    private fun qrStatus(delivery: MutableMap<String, Any?>, status: String) {
        (delivery.getOrPut("retailer_modifications") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>)[QR_STATUS] = status
    }

    private fun resolution(state: State, orderDeliveryId: Long): MutableMap<String, Any?> =
        state.find("self_resolutions", orderDeliveryId, "order_delivery_id") ?: throw RpcFailure(404, "not_found", "no self-resolution for order $orderDeliveryId")

    /** The seed's cards of the kind asked for ("payment_cards", the GetPaymentCards answer's JSON form). */
    @Suppress("UNCHECKED_CAST")
    fun cards(state: State, type: CardType): List<MutableMap<String, Any?>> =
        (state.obj("payment_cards")["cards"] as? List<MutableMap<String, Any?>>).orEmpty()
            .filter { type == CardType.CARD_TYPE_UNKNOWN || it["card_type"] == type.name }

    fun deliveries(batch: Map<String, Any?>?): List<MutableMap<String, Any?>> =
        (batch?.get("order_deliveries") as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>()

    /** The batch's machine state that shows the prepare bags overview. */
    private fun prepareBags(state: State, batchId: Long): Map<*, *> =
        state.find("machines", batchId)?.let { m -> WorkflowHandlers.states(m).firstOrNull { it["screen"] == "prepare_bags" } }
            ?: throw RpcFailure(404, "not_found", "no prepare_bags details for batch $batchId")

    /** The prepare bags state's [screen] details of one order (without the order's id). */
    private fun orderScreen(state: State, screen: String, batchId: Long, orderDeliveryId: Long): Map<*, *> =
        ((prepareBags(state, batchId)[screen] as? List<*>).orEmpty().firstOrNull { State.same((it as Map<*, *>)["order_delivery_id"], orderDeliveryId) } as? Map<*, *>)
            ?.let { it - "order_delivery_id" } ?: throw RpcFailure(404, "not_found", "no $screen details for order $orderDeliveryId")

    /** The batch's machine state that shows the staged bags overview. */
    private fun stageBags(state: State, batchId: Long): Map<*, *> =
        state.find("machines", batchId)?.let { m -> WorkflowHandlers.states(m).firstOrNull { it["screen"] == "stage_bags" } }
            ?: throw RpcFailure(404, "not_found", "no stage_bags details for batch $batchId")

    /** The order (delivery) of any batch with this id. */
    fun delivery(state: State, id: Any?): MutableMap<String, Any?>? =
        state.objects("batches").flatMap { deliveries(it) }.firstOrNull { State.same(it["id"], id) }

    /**
     * The seed's details of the batch's machine state that shows [screen]: the current state where
     * it is that screen, else the first such state; a not-found RPC error where none has details.
     */
    fun <T : Message<*, *>> details(state: State, screen: String, batchId: Long, type: Class<T>): T {
        val machine = state.find("machines", batchId) ?: throw RpcFailure(404, "not_found", "no machine for batch $batchId")
        val screens = WorkflowHandlers.states(machine).filter { it["screen"] == screen && it["details"] != null }
        val chosen = screens.firstOrNull { State.same(it["id"], machine["current_state_id"]) } ?: screens.firstOrNull()
            ?: throw RpcFailure(404, "not_found", "no $screen details for batch $batchId")
        return state.proto(chosen["details"], type)
    }
}
