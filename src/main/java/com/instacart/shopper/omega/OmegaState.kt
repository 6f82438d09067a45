/*
 * Defines the abstract base for a state that arrives as JSON and can also travel as an Android
 * Parcelable. Each state carries an id, a Type, an optional subclass-specific meta object, an
 * optional screen, and an optional map from MoveType to a list of Move records. Moshi `@Json`
 * names on every enum constant and Move property fix the wire spelling independently of the Kotlin
 * names. Each Move gives a target string, optional conditions, a list of actions and two flags.
 * Callers that need meta read it through checkMeta, which turns a missing meta into an exception
 * instead of a null.
 */
package com.instacart.shopper.omega

import android.os.Parcelable
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.instacart.shopper.omega.action.OmegaAction
import com.instacart.shopper.omega.condition.OmegaCondition
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Subclasses fix META to a concrete OmegaMeta type, so checkMeta returns that type without a cast.
 * This class declares Parcelable but implements none of its methods, so each concrete subclass
 * must provide parceling. All of meta, movesMap and screen may be null. A MoveType key maps to a
 * list, so one move type can hold several Move entries, and a type absent from the map has no
 * entry at all.
 */
abstract class OmegaState<META : OmegaMeta>(
    val id: String,
    val type: Type,
    val meta: META?,
    val movesMap: Map<MoveType, List<Move>>?,
    val screen: Screen?
) : Parcelable {

    /**
     * Every constant here is annotated with a JSON name identical to its own name, so the wire
     * strings match the Kotlin identifiers. Even so, renaming a constant still leaves JSON parsing
     * unchanged because the annotation, not the identifier, is what Moshi matches.
     */
    enum class MoveType {
        @Json(name = "NEXT")
        NEXT,
        @Json(name = "PREV")
        PREV,
        @Json(name = "REFRESH_META")
        REFRESH_META,
        @Json(name = "PREV_AND_REFRESH_META")
        PREV_AND_REFRESH_META,
        @Json(name = "TAPPED_DELIVERY")
        TAPPED_DELIVERY,
        @Json(name = "START_RETURN")
        START_RETURN,
        @Json(name = "FINISH_RETURN")
        FINISH_RETURN,
        @Json(name = "ALCOHOL_ID_VERIFIED")
        ALCOHOL_ID_VERIFIED,
        @Json(name = "INITIATE_RETURN")
        INITIATE_RETURN,
        @Json(name = "MANUALLY_ENTER_BARCODE_STOWAGE")
        MANUALLY_ENTER_BARCODE_STOWAGE,
        @Json(name = "MANUALLY_ENTER_LOCATION_BARCODE_CYCLE_COUNT")
        MANUALLY_ENTER_LOCATION_BARCODE_CYCLE_COUNT,
        @Json(name = "UNABLE_SCAN_ITEM")
        UNABLE_SCAN_ITEM,
        @Json(name = "SCAN_LOCATION_AGAIN")
        SCAN_LOCATION_AGAIN,
        @Json(name = "CYCLE_COUNT_NO_ITEMS_ON_SHELF")
        CYCLE_COUNT_NO_ITEMS_ON_SHELF,
        @Json(name = "CYCLE_COUNT_UNABLE_TO_AUDIT")
        CYCLE_COUNT_UNABLE_TO_AUDIT,
        @Json(name = "CYCLE_COUNT_WRONG_ITEM_ON_SHELF")
        CYCLE_COUNT_WRONG_ITEM_ON_SHELF,
        @Json(name = "ULTRAFAST_PICK_ITEM")
        ULTRAFAST_PICK_ITEM,
        @Json(name = "ULTRAFAST_REFUND_ITEM")
        ULTRAFAST_REFUND_ITEM,
        @Json(name = "CHECKOUT_BYPASS_FAILURE")
        CHECKOUT_BYPASS_FAILURE,
        @Json(name = "TAPPED_SCAN_CODE")
        TAPPED_SCAN_CODE,
        @Json(name = "SELECT_FEATURE")
        SELECT_FEATURE,
        @Json(name = "SELECT_SUBJECT")
        SELECT_SUBJECT,
        @Json(name = "FEATURE_FOUND")
        FEATURE_FOUND,
        @Json(name = "FEATURE_NOT_FOUND")
        FEATURE_NOT_FOUND,
        @Json(name = "CANT_RESTOCK_DISPLAY")
        CANT_RESTOCK_DISPLAY,
        @Json(name = "RESTOCK_NOT_NEEDED")
        RESTOCK_NOT_NEEDED,
        @Json(name = "CANT_FIND_ITEM")
        CANT_FIND_ITEM,
        @Json(name = "ADD_ITEM")
        ADD_ITEM,
        @Json(name = "ADD_PRODUCE")
        ADD_PRODUCE,
        @Json(name = "REMOVE_ITEM")
        REMOVE_ITEM,
        @Json(name = "SCANNED_BARCODE")
        SCANNED_BARCODE,
        @Json(name = "ALL_ITEMS_REFUNDED")
        ALL_ITEMS_REFUNDED,
        @Json(name = "SCAN_BAGS")
        SCAN_BAGS,
        @Json(name = "RUNNER_HANDOFF_ORDERS")
        RUNNER_HANDOFF_ORDERS,
        @Json(name = "RUNNER_REFUND_ITEMS")
        RUNNER_REFUND_ITEMS,
        @Json(name = "RUNNER_RECIPIENT_NOT_FOUND")
        RUNNER_RECIPIENT_NOT_FOUND,
        @Json(name = "RUNNER_VERIFY_ID")
        RUNNER_VERIFY_ID,
        @Json(name = "RUNNER_REFUND_RESTRICTED_ITEMS")
        RUNNER_REFUND_RESTRICTED_ITEMS,
        @Json(name = "MARK_RE_ATTEMPT")
        MARK_RE_ATTEMPT,
        @Json(name = "MARK_CANCEL")
        MARK_CANCEL,
        @Json(name = "REDIRECT")
        REDIRECT,

        // Fallback for move types this client doesn't recognize
        @DefaultValue(reportType = DefaultValueReportType.THROW_ON_DEBUG)
        UNKNOWN,
    }

    /**
     * The wire values are lowercase ("atomic", "final") while the constants are capitalised, so
     * lookups by constant name such as valueOf would not accept the raw JSON strings.
     */
    enum class Type {
        @Json(name = "atomic")
        Atomic,
        @Json(name = "final")
        Final
    }

    enum class Screen(val key: String) {
        @Json(name = "leave_bags_drop_zone")
        LeaveBags("leave_bags_drop_zone"),
        @Json(name = "prepare_bags")
        PrepareBags("prepare_bags"),
        @Json(name = "stage_bags")
        PickingStageBags("stage_bags"),
        @Json(name = "stage_groceries")
        StageGroceries("stage_groceries"),
        @Json(name = "bag_amount_entry")
        BagAmountEntry("bag_amount_entry"),
        @Json(name = "bags_verified")
        BagsVerified("bags_verified"),
        @Json(name = "bagging_instructions")
        BaggingInstructions("bagging_instructions"),
        @Json(name = "bypass_checkout_hub")
        BypassCheckoutHub("bypass_checkout_hub"),
        @Json(name = "bypass_checkout_start_batch_completion")
        BypassCheckoutStartBatchCompletion("bypass_checkout_start_batch_completion"),
        @Json(name = "bypass_checkout_handoff_instructions")
        BypassCheckoutHandoffInstructions("bypass_checkout_handoff_instructions"),
        @Json(name = "checkout")
        Checkout("checkout"),
        @Json(name = "checkout_intervention")
        CheckoutIntervention("checkout_intervention"),
        @Json(name = "post_delivery_intervention")
        PostDeliveryCheckoutIntervention("post_delivery_intervention"),
        @Json(name = "scan_code")
        CheckoutScanCode("scan_code"),
        @Json(name = "dashboard")
        Dashboard("dashboard"),
        @Json(name = "delivery")
        Delivery("delivery"),
        @Json(name = "delivery_list")
        DeliveryList("delivery_list"),
        @Json(name = "feedback_survey")
        DeliveryFeedback("feedback_survey"),
        @Json(name = "order_reconciliation_survey")
        OrderReconciliationSurvey("order_reconciliation_survey"),
        @Json(name = "reconciliation_survey")
        ReconciliationSurvey("reconciliation_survey"),
        @Json(name = "driving")
        Driving("driving"),
        @Json(name = "locate_bags")
        FindStagingArea("locate_bags"),
        @Json(name = "find_staging_area")
        FindStagingAreaV2("find_staging_area"),
        @Json(name = "picking")
        Picking("picking"),
        @Json(name = "picking_only")
        PickingOnly("picking_only"),
        @Json(name = "receipt_sanity_check")
        ReceiptCheck("receipt_sanity_check"),
        @Json(name = "rx_picking")
        RxPicking("rx_picking"),
        @Json(name = "rx_checkout")
        RxCheckout("rx_checkout"),
        @Json(name = "scan_bags_for_running")
        ScanBagsForRunning("scan_bags_for_running"),
        @Json(name = "scan_multi_batching_bags_for_running")
        ScanBagsMultibatchingForRunning("scan_multi_batching_bags_for_running"),
        @Json(name = "find_customer_curbside")
        FindCustomerCurbside("find_customer_curbside"),
        @Json(name = "find_driver_curbside")
        FindDriverCurbside("find_driver_curbside"),
        @Json(name = "resume_batch")
        ResumeBatch("resume_batch"),
        @Json(name = "return_instructions")
        ReturnInstructions("return_instructions"),
        @Json(name = "return_receipt_upload")
        ReturnReceiptUpload("return_receipt_upload"),
        @Json(name = "find_area")
        FindArea("find_area"),
        @Json(name = "return_initiation")
        ReturnInitiation("return_initiation"),
        @Json(name = "stowage_scan_item")
        StowScanItem("stowage_scan_item"),
        @Json(name = "manually_enter_barcode")
        ManualBarcodeEntry("manually_enter_barcode"),
        @Json(name = "stowage_scan_location")
        StowScanLocation("stowage_scan_location"),
        @Json(name = "stowage_enter_data")
        StowDetails("stowage_enter_data"),
        @Json(name = "stow_type")
        StowingType("stow_type"),
        @Json(name = "stowage_report")
        StowReport("stowage_report"),
        @Json(name = "cycle_count_verify_item_location")
        CycleCountVerifyItemLocation("cycle_count_verify_item_location"),
        @Json(name = "cycle_count_count_inventory")
        CycleCountCountInventory("cycle_count_count_inventory"),
        @Json(name = "cycle_count_remove_inventory")
        CycleCountRemoveInventory("cycle_count_remove_inventory"),
        @Json(name = "cycle_count_confirm_expirations")
        CycleCountConfirmExpirations("cycle_count_confirm_expirations"),
        @Json(name = "cycle_count_view_report")
        CycleCountViewReport("cycle_count_view_report"),
        @Json(name = "partner_tasks_task_list")
        TaskPlatformTaskListStep("partner_tasks_task_list"),
        @Json(name = "partner_tasks_task_step")
        TaskPlatformTaskStepInfo("partner_tasks_task_step"),
        @Json(name = "task_platform_task_step_form")
        TaskPlatformTaskStepForm("task_platform_task_step_form"),
        @Json(name = "partner_tasks_take_photos")
        TaskPlatformTakePhotosStep("partner_tasks_take_photos"),
        @Json(name = "partner_tasks_item_scanner_finder")
        TaskPlatformItemScannerFinder("partner_tasks_item_scanner_finder"),
        @Json(name = "task_platform_actionable_subject_list")
        TaskPlatformActionableSubjectList("task_platform_actionable_subject_list"),
        @Json(name = "picking_item")
        PickingItem("picking_item"),
        @Json(name = "picking_completed")
        PickingComplete("picking_completed"),
        @Json(name = "scan_bag_collection")
        ScanBagCollection("scan_bag_collection"),
        @Json(name = "verify_items")
        VerifyItems("verify_items"),
        @Json(name = "remove_items")
        RemoveItems("remove_items"),
        @Json(name = "order_cancelled")
        OrderCancelled("order_cancelled"),
        @Json(name = "bypass_eligibility_check")
        BypassEligibilityCheck("bypass_eligibility_check"),
        @Json(name = "runner_driver_notify_store")
        RunnerDriverNotifyStore("runner_driver_notify_store"),
        @Json(name = "runner_driver_wait_in_car")
        RunnerDriverWaitInCar("runner_driver_wait_in_car"),
        @Json(name = "runner_order_handoff")
        RunnerOrderHandoff("runner_order_handoff"),
        @Json(name = "delivery_only_call_store")
        DeliveryOnlyCallStore("delivery_only_call_store"),
        @Json(name = "checkout_compliance_instructions")
        CheckoutComplianceInstructions("checkout_compliance_instructions"),
        @Json(name = "checkout_audit_instructions")
        CheckoutAuditInstructions("checkout_audit_instructions"),
        @Json(name = "order_retrieval_list")
        OrderRetrievalList("order_retrieval_list"),
        @Json(name = "scanning_bags")
        ScanningBags("scanning_bags"),
        @Json(name = "runner_id_verification")
        RunnerIdVerification("runner_id_verification"),
        @Json(name = "runner_item_refund")
        RunnerItemRefund("runner_item_refund"),
        @Json(name = "runner_restricted_item_refund")
        RunnerRestrictedItemRefund("runner_restricted_item_refund"),
        @Json(name = "restage_order_deliveries")
        RestageOrderDeliveries("restage_order_deliveries"),
        @Json(name = "return_orders_to_hub")
        ReturnOrdersToHub("return_orders_to_hub"),
        @Json(name = "vehicle_loading_instruction")
        VehicleLoadingInstruction("vehicle_loading_instruction"),
        @Json(name = "package_consolidation")
        PackageConsolidation("package_consolidation"),
        /**
         * This semicolon closes the constant list. Kotlin requires it because the enum goes on to
         * declare a member function.
         */
        ;

        /**
         * Returns true only for ScanBagsForRunning and ScanBagsMultibatchingForRunning. For
         * example, ScanningBags and ScanBagCollection both return false despite their similar
         * names. The check builds a fresh two-element list on each call and relies on contains,
         * which for enum constants amounts to an identity match. A new running-scan screen has to
         * be added to this list to be recognised.
         */
        fun isScanBagsForRunning(): Boolean {
            return listOf(
                    ScanBagsForRunning,
                    ScanBagsMultibatchingForRunning,
                ).contains(this)
        }
    }

    /**
     * Moshi generates this adapter at build time from the annotations below, and Parcelize
     * generates the Parcelable code, so every property must be both JSON-mappable and parcelable.
     * Since no property has a default value, the generated adapter treats each non-null property
     * as required. A payload missing target, actions, requires_server_flush or commando_allowed,
     * or carrying null for any of them, fails to parse. Only conditions may be absent or null. An
     * empty set and a null set of conditions stay distinct values here, and the code that reads
     * them decides whether they mean the same thing. The Kotlin name flushPendingUpdates differs
     * from its wire key "requires_server_flush", so searches by either name alone miss the other.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Move(
        @Json(name = "target")
        val target: String,
        @Json(name = "conditions")
        val conditions: Set<OmegaCondition>?,
        @Json(name = "actions")
        val actions: List<OmegaAction>,
        @Json(name = "requires_server_flush")
        val flushPendingUpdates: Boolean,
        @Json(name = "commando_allowed")
        val commandoAllowed: Boolean
    ) : Parcelable

    /**
     * Gives non-null access to meta for callers that cannot proceed without it. When meta is null,
     * Kotlin's error() throws an IllegalStateException whose message embeds the state id: a state
     * with id "s1" and no meta throws "Meta for s1 is missing". Reading the meta property directly
     * instead keeps the null and leaves handling to the caller.
     */
    fun checkMeta(): META {
        return meta ?: error("Meta for $id is missing")
    }
}
