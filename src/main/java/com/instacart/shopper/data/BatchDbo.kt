/*
 * Holds one batch record as a flat set of typed values, paired with a nested Adapter that gathers
 * a SQLDelight-style converter for each field whose type is a Date, a domain object or a list.
 * Plain numbers, strings and booleans, such as id, created_at, zone_id, machine_id and the flags,
 * have no converter in Adapter. The class stores data only and has no behaviour of its own beyond
 * toString, which replaces the data class default with an indented multi-line dump.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISCustomSqlDelightAdapter
import com.instacart.shopper.dao.ISEntitySqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchEarnings
import com.instacart.shopper.data.batch.ISBatchMetrics
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISCard
import com.instacart.shopper.data.batch.ISClubMembership
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISZone
import java.util.Date

/**
 * Nullability differs field by field: driver_id, assigned_at and warehouse may be null, while
 * batch_type, workflow and most List fields are required. club_memberships and task_types are
 * nullable lists, so null and an empty list are distinct values. possible_cart_positions is the
 * only parameter with a default (null), so callers may leave it out. Equality and hashCode come
 * from the data class and compare every field, with lists compared by content.
 */
data class BatchDbo(
    val id: Long,
    val assigned_at: Date?,
    val batch_type: ISBatchType,
    val created_at: Long,
    val current_virtual_card: ISCard?,
    val decline_buttons: List<BatchDeclineBtn>,
    val demo: Boolean,
    val done_at: Date?,
    val driver_id: Long?,
    val earnings: ISBatchEarnings?,
    val expiration_duration: Long?,
    val goal_time: Long,
    val hide_decline_survey: Boolean,
    val is_partner_pick: Boolean,
    val machine_id: String?,
    val metrics: ISBatchMetrics?,
    val on_demand: Boolean,
    val require_suggested_warehouse_location: Boolean,
    val shopper: ISDriver?,
    val shopping_location_check: Boolean,
    val show_no_timer_orientation: Boolean,
    val silence_accept_timer: Boolean,
    val suggested_warehouse_location: ISWarehouseLocation?,
    val support_dap: String?,
    val timer_started_at: Date?,
    val use_machine: Boolean,
    val warehouse: ISWarehouse?,
    val warehouse_location: ISWarehouseLocation?,
    val warehouse_locations: List<ISWarehouseLocation>,
    val workflow: ISWorkflow,
    val zone: ISZone?,
    val zone_id: Long,
    val is_chat_allowed: Boolean,
    val bypass_use_single_barcode: Boolean,
    val all_warehouses: List<ISWarehouse>,
    val primary_warehouse_locations: List<ISWarehouseLocation>,
    val all_potential_warehouse_locations: List<ISWarehouseLocation>,
    val is_loud_mode: Boolean,
    val club_memberships: List<ISClubMembership>?,
    val involves_running_customer: Boolean?,
    val involves_running_driver: Boolean?,
    val is_thin_from_assignment: Boolean,
    val hide_with_cause_reasons: Boolean,
    val batch_modifier: ISBatch.BatchModifier?,
    val include_batch_id_on_bag_creation: Boolean?,
    val label_generation_template: ISBatch.LabelGenerationTemplate?,
    val is_chat_hidden: Boolean,
    val task_types: List<String>?,
    val possible_cart_positions: List<Int>? = null
) {
    // Interpolation runs first and trimMargin runs on the result. Each line's leading spaces are
    // removed up to and including the | margin, and the blank first and last lines are dropped.
    // The output therefore starts with "BatchDbo [", and a batch with id 42 prints "  id: 42" on
    // its own line. If a nested value's own toString spans several lines, its extra lines stay as
    // they are unless they also begin with optional whitespace followed by |.
    override fun toString(): String = """
  |BatchDbo [
  |  id: $id
  |  assigned_at: $assigned_at
  |  batch_type: $batch_type
  |  created_at: $created_at
  |  current_virtual_card: $current_virtual_card
  |  decline_buttons: $decline_buttons
  |  demo: $demo
  |  done_at: $done_at
  |  driver_id: $driver_id
  |  earnings: $earnings
  |  expiration_duration: $expiration_duration
  |  goal_time: $goal_time
  |  hide_decline_survey: $hide_decline_survey
  |  is_partner_pick: $is_partner_pick
  |  machine_id: $machine_id
  |  metrics: $metrics
  |  on_demand: $on_demand
  |  require_suggested_warehouse_location: $require_suggested_warehouse_location
  |  shopper: $shopper
  |  shopping_location_check: $shopping_location_check
  |  show_no_timer_orientation: $show_no_timer_orientation
  |  silence_accept_timer: $silence_accept_timer
  |  suggested_warehouse_location: $suggested_warehouse_location
  |  support_dap: $support_dap
  |  timer_started_at: $timer_started_at
  |  use_machine: $use_machine
  |  warehouse: $warehouse
  |  warehouse_location: $warehouse_location
  |  warehouse_locations: $warehouse_locations
  |  workflow: $workflow
  |  zone: $zone
  |  zone_id: $zone_id
  |  is_chat_allowed: $is_chat_allowed
  |  bypass_use_single_barcode: $bypass_use_single_barcode
  |  all_warehouses: $all_warehouses
  |  primary_warehouse_locations: $primary_warehouse_locations
  |  all_potential_warehouse_locations: $all_potential_warehouse_locations
  |  is_loud_mode: $is_loud_mode
  |  club_memberships: $club_memberships
  |  involves_running_customer: $involves_running_customer
  |  involves_running_driver: $involves_running_driver
  |  is_thin_from_assignment: $is_thin_from_assignment
  |  hide_with_cause_reasons: $hide_with_cause_reasons
  |  batch_modifier: $batch_modifier
  |  include_batch_id_on_bag_creation: $include_batch_id_on_bag_creation
  |  label_generation_template: $label_generation_template
  |  is_chat_hidden: $is_chat_hidden
  |  task_types: $task_types
  |  possible_cart_positions: $possible_cart_positions
  |]
  """.trimMargin()

    // The converter kind depends on the field type. ISCustomSqlDelightAdapter handles Date,
    // BatchModifier and LabelGenerationTemplate. ISEntitySqlDelightAdapter handles single domain
    // objects such as ISCard, ISDriver and ISZone. ISListSqlDelightAdapter handles each List
    // field. Every converter is typed on the non-null value type, even for nullable fields such as
    // assigned_at, earnings or club_memberships.
    class Adapter(
        assigned_atAdapter: ISCustomSqlDelightAdapter<Date>,
        batch_typeAdapter: ISEntitySqlDelightAdapter<ISBatchType>,
        current_virtual_cardAdapter: ISEntitySqlDelightAdapter<ISCard>,
        decline_buttonsAdapter: ISListSqlDelightAdapter<BatchDeclineBtn, List<BatchDeclineBtn>>,
        done_atAdapter: ISCustomSqlDelightAdapter<Date>,
        earningsAdapter: ISEntitySqlDelightAdapter<ISBatchEarnings>,
        metricsAdapter: ISEntitySqlDelightAdapter<ISBatchMetrics>,
        shopperAdapter: ISEntitySqlDelightAdapter<ISDriver>,
        suggested_warehouse_locationAdapter: ISEntitySqlDelightAdapter<ISWarehouseLocation>,
        timer_started_atAdapter: ISCustomSqlDelightAdapter<Date>,
        warehouseAdapter: ISEntitySqlDelightAdapter<ISWarehouse>,
        warehouse_locationAdapter: ISEntitySqlDelightAdapter<ISWarehouseLocation>,
        warehouse_locationsAdapter: ISListSqlDelightAdapter<ISWarehouseLocation, List<ISWarehouseLocation>>,
        workflowAdapter: ISEntitySqlDelightAdapter<ISWorkflow>,
        zoneAdapter: ISEntitySqlDelightAdapter<ISZone>,
        all_warehousesAdapter: ISListSqlDelightAdapter<ISWarehouse, List<ISWarehouse>>,
        primary_warehouse_locationsAdapter: ISListSqlDelightAdapter<ISWarehouseLocation, List<ISWarehouseLocation>>,
        all_potential_warehouse_locationsAdapter: ISListSqlDelightAdapter<ISWarehouseLocation, List<ISWarehouseLocation>>,
        club_membershipsAdapter: ISListSqlDelightAdapter<ISClubMembership, List<ISClubMembership>>,
        batch_modifierAdapter: ISCustomSqlDelightAdapter<ISBatch.BatchModifier>,
        label_generation_templateAdapter: ISCustomSqlDelightAdapter<ISBatch.LabelGenerationTemplate>,
        task_typesAdapter: ISListSqlDelightAdapter<String, List<String>>,
        possible_cart_positionsAdapter: ISListSqlDelightAdapter<Int, List<Int>>
    ) {
        // Each constructor argument is exposed unchanged as a read-only property with the same
        // name, so a field's converter is found by that name. Adding a converted field means
        // adding both the parameter and its matching property.
        val assigned_atAdapter = assigned_atAdapter

        val batch_typeAdapter = batch_typeAdapter

        val current_virtual_cardAdapter = current_virtual_cardAdapter

        val decline_buttonsAdapter = decline_buttonsAdapter

        val done_atAdapter = done_atAdapter

        val earningsAdapter = earningsAdapter

        val metricsAdapter = metricsAdapter

        val shopperAdapter = shopperAdapter

        val suggested_warehouse_locationAdapter = suggested_warehouse_locationAdapter

        val timer_started_atAdapter = timer_started_atAdapter

        val warehouseAdapter = warehouseAdapter

        val warehouse_locationAdapter = warehouse_locationAdapter

        val warehouse_locationsAdapter = warehouse_locationsAdapter

        val workflowAdapter = workflowAdapter

        val zoneAdapter = zoneAdapter

        val all_warehousesAdapter = all_warehousesAdapter

        val primary_warehouse_locationsAdapter = primary_warehouse_locationsAdapter

        val all_potential_warehouse_locationsAdapter =
                all_potential_warehouse_locationsAdapter

        val club_membershipsAdapter = club_membershipsAdapter

        val batch_modifierAdapter = batch_modifierAdapter

        val label_generation_templateAdapter = label_generation_templateAdapter

        val task_typesAdapter = task_typesAdapter

        // The BatchDbo field defaults to null, but this converter has no default and must always
        // be passed when building an Adapter.
        val possible_cart_positionsAdapter = possible_cart_positionsAdapter
    }
}
