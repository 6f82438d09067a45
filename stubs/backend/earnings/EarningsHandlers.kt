/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 6: earnings, cashout,
 * payment methods, reimbursements, referrals, promotions, achievements, metrics, answered from the
 * shared state. The seed's "earnings_balance" is the balance (ISEarningsBalance), "earnings_weeks"
 * the pay weeks (ISWeeklyEarningsInfo, latest first is the current one), "earnings_days" and
 * "earnings_batches" a day's and a batch's pay, "payment_transactions" the payouts, "debit_cards"
 * the cards a cashout can go to (with their fee in cents), "card_network" the card numbers the payment SDK's token
 * service knows (brand, funding), "bank_network" the routing numbers it knows, "card_tokens" the tokens it made (cards and bank accounts). A cashout lowers the balance and adds a
 * payout; amounts are kept as the app shows them ("$12.34").
 */
package backend.earnings

import backend.Area
import backend.Call
import backend.Reply
import backend.Router
import backend.RpcFailure
import backend.State
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.PaymentMethodsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemovePaymentMethodRequest
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemovePaymentMethodResponse
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleRequest
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleResponse
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewRequest
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesRequest
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesResponse
import instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesServiceApi
import backend.json
import instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.CustomerFeedbackStatsServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsRequest
import instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsResponse
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsRequest
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsResponse
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.LessonsServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsRequest
import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsResponse
import instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.RemovedRatingsServiceApi
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyRequest
import instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyResponse
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayRequest
import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse
import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi
import instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsRequest
import instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsResponse
import instacart.fulfillment.public_apis.incentives.v1.GetIncentivesRequest
import instacart.fulfillment.public_apis.incentives.v1.GetIncentivesResponse
import instacart.fulfillment.public_apis.incentives.v1.IncentivesServiceApi
import instacart.fulfillment.public_apis.achievement_program.v1.AchievementProgramServiceApi
import instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenRequest
import instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse
import instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenRequest
import instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse
import instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenRequest
import instacart.fulfillment.public_apis.achievement_program.v1.GetRewardsDetailScreenResponse
import instacart.fulfillment.public_apis.achievement_program.v1.RecordCelebrationShownRequest
import instacart.fulfillment.public_apis.achievement_program.v1.RecordCelebrationShownResponse
import instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.GetYourStatsRequest
import instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.GetYourStatsResponse
import instacart.fulfillment.public_apis.shopper_metrics.your_stats.v2.YourStatsServiceApi
import instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesRequest
import instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.GetOrderIssuesResponse
import instacart.fulfillment.public_apis.shopper_metrics.order_issues.v1.OrderIssuesServiceApi
import instacart.fulfillment.public_apis.event_info.v1.EventInfoServiceApi
import instacart.fulfillment.public_apis.event_info.v1.GetEventInfoByIdRequest
import instacart.fulfillment.public_apis.event_info.v1.GetEventInfoByIdResponse
import instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoRequest
import instacart.fulfillment.public_apis.event_info.v1.GetUnseenEventInfoResponse
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.EmptyStateRecommendationsServiceApi
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsRequest
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.GetEmptyStateRecommendationsResponse
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferRequest
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferResponse
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferServiceApi
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferRequest
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferResponse
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormRequest
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormResponse
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingRequest
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingResponse
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementOrderListRequest
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementOrderListResponse
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.ReimbursementsServiceApi
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.SubmitReimbursementRequest
import instacart.fulfillment.public_apis.earnings.reimbursements.v1.SubmitReimbursementResponse

@Suppress("UNCHECKED_CAST")
object EarningsHandlers : Area {
    override fun install(router: Router, state: State) {
        // Earnings landing: the balance with the current week (the latest of the weeks), and the weeks before a date.
        router.get("/earnings/balances") {
            val weeks = weeks(state)
            val balance = state.obj("earnings_balance")
            // Cashout is open while the shopper may cash out and the cashout balance holds money; else the server says why.
            val cashout = balance["cashout_enabled"] == true && cents(balance["cashout_balance"]) > 0
            ok(balance + mapOf(
                "cashout_enabled" to cashout,
                "error" to if (cashout) null else mapOf("message" to (balance["cashout_disabled_message"] ?: "There is no balance to cash out yet")),
                "current_week_earning" to weeks.firstOrNull()?.let(::weekRow),
                "recent_transactions" to state.objects("payment_transactions").take(3).map { it + ("id" to State.text(it["id"])) },
            ))
        }
        router.get("/earnings/previous/{date}") {
            val per = query["per"]?.toIntOrNull() ?: 10
            val before = weeks(state).filter { day(it["start_date"]) < param("date") }
            ok(mapOf("previous_weekly_earnings" to before.take(per).map(::weekRow), "has_more" to (before.size > per)))
        }
        router.get("/earnings/week/{range}.json") {
            val start = param("range").substringBefore("...")
            val week = weeks(state).firstOrNull { day(it["start_date"]) == start } ?: return@get Reply.notFound()
            ok(week)
        }
        router.get("/earnings/day_batch/{date}.json") {
            state.find("earnings_days", param("date"), "date")?.let { ok(it) } ?: Reply.notFound()
        }
        router.get("/earnings/batch/{id}.json") {
            state.find("earnings_batches", param("id"))?.let { ok(it) } ?: Reply.notFound()
        }
        // The route a past batch drove, drawn on its pay summary's map.
        router.get("/batches/{id}/driving_route.json") {
            state.find("earnings_batches", param("id"))?.get("driving_route")?.let { ok(it) } ?: Reply.notFound()
        }
        router.post("/earnings/batch/{id}/tip_thanks") {
            val batch = state.find("earnings_batches", param("id")) ?: return@post Reply.notFound()
            val card = batch["tip_card"] as? MutableMap<String, Any?> ?: return@post Reply.notFound()
            val thanked = (bodyJson()["delivery_ids"] as? List<*>).orEmpty().map { State.text(it) }
            if (thanked.isEmpty() || !(card["delivery_ids"] as List<*>).containsAll(thanked)) return@post json(error("No such deliveries"), 422)
            card["disable_thanks"] = true
            Reply.empty(200)
        }

        // Payouts: the transaction history and its details.
        router.get("/payment_transactions") {
            val per = query["per"]?.toIntOrNull() ?: 50
            val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val rows = state.objects("payment_transactions").filter { query["status"] == null || it["status"] == query["status"] }
            ok(rows.drop((page - 1) * per).take(per))
        }
        router.get("/payment_transactions/{id}") {
            val tx = state.find("payment_transactions", param("id")) ?: return@get Reply.notFound()
            ok(tx.filterKeys { it in setOf("error_message", "message", "items", "transaction_summary_receipt_line_items") })
        }

        // Instant cashout: the payout that the cashout balance makes to the chosen card, and the cashout itself.
        router.get("/payouts/new") {
            val balance = cents(state.obj("earnings_balance")["cashout_balance"])
            val cards = state.objects("debit_cards")
            val selected = cards.firstOrNull { State.same(it["id"], query["selected_card_id"]) } ?: cards.firstOrNull { it["valid"] == true }
            val fee = if (balance > 0) (selected?.get("fee_cents") as? Number)?.toLong() ?: 0 else 0
            ok(mapOf(
                "balance" to money(balance),
                "transfer_amount" to money(balance - fee),
                "cards" to cards.map { it - "fee_cents" + ("selected" to (it === selected)) },
                "add_debit_card_banner" to state["add_debit_card_banner"],
                "payout_summary_receipt_line_items" to mapOf("receipt_line_items" to
                    if (balance <= 0) emptyList() else listOf(listOf(
                        lineItem("Available balance", balance), lineItem("Instant cashout fee", -fee), lineItem("Transfer amount", balance - fee, "total"),
                    ))),
            ))
        }
        router.post("/payouts") {
            val card = state.find("debit_cards", bodyJson()["selected_card_id"])
            val balanceRow = state.obj("earnings_balance")
            val balance = cents(balanceRow["cashout_balance"])
            if (card == null || card["valid"] != true) return@post ok(error("Choose a valid debit card"), 422)
            if (balance <= 0 || balanceRow["cashout_enabled"] != true) return@post ok(error("Nothing to cash out"), 422)
            val fee = (card["fee_cents"] as? Number)?.toLong() ?: 0
            balanceRow["cashout_balance"] = money(0)
            balanceRow["current_balance"] = money(cents(balanceRow["current_balance"]) - balance)
            state.list("payment_transactions").add(0, mutableMapOf(
                "id" to state.newId(), "date" to "Today", "amount" to money(balance - fee), "is_instant_payout" to true,
                "destination" to card["name"], "status" to "processing",
                "transaction_summary_receipt_line_items" to mapOf("receipt_line_items" to listOf(listOf(lineItem("Cashout", balance), lineItem("Fee", -fee)))),
            ))
            ok(emptyMap<String, Any?>())
        }

        // Adding a payment method: the 2FA check before the form (a request without a verified request id is refused where the
        // settings ask for it), and the form's header. The card token comes from the payment SDK's own server (below).
        router.post("/payment_methods/pre_verify") {
            val settings = state.obj("payment_settings")
            val unverified = settings["two_factor_required"] == true && bodyJson()["request_id"]?.toString().isNullOrBlank()
            ok(if (unverified) mapOf("error_code" to "invalid_token", "error_message" to "Verify your phone number to add a payment method") else emptyMap())
        }
        router.get("/payment_methods/debit_card_form") { ok(mapOf("header" to state.obj("payment_settings")["debit_card_form_header"])) }

        // The payment SDK's token service (the SDK's own server; a run points the SDK's connections here): a card number that the
        // seed's card network issued gets a token with its brand and funding, kept for the save below; another is declined.
        router.post("/v1/tokens") {
            val card = form()
            if (card.containsKey("bank_account[routing_number]")) return@post bankToken(state, card)
            val number = card["card[number]"].orEmpty().filter { it.isDigit() }
            val issued = state.find("card_network", number, "number")
                ?: return@post json(mapOf("error" to mapOf("type" to "card_error", "code" to "incorrect_number", "message" to "Your card number is incorrect.")), 402)
            val id = state.newId()
            val token = mapOf("object" to "token", "id" to "tok_$id", "type" to "card", "created" to System.currentTimeMillis() / 1000,
                "livemode" to false, "used" to false, "card" to mapOf("object" to "card", "id" to "card_$id", "brand" to issued["brand"],
                    "funding" to issued["funding"], "country" to issued["country"], "last4" to number.takeLast(4),
                    "exp_month" to card["card[exp_month]"]?.toIntOrNull(), "exp_year" to card["card[exp_year]"]?.toIntOrNull(), "currency" to card["card[currency]"]))
            state.list("card_tokens").add(State.mutable(token))
            json(token)
        }
        // A payment method from a token: a debit card's token (used once) adds the card a cashout can go to, with the settings' fee.
        router.post("/payment_methods") {
            val token = state.find("card_tokens", bodyJson()["stripe_token_id"])
            val bank = token?.get("bank_account") as? Map<*, *>
            if (bank != null && token["used"] != true && bodyJson()["stripe_token_type"] == "bank_account") {
                token["used"] = true
                state.list("bank_accounts").add(mutableMapOf("id" to bank["id"], "name" to "${bank["name"]} ••${bank["last4"]}"))
                return@post ok(emptyMap<String, Any?>())
            }
            val card = token?.get("card") as? Map<*, *>
            if (token == null || card == null || token["used"] == true || bodyJson()["stripe_token_type"] != "card") return@post ok(error("This card can't be added"), 422)
            if (card["funding"] != "debit") return@post ok(error("Only debit cards can take cashouts"), 422)
            token["used"] = true
            val fee = (state.obj("payment_settings")["debit_card_fee_cents"] as? Number)?.toLong() ?: 0
            state.list("debit_cards").add(mutableMapOf("id" to card["id"], "brand" to card["brand"], "name" to "${card["brand"]} ••${card["last4"]}",
                "fee_text" to "${money(fee)} fee", "fee_cents" to fee, "valid" to true, "auto_transfer" to false))
            ok(emptyMap<String, Any?>())
        }

        // Payment methods: the cards and bank accounts of the state, each card with its auto cashout toggle and a removal behind a sheet.
        router.rpc(PaymentMethodsScreenDetailsServiceApi::class, "GetScreenDetails") { _: GetScreenDetailsRequest ->
            state.proto(mapOf("paymentMethodSections" to listOf(
                mapOf("title" to text("Debit cards"), "methods" to state.objects("debit_cards").map(::cardMethod)),
                mapOf("title" to text("Bank accounts"), "methods" to state.objects("bank_accounts").map { bank ->
                    mapOf("paymentMethodId" to bank["id"], "icon" to "IDS_ICONS_PAYMENT_BANK", "title" to text(bank["name"]),
                        "trailingAction" to mapOf("text" to text("Edit"), "onClick" to mapOf("deepLink" to "telvaren://add_direct_deposit")))
                }),
            )), GetScreenDetailsResponse::class.java)
        }
        router.rpc(PaymentMethodsScreenDetailsServiceApi::class, "Toggle") { rq: ToggleRequest ->
            val card = state.find("debit_cards", rq.payment_method_id) ?: throw RpcFailure(404, "not_found", "No such payment method")
            if (card["valid"] != true) throw RpcFailure(422, "invalid_argument", "${card["name"]} can't take cashouts")
            card["auto_transfer"] = rq.is_checked
            state.proto(mapOf("paymentMethodId" to rq.payment_method_id, "section" to autoTransfer(card),
                "toastMessage" to if (rq.is_checked) "Auto cashout to ${card["name"]} is on" else "Auto cashout is off"), ToggleResponse::class.java)
        }
        router.rpc(PaymentMethodsScreenDetailsServiceApi::class, "RemovePaymentMethod") { rq: RemovePaymentMethodRequest ->
            val card = state.find("debit_cards", rq.payment_method_id) ?: throw RpcFailure(404, "not_found", "No such payment method")
            state.list("debit_cards").remove(card)
            RemovePaymentMethodResponse(payment_method_id = rq.payment_method_id, toast_message = "${card["name"]} was removed")
        }

        // Referrals: the shopper's referrals and what they paid.
        router.get("/referrals/status") { ok(state.obj("referrals")) }

        // Promotions: the shopper's incentives, and one incentive's details by its id and type (none for another).
        router.rpc(IncentivesServiceApi::class, "GetIncentives") { _: GetIncentivesRequest ->
            state.proto(mapOf("incentives" to state["incentives"]), GetIncentivesResponse::class.java)
        }
        router.rpc(IncentivesServiceApi::class, "GetIncentiveDetails") { rq: GetIncentiveDetailsRequest ->
            val details = state.objects("incentive_details").firstOrNull { State.same(it["id"], rq.id) && it["type"] == rq.type }
            state.proto(mapOf("incentiveDetails" to details?.get("details")), GetIncentiveDetailsResponse::class.java)
        }

        // Heavy pay: a batch's eligibility (none for a batch the state holds no heavy pay for), and the policy.
        router.rpc(TrustworthyHeavyPayServiceApi::class, "GetTrustworthyHeavyPay") { rq: GetTrustworthyHeavyPayRequest ->
            state.proto(state.find("heavy_pay", rq.batch_id, "batchId")?.minus("batchId"), GetTrustworthyHeavyPayResponse::class.java)
        }
        router.rpc(TrustworthyHeavyPayServiceApi::class, "GetHeavyPayPolicy") { _: GetHeavyPayPolicyRequest ->
            state.proto(mapOf("components" to state["heavy_pay_policy"]), GetHeavyPayPolicyResponse::class.java)
        }

        // Metrics pages the stats link to: removed ratings, lessons, feedback stats and customers' comments, as the state holds them.
        router.rpc(RemovedRatingsServiceApi::class, "GetRemovedRatings") { _: GetRemovedRatingsRequest ->
            state.proto(state["removed_ratings"], GetRemovedRatingsResponse::class.java)
        }
        router.rpc(LessonsServiceApi::class, "GetLessons") { _: GetLessonsRequest -> state.proto(state["lessons"], GetLessonsResponse::class.java) }
        router.rpc(CustomerFeedbackStatsServiceApi::class, "GetCustomerFeedbackStats") { _: GetCustomerFeedbackStatsRequest ->
            state.proto(state["customer_feedback_stats"], GetCustomerFeedbackStatsResponse::class.java)
        }
        router.get("/metrics/user_feedback") { state["user_feedback"]?.let { ok(it) } ?: Reply.notFound() }
        // Speed: the screen's cards, and the shopper's recent batches with their speeds.
        router.get("/metrics/speed") { state["speed_screen"]?.let { ok(it) } ?: Reply.notFound() }
        router.get("/metrics/speed_detail") { ok(state.list("speed_batches")) }
        // Past daily summaries, and one day's summary by its date.
        router.get("/metrics/historical_summaries") { state["historical_summaries"]?.let { ok(it) } ?: Reply.notFound() }
        router.get("/metrics/historical_summary/{date}") {
            state.find("historical_summary_days", param("date"), "date")?.let { ok(it - "date") } ?: Reply.notFound()
        }

        // Your stats, and the order-issue page of a kind.
        router.rpc(YourStatsServiceApi::class, "GetYourStats") { _: GetYourStatsRequest -> state.proto(state["your_stats"], GetYourStatsResponse::class.java) }
        router.rpc(OrderIssuesServiceApi::class, "GetOrderIssues") { rq: GetOrderIssuesRequest ->
            val page = state.find("order_issue_pages", rq.issues_type, "type") ?: throw RpcFailure(404, "not_found", "No order issues ${rq.issues_type}")
            state.proto(page["page"], GetOrderIssuesResponse::class.java)
        }

        // Achievements: the shopper's program landing (level, progress, rewards) and the program's details, as the state holds them;
        // a reward's detail screen by its id and tier, and the celebrations the shopper has seen.
        router.rpc(AchievementProgramServiceApi::class, "GetLandingScreen") { _: GetLandingScreenRequest ->
            state.proto(state["achievement_landing"], GetLandingScreenResponse::class.java)
        }
        router.rpc(AchievementProgramServiceApi::class, "GetProgramDetailsScreen") { _: GetProgramDetailsScreenRequest ->
            state.proto(state["achievement_program_details"], GetProgramDetailsScreenResponse::class.java)
        }
        router.rpc(AchievementProgramServiceApi::class, "GetRewardsDetailScreen") { rq: GetRewardsDetailScreenRequest ->
            val reward = state.objects("achievement_rewards").firstOrNull { it["rewardId"] == rq.reward_id_v2 && it["tier"] == rq.tier.name }
                ?: throw RpcFailure(404, "not_found", "No reward ${rq.reward_id_v2} in ${rq.tier}")
            state.proto(reward["screen"], GetRewardsDetailScreenResponse::class.java)
        }
        router.rpc(AchievementProgramServiceApi::class, "RecordCelebrationShown") { rq: RecordCelebrationShownRequest ->
            state.list("achievement_celebrations_shown").add(rq.orientation_key)
            RecordCelebrationShownResponse()
        }

        // Peak pay: a zone's overview (the shopper's zone when none is asked), and the zones to pick from.
        router.rpc(OpportunitiesServiceApi::class, "GetOpportunitiesOverview") { rq: GetOpportunitiesOverviewRequest ->
            val zoneId = rq.zone_id ?: state.obj("driver")["primary_zone_id"]
            val zone = state.find("peak_pay_zones", zoneId, "zoneId") ?: throw RpcFailure(404, "not_found", "No peak pay in zone $zoneId")
            state.proto((zone["overview"] as Map<String, Any?>) + ("zoneId" to zone["zoneId"]), GetOpportunitiesOverviewResponse::class.java)
        }
        router.rpc(OpportunitiesServiceApi::class, "GetOpportunitiesZones") { _: GetOpportunitiesZonesRequest ->
            state.proto(mapOf("zones" to state.objects("peak_pay_zones").map { it - "overview" },
                "highlightedOutlineConfig" to mapOf("fillColor" to "IDS_COLOR_BRAND_PRIMARY_LIGHT", "borderColor" to "IDS_COLOR_BRAND_PRIMARY_REGULAR")),
                GetOpportunitiesZonesResponse::class.java)
        }
        // Post-batch recaps: the state's "event_infos" (a batch's card, and whether it was seen); a batch's unseen cards
        // are handed out once, and a card can be read again by its id.
        router.rpc(EventInfoServiceApi::class, "GetUnseenEventInfo") { rq: GetUnseenEventInfoRequest ->
            val batchIds = rq.batch_context?.batch_ids.orEmpty()
            val unseen = state.objects("event_infos").filter { it["seen"] != true && it["type"] == rq.event_info_type.name && batchIds.any { id -> State.same(it["batch_id"], id) } }
            unseen.forEach { it["seen"] = true }
            state.proto(mapOf("eventInfoType" to rq.event_info_type.name, "postBatchCardsCarousel" to mapOf("cards" to unseen.map { it["card"] })), GetUnseenEventInfoResponse::class.java)
        }
        router.rpc(EventInfoServiceApi::class, "GetEventInfoById") { rq: GetEventInfoByIdRequest ->
            state.proto(mapOf("postBatchCard" to state.find("event_infos", rq.event_id)?.get("card")), GetEventInfoByIdResponse::class.java)
        }

        // Reimbursements: the shopper's requests ("reimbursements", each for one of their orders, with its amount in cents
        // and status in_review, paid or rejected) by status, the delivered orders that have none yet ("reimbursement_orders"),
        // an order's form (a new one, or the request's), and a submission, which becomes a request in review. The screens'
        // wording is the seed's "reimbursement_copy".
        router.rpc(ReimbursementsServiceApi::class, "GetReimbursementLanding") { _: GetReimbursementLandingRequest ->
            val copy = state.obj("reimbursement_copy")
            val rows = state.objects("reimbursements")
            val sections = listOf("in_review" to "STATE_CLICKABLE", "rejected" to "STATE_REJECTED_CLICKABLE", "paid" to "STATE_NON_CLICKABLE")
                .mapNotNull { (status, rowState) ->
                    val inStatus = rows.filter { it["status"] == status }
                    if (inStatus.isEmpty()) null else mapOf("title" to (copy["sections"] as Map<String, Any?>)[status], "reimbursementRows" to inStatus.map {
                        mapOf("orderDeliveryId" to it["order_delivery_id"], "logoUrl" to it["logo_url"], "leadingText" to it["store"],
                            "trailingText" to money((it["amount_cents"] as Number).toLong()), "state" to rowState)
                    })
                }
            state.proto(mapOf("title" to copy["landing_title"], "header" to copy["landing_header"], "ctaText" to copy["landing_cta"],
                "reimbursementSections" to sections, "emptyStateV2" to copy["landing_empty"]), GetReimbursementLandingResponse::class.java)
        }
        router.rpc(ReimbursementsServiceApi::class, "GetReimbursementOrderList") { _: GetReimbursementOrderListRequest ->
            val copy = state.obj("reimbursement_copy")
            val requested = state.objects("reimbursements").map { it["order_delivery_id"] }
            state.proto(mapOf("title" to copy["orders_title"], "header" to copy["orders_header"], "footer" to copy["orders_footer"],
                "orders" to state.objects("reimbursement_orders").filter { o -> requested.none { State.same(it, o["order_delivery_id"]) } }.map(::orderRow),
                "emptyState" to copy["orders_empty"]), GetReimbursementOrderListResponse::class.java)
        }
        router.rpc(ReimbursementsServiceApi::class, "GetReimbursementForm") { rq: GetReimbursementFormRequest ->
            val copy = state.obj("reimbursement_copy")
            val order = state.find("reimbursement_orders", rq.order_delivery_id, "order_delivery_id")
                ?: throw RpcFailure(404, "not_found", "No order ${rq.order_delivery_id} to reimburse")
            val request = state.find("reimbursements", rq.order_delivery_id, "order_delivery_id")
            val form = copy["form"] as Map<String, Any?>
            state.proto(form + mapOf(
                "headerInfoSection" to request?.let { mapOf("title" to (copy["sections"] as Map<String, Any?>)[it["status"]], "subtitle" to it["status_reason"],
                    "state" to if (it["status"] == "rejected") "STATE_REJECTED" else "STATE_IN_REVIEW") },
                "orderSection" to mapOf("title" to form["orderTitle"], "order" to orderRow(order)),
                "amountSection" to (form["amountSection"] as Map<String, Any?>) + ("value" to money((request?.get("amount_cents") as? Number)?.toLong() ?: 0)),
                "descriptionSection" to (form["descriptionSection"] as Map<String, Any?>) + ("description" to request?.get("description")),
            ) - "orderTitle", GetReimbursementFormResponse::class.java)
        }
        router.rpc(ReimbursementsServiceApi::class, "SubmitReimbursement") { rq: SubmitReimbursementRequest ->
            val order = state.find("reimbursement_orders", rq.order_delivery_id, "order_delivery_id")
                ?: throw RpcFailure(404, "not_found", "No order ${rq.order_delivery_id} to reimburse")
            if (rq.amount_cents <= 0 || rq.images.isEmpty()) throw RpcFailure(400, "invalid_argument", "A request needs an amount and a receipt")
            state.list("reimbursements").removeIf { it is Map<*, *> && State.same(it["order_delivery_id"], rq.order_delivery_id) }
            state.list("reimbursements") += mutableMapOf<String, Any?>(
                "order_delivery_id" to rq.order_delivery_id, "store" to order["store"], "logo_url" to order["logo_url"],
                "amount_cents" to rq.amount_cents, "description" to rq.description, "status" to "in_review",
                "images" to rq.images.map { mapOf("mime_type" to it.mime_type, "size" to it.data_.size) },
            )
            val copy = state.obj("reimbursement_copy")
            SubmitReimbursementResponse(title = copy["submitted_title"].toString(),
                description = copy["submitted_description"].toString().replace("{amount}", money(rq.amount_cents)).replace("{store}", order["store"].toString()),
                cta_text = copy["submitted_cta"].toString())
        }

        // Health care subsidy: the shopper's status screen (the state's "healthcare_subsidy" screens by its status), the kinds
        // of proof, a proof started for a kind (its id), its photos uploaded one by one (multipart evidence_id and image) and
        // submitted, which puts the subsidy in review. While the state says the service is unavailable (an outage), uploads
        // and submits answer 503.
        router.get("/healthcare_subsidy/status") {
            val subsidy = state.obj("healthcare_subsidy")
            (subsidy["screens"] as? Map<String, Any?>)?.get(subsidy["status"])?.let { ok(it) } ?: Reply.notFound()
        }
        router.get("/healthcare_subsidy/evidence_list") { state.obj("healthcare_subsidy")["evidence_list"]?.let { ok(it) } ?: Reply.notFound() }
        router.post("/healthcare_subsidy/evidence") {
            val type = bodyJson()["evidence_type_id"]
            val kinds = (state.obj("healthcare_subsidy")["evidence_list"] as? Map<String, Any?>)?.get("evidence_type_list") as? List<Map<String, Any?>>
            if (kinds.orEmpty().none { it["id"] == type }) return@post ok(error("No such kind of proof"), 422)
            val evidence = mutableMapOf<String, Any?>("id" to state.newId(), "evidence_type_id" to type, "photos" to mutableListOf<Any?>(), "submitted" to false)
            state.list("healthcare_subsidy_evidence") += evidence
            ok(mapOf("evidence_id" to evidence["id"].toString()))
        }
        router.post("/healthcare_subsidy/evidence/upload") {
            if (state.obj("healthcare_subsidy")["unavailable"] == true) return@post json(error("Service unavailable"), 503)
            val parts = with(backend.support.SupportHandlers) { parts() }
            val evidence = state.find("healthcare_subsidy_evidence", parts["evidence_id"]) ?: return@post Reply.notFound()
            val image = parts["image"] as? Map<String, Any?>
            if (evidence["submitted"] == true || image == null) return@post json(error("This proof can't take photos"), 422)
            (evidence["photos"] as MutableList<Any?>) += image
            Reply.empty(200)
        }
        router.post("/healthcare_subsidy/evidence/submit") {
            if (state.obj("healthcare_subsidy")["unavailable"] == true) return@post json(error("Service unavailable"), 503)
            val evidence = state.find("healthcare_subsidy_evidence", bodyJson()["evidence_id"]) ?: return@post Reply.notFound()
            if ((evidence["photos"] as List<*>).isEmpty()) return@post json(error("No photo was uploaded"), 422)
            evidence["submitted"] = true
            state.obj("healthcare_subsidy")["status"] = "in_review"
            Reply.empty(200)
        }

        // The batch list's banners: none but what the state holds.
        router.get("/driver/virtual_batches/banners") { ok(state.obj("batch_list_banners")) }

        // The batch list's empty state: the state's recommendations, with the guarantee offer still open to the shopper
        // (its steps to do and its buttons) or the one accepted (its first step under way). Accept and decline change the offer.
        router.rpc(EmptyStateRecommendationsServiceApi::class, "GetEmptyStateRecommendations") { _: GetEmptyStateRecommendationsRequest ->
            val offer = state.objects("guarantee_offers").firstOrNull { it["status"] == "offered" || it["status"] == "accepted" }
            state.proto(state.obj("empty_state_recommendations") + ("guaranteeOffer" to offer?.let(::guaranteeOffer)), GetEmptyStateRecommendationsResponse::class.java)
        }
        router.rpc(PositioningGuaranteeOfferServiceApi::class, "AcceptGuaranteeOffer") { rq: AcceptGuaranteeOfferRequest ->
            offerToAnswer(state, rq.guarantee_id)["status"] = "accepted"
            AcceptGuaranteeOfferResponse()
        }
        router.rpc(PositioningGuaranteeOfferServiceApi::class, "RejectGuaranteeOffer") { rq: RejectGuaranteeOfferRequest ->
            offerToAnswer(state, rq.guarantee_id)["status"] = "declined"
            RejectGuaranteeOfferResponse()
        }
    }

    /** An offer still open to the shopper, or the RPC's failure. */
    private fun offerToAnswer(state: State, id: Long) = state.objects("guarantee_offers").firstOrNull { State.same(it["id"], id) && it["status"] == "offered" }
        ?: throw RpcFailure(404, "not_found", "No open guarantee offer $id")

    /**
     * A guarantee offer in its message's JSON form: while offered, every step to do, with the buttons; once accepted, the
     * first step under way and the rest to do, without buttons.
     */
    private fun guaranteeOffer(offer: Map<String, Any?>): Map<String, Any?> {
        val accepted = offer["status"] == "accepted"
        val steps = (offer["steps"] as List<Map<String, Any?>>).mapIndexed { i, step ->
            val active = accepted && i == 0
            val (kind, parts) = step.entries.single()
            parts as Map<String, Any?>
            val form = kind + if (active) "Active" else "Todo"
            mapOf("state" to if (active) "STEP_STATE_ACTIVE" else "STEP_STATE_TODO", "component" to mapOf(kind to mapOf(
                "warehouseLocationId" to parts["warehouseLocationId"], "warehouseId" to parts["warehouseId"],
                "state" to mapOf(form to parts[if (active) "active" else "todo"]))))
        }
        return mapOf("id" to offer["id"], "stepList" to mapOf("values" to steps), "bottomHint" to offer["bottomHint"]) +
            (if (accepted) emptyMap() else mapOf("acceptButton" to offer["acceptButton"], "cancelButton" to offer["cancelButton"]))
    }


    /** A delivered order as its reimbursement row (Wire JSON form). */
    private fun orderRow(order: Map<String, Any?>) = mapOf("orderDeliveryId" to order["order_delivery_id"], "logoUrl" to order["logo_url"],
        "leadingText" to order["store"], "trailingText" to order["delivered"], "leadingContentText" to order["summary"])

    /** The app's REST answer: the payload under "data", and the status under "meta" (the app reads a result as good only by its meta code). */
    /** The token service's bank-account token: a routing number of the seed's bank network gets a token (kept for the save); another is declined. */
    private fun Call.bankToken(state: State, form: Map<String, String>): Reply {
        val routing = form["bank_account[routing_number]"].orEmpty()
        val bank = state.find("bank_network", routing, "routing_number")
            ?: return json(mapOf("error" to mapOf("type" to "invalid_request_error", "code" to "routing_number_invalid",
                "param" to "bank_account[routing_number]", "message" to "Invalid routing number")), 400)
        val id = state.newId()
        val token = mapOf("object" to "token", "id" to "btok_$id", "type" to "bank_account", "created" to System.currentTimeMillis() / 1000,
            "livemode" to false, "used" to false, "bank_account" to mapOf("object" to "bank_account", "id" to "ba_$id",
                "bank_name" to bank["bank_name"], "name" to bank["name"], "routing_number" to routing, "status" to "new",
                "last4" to form["bank_account[account_number]"].orEmpty().takeLast(4),
                "country" to form["bank_account[country]"], "currency" to form["bank_account[currency]"]))
        state.list("card_tokens").add(State.mutable(token))
        return json(token)
    }

    private fun Call.ok(value: Any?, status: Int = 200): Reply = json(mapOf("data" to value, "meta" to mapOf("code" to status)), status)

    /** A debit card as its payment method row (Wire JSON form). */
    private fun cardMethod(card: Map<String, Any?>) = mapOf(
        "paymentMethodId" to card["id"],
        "icon" to "IDS_ICONS_PAYMENT_" + card["brand"].toString().uppercase().replace(' ', '_'),
        "title" to text(card["name"]),
        "description" to mapOf("parts" to listOf(mapOf("text" to text(card["message"] ?: card["fee_text"])))),
        "trailingAction" to mapOf("text" to text("Remove"), "onClick" to mapOf("confirmationSheet" to mapOf(
            "title" to "Remove ${card["name"]}?", "description" to "Cashouts can't go to this card after it's removed.",
            "topButton" to mapOf("text" to text("Remove card"), "onClick" to mapOf("removeMethodClientAction" to mapOf("paymentMethodId" to card["id"]))),
            "bottomButton" to mapOf("text" to text("Keep card")),
        ))),
        "autoTransfer" to autoTransfer(card),
    )

    private fun autoTransfer(card: Map<String, Any?>) = mapOf(
        "isEnabled" to (card["valid"] == true), "isChecked" to (card["auto_transfer"] == true),
        "title" to text("Auto cashout"), "subtitle" to text("Cash out to this card after each day's last batch"),
    )

    /** An IDSText in its JSON form. */
    private fun text(value: Any?) = mapOf("text" to value?.toString().orEmpty())

    /** The pay weeks, latest first. */
    private fun weeks(state: State) = state.objects("earnings_weeks").sortedByDescending { day(it["start_date"]) }

    /** A week as its row on the landing (ISWeeklyEarning). */
    private fun weekRow(week: Map<String, Any?>) = mapOf(
        "start_date" to week["start_date"], "end_date" to week["end_date"], "amount_cents" to week["total_amount_cents"],
        "amount_currency" to (week["total_amount_currency"] ?: "USD"), "amount" to week["total_amount"],
    )

    /** The yyyy-MM-dd day of a seed date. */
    private fun day(date: Any?) = date.toString().take(10)

    private fun error(message: String) = mapOf("error_message" to message)

    private fun lineItem(name: String, amount: Long, style: String? = null) =
        mapOf("name" to name, "value" to money(amount), "amount_cents" to amount, "amount_currency" to "USD") + (if (style != null) mapOf("style" to style) else emptyMap())

    /** "$1,234.56" (or "-$0.50") in cents. */
    fun cents(amount: Any?): Long {
        val text = amount?.toString().orEmpty()
        val value = text.filter { it.isDigit() || it == '.' }.toBigDecimalOrNull() ?: return 0
        return value.movePointRight(2).toLong() * (if (text.trim().startsWith("-")) -1 else 1)
    }

    /** Cents as the app shows an amount. */
    fun money(cents: Long) = (if (cents < 0) "-" else "") + "$" + "%,d.%02d".format(Math.abs(cents) / 100, Math.abs(cents) % 100)
}
