/*
 * Moshi adapter that picks an Omega state class at read time from the object's screen field, and
 * writes every state through one fixed class. fromJson first buffers the whole JSON object into a
 * map. It then looks up the map's screen value in the companion table and replays the same map
 * into the chosen class's adapter, so that adapter sees the object unchanged. Both directions get
 * Moshi through a dagger Lazy on each call instead of holding an adapter, and the class keeps
 * nothing besides that Lazy and the constant table.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.omega.state.*
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import dagger.Lazy

/**
 * Reads an Omega state as the subtype its screen calls for (the [OmegaStateDefault] for a screen
 * with no subtype of its own) and writes it through the [OmegaStateDefault] adapter.
 * Values that are not an [OmegaStateDefault] are written as null.
 */
internal class OmegaStatePolymorphicJsonAdapter(
    private val moshi: Lazy<Moshi>
) : JsonAdapter<Any>() {

    /**
     * Buffering into a tree costs a full in-memory copy of the object, but the screen key can then
     * be read wherever it sits, even after the fields the subtype needs.
     */
    override fun fromJson(reader: JsonReader): Any? {
        // readJsonValue consumes the whole value either way; a value that is not an object, such
        // as an array, a string or a JSON null, yields null instead of a state.
        val tree = reader.readJsonValue() as? Map<*, *> ?: return null
        // Lookup is by exact key, so a missing screen, a non-string screen or an unknown name all
        // fall back to the default; for example "picking_only" gives OmegaStatePicking, while
        // "Picking" or a numeric screen gives OmegaStateDefault.
        val type = SCREEN_TYPES[tree["screen"]] ?: OmegaStateDefault::class.java
        // fromJsonValue decodes the already-buffered map with the chosen class's adapter, screen
        // key included; dagger Lazy resolves Moshi on its first get and returns that same instance
        // afterward.
        return moshi.get().adapter(type).fromJsonValue(tree)
    }

    /**
     * The adapter is chosen by the fixed class, not the value's runtime class, so writing does not
     * mirror the subtype choice made in fromJson; the safe cast keeps a value of the wrong type
     * from throwing a ClassCastException.
     */
    override fun toJson(writer: JsonWriter, value: Any?) {
        return moshi.get().adapter(OmegaStateDefault::class.java).toJson(writer, value as? OmegaStateDefault)
    }


    /**
     * The table is read only by fromJson. Several screens share one class, so that class receives
     * objects from each of them. For example, the four stowage_ screens all read as
     * OmegaStateStowage, the five cycle_count_ screens as OmegaStateCycleCount, and three
     * bag-scanning screens as OmegaStateScanBagsForRunning. mapOf keeps the last value for a
     * repeated key, so adding a duplicate key silently replaces the earlier entry.
     */
    private companion object {
        /** The state subtype of each screen that has its own meta, by the screen's key. */
        val SCREEN_TYPES: Map<String, Class<out OmegaState<*>>> = mapOf(
            "leave_bags_drop_zone" to OmegaStateLeaveBags::class.java,
            "prepare_bags" to OmegaStatePrepareBags::class.java,
            "stage_bags" to OmegaStatePickingStageBags::class.java,
            "stage_groceries" to OmegaStateStageGroceries::class.java,
            "bag_amount_entry" to OmegaStateBagAmountEntry::class.java,
            "bagging_instructions" to OmegaStateBaggingInstructions::class.java,
            "bypass_checkout_hub" to OmegaStateBypassCheckout::class.java,
            "bypass_checkout_start_batch_completion" to OmegaStateBypassCheckoutStartBatchCompletion::class.java,
            "bypass_checkout_handoff_instructions" to OmegaStateBypassCheckoutHandoffInstructions::class.java,
            "checkout" to OmegaStateCheckout::class.java,
            "checkout_intervention" to OmegaStateCheckoutIntervention::class.java,
            "post_delivery_intervention" to OmegaStateCheckoutInterventionPostDelivery::class.java,
            "scan_code" to OmegaStateScanCode::class.java,
            "dashboard" to OmegaStateDashboard::class.java,
            "delivery" to OmegaStateDelivery::class.java,
            "delivery_list" to OmegaStateDeliveryList::class.java,
            "feedback_survey" to OmegaStateDeliveryFeedback::class.java,
            "order_reconciliation_survey" to OmegaStateReconciliationSurvey::class.java,
            "reconciliation_survey" to OmegaStateReconciliationSurveyV2::class.java,
            "driving" to OmegaStateDriveToStore::class.java,
            "locate_bags" to OmegaStatePickingUpOrderDelivery::class.java,
            "find_staging_area" to OmegaStateFindStagingArea::class.java,
            "picking" to OmegaStatePicking::class.java,
            "picking_only" to OmegaStatePicking::class.java,
            "receipt_sanity_check" to OmegaStateReceiptCheck::class.java,
            "rx_picking" to OmegaStateRxPicking::class.java,
            "rx_checkout" to OmegaStateRxCheckout::class.java,
            "scan_bags_for_running" to OmegaStateScanBagsForRunning::class.java,
            "scan_multi_batching_bags_for_running" to OmegaStateScanBagsForRunning::class.java,
            "scanning_bags" to OmegaStateScanBagsForRunning::class.java,
            "find_customer_curbside" to OmegaStateFindCustomerCurbside::class.java,
            "find_driver_curbside" to OmegaStateFindDriverCurbside::class.java,
            "resume_batch" to OmegaStateResumeBatch::class.java,
            "return_instructions" to OmegaStateReturnInstruction::class.java,
            "return_receipt_upload" to OmegaStateReturnReceiptUpload::class.java,
            "find_area" to OmegaStateFindArea::class.java,
            "return_initiation" to OmegaStateReturnInitiation::class.java,
            "stowage_scan_item" to OmegaStateStowage::class.java,
            "stowage_scan_location" to OmegaStateStowage::class.java,
            "stowage_enter_data" to OmegaStateStowage::class.java,
            "stowage_report" to OmegaStateStowage::class.java,
            "manually_enter_barcode" to OmegaStateManualBarcodeEntry::class.java,
            "stow_type" to OmegaStateStowType::class.java,
            "cycle_count_verify_item_location" to OmegaStateCycleCount::class.java,
            "cycle_count_count_inventory" to OmegaStateCycleCount::class.java,
            "cycle_count_remove_inventory" to OmegaStateCycleCount::class.java,
            "cycle_count_confirm_expirations" to OmegaStateCycleCount::class.java,
            "cycle_count_view_report" to OmegaStateCycleCount::class.java,
            "picking_item" to OmegaStateUltrafastPicking::class.java,
            "picking_completed" to OmegaStateUltrafastPicking::class.java,
            "scan_bag_collection" to OmegaStateScanBagCollection::class.java,
            "verify_items" to OmegaStateVerifyItems::class.java,
            "remove_items" to OmegaStateRemoveItems::class.java,
            "order_cancelled" to OmegaStateCancelledOrder::class.java,
            "bypass_eligibility_check" to OmegaStateBypassEligibilityCheck::class.java,
            "runner_driver_notify_store" to OmegaStateRunnerDriverNotifyStore::class.java,
            "runner_driver_wait_in_car" to OmegaStateRunnerDriverWaitInCar::class.java,
            "runner_order_handoff" to OmegaStateRunnerOrderHandoff::class.java,
            "delivery_only_call_store" to OmegaStateDeliveryOnlyCallStore::class.java,
            "checkout_compliance_instructions" to OmegaStateCheckoutComplianceInstructions::class.java,
            "checkout_audit_instructions" to OmegaStateCheckoutAuditInstructions::class.java,
            "order_retrieval_list" to OmegaStateRunnerOrderRetrieval::class.java,
            "runner_id_verification" to OmegaStateRunnerIdVerification::class.java,
            "runner_item_refund" to OmegaStateRunnerItemRefund::class.java,
            "runner_restricted_item_refund" to OmegaStateRunnerRestrictedItemRefund::class.java,
            "restage_order_deliveries" to OmegaStateRestageOrderDeliveries::class.java,
            "return_orders_to_hub" to OmegaStateReturnOrdersToHub::class.java,
            "vehicle_loading_instruction" to OmegaStateVehicleLoadingInstruction::class.java,
            "package_consolidation" to OmegaStatePackageConsolidation::class.java,
            "partner_tasks_task_list" to com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformActionableSubjectList::class.java,
            "task_platform_actionable_subject_list" to com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformActionableSubjectList::class.java,
            "partner_tasks_task_step" to com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo::class.java,
            "task_platform_task_step_form" to com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepForm::class.java,
            "partner_tasks_take_photos" to com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTakePhotos::class.java,
            "partner_tasks_item_scanner_finder" to com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformItemScannerFinder::class.java,
        )
    }
}
