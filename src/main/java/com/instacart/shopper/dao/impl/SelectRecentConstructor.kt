/*
 * Builds a BatchDbo from the 48 values of one batch row by handing each argument straight to the
 * BatchDbo constructor. The object is itself a function value, so it can be passed wherever a
 * function with this parameter shape is expected, such as the mapper parameter of
 * SelectRecentMapper, whose parameter list matches this one type for type and in the same order.
 * It holds no state and does no conversion, defaulting or validation. Decoding of stored strings
 * and turning 0/1 columns into Booleans happen before it is called, so every value arrives here
 * already in its final type.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn

/**
 * Declared as an object, so there is a single shared instance that callers invoke with plain call
 * syntax. The type list repeats invoke's parameters in order. A column added to BatchDbo needs a
 * matching entry here, in invoke and in the mapper's function type, or this object stops fitting
 * where that type is expected.
 */
internal object SelectRecentConstructor : (Long, java.util.Date?, com.instacart.shopper.data.batch.ISBatchType, Long, com.instacart.shopper.data.batch.ISCard?, List<BatchDeclineBtn>, Boolean, java.util.Date?, Long?, com.instacart.shopper.data.batch.ISBatchEarnings?, Long?, Long, Boolean, Boolean, String?, com.instacart.shopper.data.batch.ISBatchMetrics?, Boolean, Boolean, com.instacart.shopper.data.driver.ISDriver?, Boolean, Boolean, Boolean, com.instacart.shopper.data.batch.ISWarehouseLocation?, String?, java.util.Date?, Boolean, com.instacart.shopper.data.batch.ISWarehouse?, com.instacart.shopper.data.batch.ISWarehouseLocation?, List<com.instacart.shopper.data.batch.ISWarehouseLocation>, com.instacart.shopper.data.batch.ISWorkflow, com.instacart.shopper.data.driver.ISZone?, Long, Boolean, Boolean, List<com.instacart.shopper.data.batch.ISWarehouse>, List<com.instacart.shopper.data.batch.ISWarehouseLocation>, List<com.instacart.shopper.data.batch.ISWarehouseLocation>, Boolean, List<com.instacart.shopper.data.batch.ISClubMembership>?, Boolean?, Boolean?, Boolean, Boolean, com.instacart.shopper.data.batch.ISBatch.BatchModifier?, Boolean?, com.instacart.shopper.data.batch.ISBatch.LabelGenerationTemplate?, Boolean, List<String>?) -> BatchDbo {
  /**
   * Arguments are passed by position, not by name, so their order must match BatchDbo's
   * constructor. Many neighbours share a type, for example hide_decline_survey and
   * is_partner_pick, which sit side by side and are both Boolean. A swap would still compile and
   * silently store values in the wrong fields. Nullable inputs such as done_at or task_types are
   * stored as null when null, with no default substituted.
   */
  public override operator fun invoke(
    id: Long,
    assigned_at: java.util.Date?,
    batch_type: com.instacart.shopper.data.batch.ISBatchType,
    created_at: Long,
    current_virtual_card: com.instacart.shopper.data.batch.ISCard?,
    decline_buttons: List<BatchDeclineBtn>,
    demo: Boolean,
    done_at: java.util.Date?,
    driver_id: Long?,
    earnings: com.instacart.shopper.data.batch.ISBatchEarnings?,
    expiration_duration: Long?,
    goal_time: Long,
    hide_decline_survey: Boolean,
    is_partner_pick: Boolean,
    machine_id: String?,
    metrics: com.instacart.shopper.data.batch.ISBatchMetrics?,
    on_demand: Boolean,
    require_suggested_warehouse_location: Boolean,
    shopper: com.instacart.shopper.data.driver.ISDriver?,
    shopping_location_check: Boolean,
    show_no_timer_orientation: Boolean,
    silence_accept_timer: Boolean,
    suggested_warehouse_location: com.instacart.shopper.data.batch.ISWarehouseLocation?,
    support_dap: String?,
    timer_started_at: java.util.Date?,
    use_machine: Boolean,
    warehouse: com.instacart.shopper.data.batch.ISWarehouse?,
    warehouse_location: com.instacart.shopper.data.batch.ISWarehouseLocation?,
    warehouse_locations: List<com.instacart.shopper.data.batch.ISWarehouseLocation>,
    workflow: com.instacart.shopper.data.batch.ISWorkflow,
    zone: com.instacart.shopper.data.driver.ISZone?,
    zone_id: Long,
    is_chat_allowed: Boolean,
    bypass_use_single_barcode: Boolean,
    all_warehouses: List<com.instacart.shopper.data.batch.ISWarehouse>,
    primary_warehouse_locations: List<com.instacart.shopper.data.batch.ISWarehouseLocation>,
    all_potential_warehouse_locations: List<com.instacart.shopper.data.batch.ISWarehouseLocation>,
    is_loud_mode: Boolean,
    club_memberships: List<com.instacart.shopper.data.batch.ISClubMembership>?,
    involves_running_customer: Boolean?,
    involves_running_driver: Boolean?,
    is_thin_from_assignment: Boolean,
    hide_with_cause_reasons: Boolean,
    batch_modifier: com.instacart.shopper.data.batch.ISBatch.BatchModifier?,
    include_batch_id_on_bag_creation: Boolean?,
    label_generation_template: com.instacart.shopper.data.batch.ISBatch.LabelGenerationTemplate?,
    is_chat_hidden: Boolean,
    task_types: List<String>?
  ): BatchDbo = BatchDbo(
    id,
    assigned_at,
    batch_type,
    created_at,
    current_virtual_card,
    decline_buttons,
    demo,
    done_at,
    driver_id,
    earnings,
    expiration_duration,
    goal_time,
    hide_decline_survey,
    is_partner_pick,
    machine_id,
    metrics,
    on_demand,
    require_suggested_warehouse_location,
    shopper,
    shopping_location_check,
    show_no_timer_orientation,
    silence_accept_timer,
    suggested_warehouse_location,
    support_dap,
    timer_started_at,
    use_machine,
    warehouse,
    warehouse_location,
    warehouse_locations,
    workflow,
    zone,
    zone_id,
    is_chat_allowed,
    bypass_use_single_barcode,
    all_warehouses,
    primary_warehouse_locations,
    all_potential_warehouse_locations,
    is_loud_mode,
    club_memberships,
    involves_running_customer,
    involves_running_driver,
    is_thin_from_assignment,
    hide_with_cause_reasons,
    batch_modifier,
    include_batch_id_on_bag_creation,
    label_generation_template,
    is_chat_hidden,
    task_types
  )
}
