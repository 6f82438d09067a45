/*
 * Stand-in for the app's backend (see ../Backend.kt): the handlers of area 5: delivery, handoff, last-mile pickup, runner, returns, vehicle, answered from the shared state.
 * The area's batches and workflow machines are in the shared "batches" and "machines" (a batch's
 * machine has the batch's id, as the screens look it up). Each screen's state RPC answers with the
 * seed's details of the machine state that shows it.
 */
package backend.delivery

import backend.Area
import backend.Call
import backend.Reply
import backend.Router
import backend.RpcFailure
import backend.State
import backend.data
import backend.json
import backend.workflow.WorkflowHandlers
import com.squareup.wire.Message
import instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.FindDriverScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.DrivingScreenDetailsServiceApi
import instacart.fulfillment.public_apis.delivery.open_feedback.v1.CreateOpenFeedbackRequest
import instacart.fulfillment.public_apis.delivery.open_feedback.v1.CreateOpenFeedbackResponse
import instacart.fulfillment.public_apis.delivery.open_feedback.v1.OpenFeedbackServiceApi
import instacart.fulfillment.public_apis.compliance.v1.ComplianceVehicleSelectionServiceApi
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceVehicleSelectionRequest
import instacart.fulfillment.public_apis.compliance.v1.GetComplianceVehicleSelectionResponse
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionRequest
import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceVehicleSelectionResponse
import com.squareup.wire.WireJsonAdapterFactory
import instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransition
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureResponse
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionRequest
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionResponse
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleCaptureServiceApi
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSelectAction
import instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSubmissionServiceApi
import instacart.fulfillment.public_apis.omega.omega_machine.v1.OmegaEventAction
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryListServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListRequest
import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListResponse
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsRequest
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.PackageConsolidationScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.NotifyStoreScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoRequest
import instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreRequest
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreResponse
import instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.WaitInCarScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.OrderRetrievalScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.ReturnInitiationScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.RunnerOrderHandoffScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionsScreenDetailsServiceApi
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitSignatureRequest
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitSignatureResponse
import instacart.fulfillment.public_apis.returns.decline_return.v1.DeclineReturnServiceApi
import instacart.fulfillment.public_apis.returns.decline_return.v1.UploadDeclineReturnReasonsRequest
import instacart.fulfillment.public_apis.returns.decline_return.v1.UploadDeclineReturnReasonsResponse

object DeliveryHandlers : Area {
    override fun install(router: Router, state: State) {
        router.get("/batches/{id}.json") {
            data(state.find("batches", param("id")) ?: return@get Reply.notFound())
        }
        // The order items of the batch's deliveries (none in this area's seed: an empty list).
        router.get("/shopper_order_items.json") {
            val batch = state.find("batches", query["batch_id"])
            data(deliveries(batch).flatMap { (it["order_items"] as? List<*>).orEmpty() })
        }
        // The shopper is at the door: the delivery keeps when they arrived.
        router.post("/order_deliveries/{id}/arrival") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            delivery["arrived_at"] = java.time.Instant.now().toString()
            data(delivery)
        }
        // The shopper asks the server to connect a call: the delivery keeps whom each call was for.
        router.post("/order_deliveries/{id}/calls.json") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            val calls = (delivery["calls"] as? List<*>).orEmpty() + bodyJson()["target_recipient"]
            delivery["calls"] = calls
            data(delivery)
        }
        // The customer's ID as the shopper took it down (a multipart form): the delivery keeps its text parts.
        router.post("/order_deliveries/{id}/alcohol_identifications.json") {
            val delivery = delivery(state, param("id")) ?: return@post Reply.notFound()
            delivery["alcohol_identification"] = with(backend.support.SupportHandlers) { parts() }.filterValues { it is String }
            data(delivery)
        }
        // The delivery's fields changed (a multipart form): the delivery keeps what was sent, each
        // file part (the customer's signature) as its name, type and size.
        router.patch("/order_deliveries/{id}.json") {
            val delivery = delivery(state, param("id")) ?: return@patch Reply.notFound()
            delivery["updates"] = (delivery["updates"] as? List<*>).orEmpty() + listOf(with(backend.support.SupportHandlers) { parts() })
            data(delivery)
        }
        // A certified delivery's status as the delivery holds it (a 404 for a delivery that holds none).
        router.get("/order_deliveries/{id}/certified_delivery.json") {
            val delivery = delivery(state, param("id")) ?: return@get Reply.notFound()
            data(delivery["certified_delivery_status"] ?: return@get Reply.notFound())
        }
        // A last-mile driver at the store asks the server to phone the store: the batch counts the calls asked for.
        router.post("/batches/{id}/notify_retailer_using_phone_call") {
            val batch = state.find("batches", param("id")) ?: return@post Reply.notFound()
            batch["store_calls"] = ((batch["store_calls"] as? Number)?.toInt() ?: 0) + 1
            json(com.instacart.shopper.network.ISResultCompleted())
        }

        // A photo for the model's check (a multipart form): a photo that holds an image passes; the
        // state keeps each check's text parts, the image's file name and the verdict.
        router.post("/order_delivery_photos/model_verifications") {
            val form = with(backend.support.SupportHandlers) { parts() }
            val image = form["image"] as? Map<*, *>
            val passed = image != null && (image["size"] as Int) > 0
            val check = form.filterValues { it is String } + mapOf("image" to image?.get("filename"), "passed" to passed)
            state.list("photo_verifications") += check
            json(com.instacart.shopper.approved.mia.ModelVerificationResponse(passed))
        }
        router.rpc(DeliveryListServiceApi::class, "GetDeliveryList") { rq: GetDeliveryListRequest ->
            details(state, "delivery_list", rq.batch_ids.firstOrNull() ?: 0L, null, GetDeliveryListResponse::class.java)
        }
        router.rpc(DeliveryScreenDetailsServiceApi::class, "GetScreenDetails") { rq: GetScreenDetailsRequest ->
            details(state, "delivery", rq.batch_id, rq.order_delivery_id, GetScreenDetailsResponse::class.java)
        }
        // A bag scanned at the door: the delivery's bag (in each machine state's details of that
        // delivery) is verified, when and how the app says.
        router.rpc(DeliveryScreenDetailsServiceApi::class, "UpdateDeliveryBag") { rq: instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagRequest ->
            val bags = state.objects("machines").flatMap { WorkflowHandlers.states(it) }
                .mapNotNull { it["details"] as? Map<*, *> }.filter { State.same(it["order_delivery_id"], rq.order_delivery_id) }
                .flatMap { ((it["delivery_bag_data"] as? Map<*, *>)?.get("bags") as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>() }
                .filter { State.same(it["index"], rq.bag_index) }
            if (bags.isEmpty()) throw RpcFailure(404, "not_found", "no bag ${rq.bag_index} of delivery ${rq.order_delivery_id}")
            bags.forEach { it["verified_at"] = rq.verified_at?.toString(); it["verified_via"] = rq.verified_via.name }
            instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateDeliveryBagResponse()
        }
        router.rpc(DrivingScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsRequest ->
            details(state, "driving", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse::class.java)
        }
        router.rpc(FindDriverScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsRequest ->
            details(state, "find_driver_curbside", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsResponse::class.java)
        }
        router.rpc(PackageConsolidationScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsRequest ->
            details(state, "package_consolidation", null, rq.order_delivery_id,
                instacart.fulfillment.public_apis.omega.screens.package_consolidation_screen_details.v1.GetScreenDetailsResponse::class.java)
        }
        router.rpc(instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.VehicleLoadingInstructionsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.GetScreenDetailsRequest ->
            details(state, "vehicle_loading_instruction", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.GetScreenDetailsResponse::class.java)
        }
        router.rpc(NotifyStoreScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsRequest ->
            details(state, "runner_driver_notify_store", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.GetScreenDetailsResponse::class.java)
        }
        // The driver at the store for a pickup: the batch keeps where they parked, for the store's associate.
        router.rpc(NotifyStoreScreenDetailsServiceApi::class, "SendParkingInfo") { rq: SendParkingInfoRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            batch["parking_info"] = rq.parking_info.toMutableMap()
            SendParkingInfoResponse()
        }
        router.rpc(WaitInCarScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsRequest ->
            details(state, "runner_driver_wait_in_car", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.GetScreenDetailsResponse::class.java)
        }
        // The driver asks the server to call the store for them: the batch counts the calls asked for.
        router.rpc(WaitInCarScreenDetailsServiceApi::class, "CallStore") { rq: CallStoreRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            batch["store_calls"] = ((batch["store_calls"] as? Number)?.toInt() ?: 0) + 1
            CallStoreResponse()
        }
        router.rpc(instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsRequest ->
            details(state, "delivery_only_call_store", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsResponse::class.java)
        }
        // A delivery-only driver asks the server to call the store: the batch counts the calls asked for.
        router.rpc(instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreServiceApi::class, "CallStore") { rq: instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            batch["store_calls"] = ((batch["store_calls"] as? Number)?.toInt() ?: 0) + 1
            instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.CallStoreResponse()
        }
        router.rpc(OrderRetrievalScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsRequest ->
            details(state, "order_retrieval_list", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse::class.java)
        }
        router.rpc(ReturnInitiationScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsRequest ->
            details(state, "return_initiation", rq.batch_id, rq.order_delivery_id,
                instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsResponse::class.java)
        }
        router.rpc(RunnerOrderHandoffScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsRequest ->
            details(state, "runner_order_handoff", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.GetScreenDetailsResponse::class.java)
        }
        router.rpc(ReturnInstructionsScreenDetailsServiceApi::class, "GetScreenDetails") { rq: instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsRequest ->
            details(state, "return_instructions", rq.batch_id, null,
                instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse::class.java)
        }
        // The store's associate signed for the returned items: the batch keeps who signed, and the
        // signature's and the items' photos (their types and sizes).
        router.rpc(ReturnInstructionsScreenDetailsServiceApi::class, "SubmitSignature") { rq: SubmitSignatureRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            fun image(it: instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.Image) = mapOf("mime_type" to it.mime_type, "size" to it.data_.size)
            batch["return_signature"] = mapOf("associate_full_name" to rq.associate_full_name,
                "associate_signature" to rq.associate_signature?.let { image(it) }, "returned_items_photos" to rq.returned_items_photos.map { image(it) })
            SubmitSignatureResponse()
        }
        // The store's receipt for the returned items, photographed: the batch keeps the photos (types and sizes).
        router.rpc(ReturnInstructionsScreenDetailsServiceApi::class, "SubmitReturnReceipt") { rq: instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnReceiptRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            batch["return_receipts"] = rq.return_receipts.map { mapOf("mime_type" to it.mime_type, "size" to it.data_.size) }
            instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnReceiptResponse()
        }
        // The store would not take the items back: the batch keeps who said so and why.
        router.rpc(ReturnInstructionsScreenDetailsServiceApi::class, "SubmitNotAcceptedReasons") { rq: instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitNotAcceptedReasonsRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            batch["not_accepted"] = mapOf("associate_full_name" to rq.associate_full_name, "not_accepted_reasons" to rq.not_accepted_reasons)
            instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitNotAcceptedReasonsResponse()
        }
        // The return codes of the shopper's orders at a store (the state's "return_codes", each with
        // its store's warehouse id); the store's name is that of the batch the orders came from; none: a 404.
        router.rpc(instacart.fulfillment.public_apis.support_and_protect.v1.CheckoutCodeServiceApi::class, "SendReturnCodesToShopper") { rq: instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperRequest ->
            val codes = state.obj("return_codes")
            val mine = (codes["codes"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().filter { State.same(it["warehouse_id"], rq.warehouse_id) }
            val batch = state.objects("batches").firstOrNull { b -> deliveries(b).any { State.same(it["id"], mine.firstOrNull()?.get("order_delivery_id")) } }
                ?: throw RpcFailure(404, "not_found", "no return codes at warehouse ${rq.warehouse_id}")
            state.proto(mapOf("warehouse_name" to (batch["warehouse"] as? Map<*, *>)?.get("name"), "marqeta_pin" to codes["marqeta_pin"],
                "return_codes" to mine.map { it.filterKeys { k -> k != "warehouse_id" } }),
                instacart.fulfillment.public_apis.support_and_protect.v1.SendReturnCodesToShopperResponse::class.java)
        }
        // The vehicle the shopper delivers with: the seed's choice, and the one they pick (a vehicle the state doesn't list is refused).
        router.rpc(ComplianceVehicleSelectionServiceApi::class, "GetComplianceVehicleSelection") { _: GetComplianceVehicleSelectionRequest ->
            state.proto(state["vehicle_selection"] ?: throw RpcFailure(404, "not_found", "no vehicle selection"), GetComplianceVehicleSelectionResponse::class.java)
        }
        router.rpc(ComplianceVehicleSelectionServiceApi::class, "UpdateComplianceVehicleSelection") { rq: UpdateComplianceVehicleSelectionRequest ->
            val rows = (state.obj("vehicle_selection")["vehicle_rows"] as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>()
            if (rows.none { it["vehicle_id"] == rq.selected_vehicle_id }) throw RpcFailure(404, "not_found", "no vehicle ${rq.selected_vehicle_id}")
            rows.forEach { it["is_selected"] = it["vehicle_id"] == rq.selected_vehicle_id }
            UpdateComplianceVehicleSelectionResponse()
        }
        // The vehicle capture screen: the seed's screen, its tiles marked by the vehicles the shopper last
        // sent; the vehicles sent are kept, and they opt the shopper in to big and bulky orders where one
        // of them carries those (the state's "big_bulky_vehicles"); a vehicle the screen doesn't offer is refused.
        router.rpc(VehicleCaptureServiceApi::class, "GetVehicleCapture") { _: GetVehicleCaptureRequest ->
            val capture = state.obj("vehicle_capture")
            val screen = State.mutable(capture["screen"] ?: throw RpcFailure(404, "not_found", "no vehicle capture"))
            val sent = (capture["vehicles"] as? List<*>).orEmpty()
            captureTiles(screen).forEach { it["initially_selected"] = it["identifier"] in sent }
            state.moshi.newBuilder().add(WireJsonAdapterFactory().plus(listOf(OnboardingTransition.ADAPTER, VehicleSelectAction.ADAPTER))).build()
                .adapter(GetVehicleCaptureResponse::class.java).fromJsonValue(screen)!!
        }
        router.rpc(VehicleSubmissionServiceApi::class, "PostVehicleSubmission") { rq: PostVehicleSubmissionRequest ->
            val capture = state.obj("vehicle_capture")
            val offered = captureTiles(capture["screen"]).map { it["identifier"] }
            rq.identifier.firstOrNull { it !in offered }?.let { throw RpcFailure(404, "not_found", "no vehicle $it") }
            capture["vehicles"] = rq.identifier.toMutableList()
            capture["big_bulky_opted_in"] = rq.identifier.any { it in (capture["big_bulky_vehicles"] as? List<*>).orEmpty() }
            PostVehicleSubmissionResponse(opted_in = capture["big_bulky_opted_in"] == true)
        }
        // The shopper can't scan at the door and says why: the delivery keeps the feedback.
        router.rpc(OpenFeedbackServiceApi::class, "CreateOpenFeedback") { rq: CreateOpenFeedbackRequest ->
            val delivery = delivery(state, rq.delivery_id) ?: throw RpcFailure(404, "not_found", "no delivery ${rq.delivery_id}")
            delivery["open_feedback"] = (delivery["open_feedback"] as? List<*>).orEmpty() + mapOf("type" to rq.feedback_type.name, "text" to rq.feedback)
            CreateOpenFeedbackResponse()
        }
        // The shopper declines a return batch: the batch keeps the reason, for review.
        router.rpc(DeclineReturnServiceApi::class, "UploadDeclineReturnReasons") { rq: UploadDeclineReturnReasonsRequest ->
            val batch = state.find("batches", rq.batch_id) ?: throw RpcFailure(404, "not_found", "no batch ${rq.batch_id}")
            batch["decline_reason"] = rq.decline_reason
            UploadDeclineReturnReasonsResponse()
        }
    }

    /** The vehicle tiles of a vehicle capture screen's tree. */
    private fun captureTiles(screen: Any?): List<MutableMap<String, Any?>> =
        ((((screen as? Map<*, *>)?.get("content") as? Map<*, *>)?.get("vehicle_selection_tiles") as? Map<*, *>)?.get("tiles") as? List<*>)
            .orEmpty().filterIsInstance<MutableMap<String, Any?>>()

    private fun deliveries(batch: Map<String, Any?>?): List<MutableMap<String, Any?>> =
        (batch?.get("order_deliveries") as? List<*>).orEmpty().filterIsInstance<MutableMap<String, Any?>>()

    /** The delivery of any batch with this id. */
    fun delivery(state: State, id: Any?): MutableMap<String, Any?>? =
        state.objects("batches").flatMap { deliveries(it) }.firstOrNull { State.same(it["id"], id) }

    /**
     * The seed's details of the machine state that shows [screen] for the batch and delivery (each
     * if given): the current state where it is that screen, else the first such state; a 404 if
     * none. Buttons' omega moves are packed in the details as Any ("@type" OmegaEventAction).
     */
    fun <T : Message<*, *>> details(state: State, screen: String, batchId: Long?, deliveryId: Long?, type: Class<T>): T {
        fun ids(s: Map<String, Any?>, key: String) = ((s["meta"] as? Map<*, *>)?.get(key) as? List<*>).orEmpty()
        val candidates = state.objects("machines").flatMap { m ->
            WorkflowHandlers.states(m).filter { s ->
                s["screen"] == screen && (batchId == null || ids(s, "batch_ids").any { State.same(it, batchId) }) &&
                    (deliveryId == null || ids(s, "order_delivery_ids").any { State.same(it, deliveryId) })
            }.sortedBy { if (State.same(it["id"], m["current_state_id"])) 0 else 1 }
        }
        val found = candidates.firstOrNull() ?: throw RpcFailure(404, "not_found", "no $screen for batch $batchId")
        return state.moshi.newBuilder().add(WireJsonAdapterFactory().plus(listOf(OmegaEventAction.ADAPTER))).build()
            .adapter(type).fromJsonValue(found["details"] ?: emptyMap<String, Any?>())!!
    }
}
