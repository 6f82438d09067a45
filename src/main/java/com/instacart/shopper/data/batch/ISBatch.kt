/*
 * Holds one shopper batch as decoded from server JSON by a Moshi-generated adapter, with Kotlin
 * defaults for absent fields and java.io.Serializable support. Most helper methods read the
 * mutable orderDeliveries list, for staging, lookup by id or order item, and flags about pickup,
 * Rx or third-party delivery. Staging and pickup checks branch on the deprecated batchType.
 * Batches sort by id through compareTo, while data-class equality still compares every constructor
 * property.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.TrueIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISBatch internal constructor(
        @param:Json(name = "id")
        val id: Long = 0,
        @Deprecated("Deprecated field")
        @param:Json(name = "batch_type")
        val batchType: ISBatchType = ISBatchType.delivery,
        @param:Json(name = "decline_buttons")
        val declineButtons: List<BatchDeclineBtn> = emptyList(),
        @param:Json(name = "driver_id")
        val driverId: Long? = null,
        @param:Json(name = "earnings")
        val earnings: ISBatchEarnings? = null,
        @param:Json(name = "expiration_duration")
        val expirationDuration: Int? = null,
        @param:Json(name = "order_deliveries")
        var orderDeliveries: List<ISOrderDelivery> = emptyList(),
        @Deprecated("Deprecated field")
        @param:Json(name = "suggested_warehouse_location")
        val suggestedWarehouseLocation: ISWarehouseLocation? = null,
        @param:Json(name = "on_demand")
        val onDemand: Boolean = false,
        @Deprecated("Deprecated field")
        @param:Json(name = "warehouse")
        val warehouse: ISWarehouse? = null,
        @param:Json(name = "all_warehouses")
        val allWarehouses: List<ISWarehouse> = emptyList(),
        @param:Json(name = "assigned_at")
        val assignedAt: Date? = null,
        @param:Json(name = "done_at")
        val doneAt: Date? = null,
        @param:Json(name = "goal_time")
        val goalTime: Int = 0,
        @Deprecated("Deprecated field")
        @param:Json(name = "warehouse_location")
        // The warehouse location where a batch should be picked.
        var warehouseLocation: ISWarehouseLocation? = null,
        @param:Json(name = "workflow")
        var workflow: ISWorkflow = ISWorkflow(Date(), ISWorkflow.ISWorkflowState.brand_new),
        @param:Json(name = "demo")
        val isDemo: Boolean = false,
        @Deprecated("Deprecated field")
        @param:Json(name = "require_suggested_warehouse_location")
        val isRequireSuggestedWarehouseLocation: Boolean = false,
        @param:Json(name = "shopper")
        val shopper: ISDriver? = null,
        @param:Json(name = "show_no_timer_orientation")
        val showNoTimerOrientation: Boolean = false,
        @param:Json(name = "timer_started_at")
        val timerStartedAt: Date? = null,
        @Deprecated("Deprecated field")
        @param:Json(name = "warehouse_locations")
        val warehouseLocations: List<ISWarehouseLocation> = emptyList(),
        @param:Json(name = "primary_warehouse_locations")
        val primaryWarehouseLocations: List<ISWarehouseLocation> = emptyList(),
        @param:Json(name = "all_potential_warehouse_locations")
        val allPotentialWarehouseLocations: List<ISWarehouseLocation> = emptyList(),
        @param:Json(name = "zone")
        val zone: ISZone? = null,
        @param:Json(name = "zone_id")
        val zoneId: Long = 0,
        @param:Json(name = "club_memberships")
        val clubMemberships: List<ISClubMembership>? = null,
        @param:Json(name = "current_virtual_card")
        val currentVirtualCard: ISCard? = null,
        @param:Json(name = "metrics")
        val metrics: ISBatchMetrics? = null,
        @param:Json(name = "silence_accept_timer")
        val silenceAcceptTimer: Boolean = false,
        @param:Json(name = "hide_decline_survey")
        val hideDeclineSurvey: Boolean = false,
        @param:Json(name = "use_machine")
        val useMachine: Boolean = false,
        @param:Json(name = "machine_id")
        val machineId: String? = null,
        // Whether or not this is a pick for a partner.
        @param:Json(name = "is_partner_pick")
        val isPartnerPick: Boolean = false,
        @param:Json(name = "shopping_location_check")
        val shouldCheckShoppingLocation: Boolean = false,
        @param:Json(name = "support_dap")
        val supportDap: String? = null,
        @param:TrueIfNull
        @param:Json(name = "is_chat_allowed")
        val isChatAllowed: Boolean = true,
        @param:FalseIfNull
        @param:Json(name = "bypass_use_single_barcode")
        val bypassUseSingleBarcode: Boolean = false,
        @param:FalseIfNull
        @param:Json(name = "is_loud_mode")
        val isLoudMode: Boolean = false,
        @param:Json(name = "involves_running_customer")
        val involvesRunningCustomer: Boolean? = null,
        @param:Json(name = "involves_running_driver")
        val involvesRunningDriver: Boolean? = null,
        @param:FalseIfNull
        @param:Json(name = "hide_with_cause_reasons")
        val hideWithCauseReasons: Boolean = false,
        @param:Json(name = "badge_modifier")
        val batchModifier: BatchModifier? = BatchModifier.UNKNOWN,
        @param:Json(name = "include_batch_id_on_bag_creation")
        val includeBatchIdOnBagCreation: Boolean? = false,
        @param:Json(name = "label_generation_template")
        val labelGenerationTemplate: LabelGenerationTemplate? = null,
        @param:Json(name = "task_types")
        val taskTypes: List<String>? = null,
        @param:Json(name = "possible_cart_positions")
        val possibleCartPositions: List<Int>? = null,
        val isThinFromAssignment: Boolean = false,
        val clientSettings: BatchClientSettings = BatchClientSettings(),
        // Set on the demo order's batch; not read from the server's JSON.
        val expiresAt: Date? = null,
        @param:Json(name = "show_picking_coachmark")
        val shouldShowPickingCoachmark: Boolean = false,
) : Comparable<ISBatch>, Serializable {

        // Each constant carries the exact wire string the server sends, so renaming a constant in
        // Kotlin does not change how it decodes, but editing a @Json name does.
        enum class LabelGenerationTemplate {
                @Json(name = "NO_TOTAL_BAGS_COUNT") NO_TOTAL_BAGS_COUNT,
                @Json(name = "SPLIT_ORDER") SPLIT_ORDER,
                @Json(name = "TEMPERATURE_TAGGED") TEMPERATURE_TAGGED,
                @Json(name = "TEMPERATURE_TAGGED_4X4") TEMPERATURE_TAGGED_4X4,
                @Json(name = "DEFAULT") DEFAULT,
        }

        // UNKNOWN has no @Json name; it is also the constructor default for batchModifier.
        enum class BatchModifier {
                @Json(name = "ADVANCED_PICKING") ADVANCED_PICKING,
                @Json(name = "TOP_UP") TOP_UP,
                @DefaultValue(reportType = DefaultValueReportType.NOT_NULL)
                UNKNOWN,
        }

        // Computed once, inside the constructor, from the values passed in, so assigning
        // orderDeliveries later leaves isThin unchanged; declared in the body, it is also left out
        // of equals, hashCode and copy parameters, though copy recomputes it for the new instance.
        val isThin: Boolean = run {
                // With no deliveries the flag falls back to what the assignment payload reported.
                if (orderDeliveries.isEmpty()) {
                        // At least try to display status, even if we don't have the OrderDelivery objects
                        isThinFromAssignment
                } else {
                        // One thin delivery is enough to mark the whole batch thin.
                        orderDeliveries.any { it.isThin }
                }
        }

        // Because this when is the return value and has no else branch, it must list every batch
        // type, so adding a type to ISBatchType forces a new branch here.
        fun deliveriesForStaging(): List<ISOrderDelivery> {
                return when (batchType) {
                        // Every type in this group returns an empty list, whatever deliveries the
                        // batch holds.
                        ISBatchType.delivery_only,
                        ISBatchType.delivery,
                        ISBatchType.runner_customer,
                        ISBatchType.runner_driver,
                        ISBatchType.work_unit_tracked,
                        ISBatchType.picking_runner_customer,
                        ISBatchType.rx_delivery,
                        -> {
                                // delivery only batches should skip staging
                                emptyList()
                        }

                        // Keeps only deliveries whose isPickup is true; for example three
                        // deliveries with one pickup give a one-element list.
                        ISBatchType.pickup_delivery -> {
                                // split up by pickup/delivery
                                orderDeliveries.filter { it.isPickup }
                        }

                        // These types stage the full delivery list, returned as the same list
                        // instance.
                        ISBatchType.picking_only,
                        ISBatchType.drive_and_pick,
                        ISBatchType.pickup,
                        -> {
                                // includes all deliveries
                                orderDeliveries
                        }

                }
        }

        // For convenience
        fun findDeliveryUsingOrderItem(orderItem: ISOrderItem): ISOrderDelivery? {
                // Matches on the item's orderDeliveryId and returns the first hit, or null when no
                // delivery carries that id.
                return orderDeliveries.firstOrNull { it.id == orderItem.orderDeliveryId }
        }

        // Resolves a delivery's warehouse id, then searches primaryWarehouseLocations for it; for
        // delivery 42 with warehouseId 9, the first location whose warehouse id or own warehouseId
        // is 9 wins.
        fun findWarehouseLocationByDeliveryId(orderDeliveryID: Long) : ISWarehouseLocation? {
                // A warehouse id of 0 counts as missing
                val warehouseId = orderDeliveries.find { it.id == orderDeliveryID }?.warehouseId?.takeIf { it != 0L }
                // The return inside let exits the whole function, since let is inline, so a found
                // warehouse id never reaches the null return below.
                warehouseId?.let {
                        id ->
                        return primaryWarehouseLocations.find { it.warehouse?.id == id || it.warehouseId == id }
                }
                // Reached when the delivery id is not in the batch or its warehouse id is 0 or
                // null.
                return null
        }

        fun getOrderDelivery(deliveryId: Long) : ISOrderDelivery? {
                // Returns the first delivery with this id, or null.
                return orderDeliveries.find { it.id == deliveryId }
        }

        // For convenience
        fun isPickup(): Boolean {
                // Enum constants are singletons, so identity comparison gives the same result as
                // ==.
                return batchType === ISBatchType.pickup
        }

        override fun compareTo(other: ISBatch): Int {
                // Orders by id alone, so two batches with the same id compare as 0 even when
                // equals is false; id 5 sorts before id 7.
                return id.compareTo(other.id)
        }

        fun isMixedCartRx(): Boolean {
                // The explicit == true and == false make a null flag count as neither, so only a
                // delivery that is Rx but not Rx-only makes the batch mixed.
                return orderDeliveries.any { it.isRxDelivery == true && it.isRxOnly == false }
        }

        // For convenience
        fun is3plDelivery(): Boolean {
                // Only the first delivery is checked; an empty list returns false before indexing,
                // so index 0 cannot throw.
                return orderDeliveries.isNotEmptyNorNull() && orderDeliveries[0].isIs3plDelivery
        }

        fun isDeliveryOnly(): Boolean {
                // Uses the deprecated batchType field, the same one that drives
                // deliveriesForStaging.
                return batchType == ISBatchType.delivery_only
        }

        // For convenience
        fun isNonGrocery(): Boolean {
                // Compares the deprecated warehouse's id to one fixed value; a null warehouse
                // yields null, which never equals it, so the result is false.
                return warehouse?.id == 1366L
        }

        // For convenience
        fun logLine(): String {
                val workflowState = workflow.state
                // Computed fresh on each call and also counting deliveries with a null dueAt, so
                // it can differ from the isThin property that this local shadows.
                val isThin = orderDeliveries.any { it.isThin || it.dueAt == null }
                // Produces a compact bracketed string such as
                // [id=12,workflow_state=brand_new,thin=false] for logging.
                return "[id=$id,workflow_state=$workflowState,thin=$isThin]"
        }
}
