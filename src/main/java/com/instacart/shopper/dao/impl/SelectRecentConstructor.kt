package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn

/**
 * Builds a BatchDbo from the 48 values that SelectRecentMapper reads, in the same order. This lets
 * selectRecent rows come back directly as the table's row type. The parameter list must stay
 * aligned with the mapper's lambda and with BatchDbo's constructor, because every argument is
 * positional. Many neighbouring parameters share a type, such as the runs of Boolean and
 * List<ISWarehouseLocation>. Swapping two of them still compiles and silently stores values in the
 * wrong fields, so any reordering must be applied to all three places together.
 */
internal object SelectRecentConstructor : (Long, java.util.Date?, com.instacart.shopper.data.batch.ISBatchType, Long, com.instacart.shopper.data.batch.ISCard?, List<BatchDeclineBtn>, Boolean, java.util.Date?, Long?, com.instacart.shopper.data.batch.ISBatchEarnings?, Long?, Long, Boolean, Boolean, String?, com.instacart.shopper.data.batch.ISBatchMetrics?, Boolean, Boolean, com.instacart.shopper.data.driver.ISDriver?, Boolean, Boolean, Boolean, com.instacart.shopper.data.batch.ISWarehouseLocation?, String?, java.util.Date?, Boolean, com.instacart.shopper.data.batch.ISWarehouse?, com.instacart.shopper.data.batch.ISWarehouseLocation?, List<com.instacart.shopper.data.batch.ISWarehouseLocation>, com.instacart.shopper.data.batch.ISWorkflow, com.instacart.shopper.data.driver.ISZone?, Long, Boolean, Boolean, List<com.instacart.shopper.data.batch.ISWarehouse>, List<com.instacart.shopper.data.batch.ISWarehouseLocation>, List<com.instacart.shopper.data.batch.ISWarehouseLocation>, Boolean, List<com.instacart.shopper.data.batch.ISClubMembership>?, Boolean?, Boolean?, Boolean, Boolean, com.instacart.shopper.data.batch.ISBatch.BatchModifier?, Boolean?, com.instacart.shopper.data.batch.ISBatch.LabelGenerationTemplate?, Boolean, List<String>?) -> BatchDbo {
  /**
   * Passes every argument through unchanged and in the same position. No defaults, conversions or
   * null checks happen here. Nullable fields stay null, and the decoded objects and lists reach
   * BatchDbo exactly as the mapper produced them.
   */
  public override operator fun invoke(
    _id: Long,
    assigned_at: java.util.Date?,
    batch_type: com.instacart.shopper.data.batch.ISBatchType,
    current_assignment_id: Long,
    current_virtual_card: com.instacart.shopper.data.batch.ISCard?,
    decline_buttons: List<BatchDeclineBtn>,
    edit_phone_available: Boolean,
    done_at: java.util.Date?,
    pay_amount_cents: Long?,
    earnings: com.instacart.shopper.data.batch.ISBatchEarnings?,
    potential_pay_amount_cents: Long?,
    state: Long,
    shopper_bringing_own_bags: Boolean,
    skip_enabled: Boolean,
    skip_reason: String?,
    metrics: com.instacart.shopper.data.batch.ISBatchMetrics?,
    bulk_warehouse_assignment_eligible: Boolean,
    batch_refunds_eligible: Boolean,
    shopper: com.instacart.shopper.data.driver.ISDriver?,
    comes_with_db_record: Boolean,
    should_use_reward_pts_for_refund: Boolean,
    cpg_enabled: Boolean,
    suggested_warehouse_location: com.instacart.shopper.data.batch.ISWarehouseLocation?,
    custom_assignment_message: String?,
    timer_started_at: java.util.Date?,
    decline_again_modal_enabled: Boolean,
    warehouse: com.instacart.shopper.data.batch.ISWarehouse?,
    warehouse_location: com.instacart.shopper.data.batch.ISWarehouseLocation?,
    warehouse_locations: List<com.instacart.shopper.data.batch.ISWarehouseLocation>,
    workflow: com.instacart.shopper.data.batch.ISWorkflow,
    zone: com.instacart.shopper.data.driver.ISZone?,
    batch_actions_last_updated_at: Long,
    click_and_collect_enabled: Boolean,
    confirm_busy_pallet_capacity_modal_enabled: Boolean,
    all_warehouses: List<com.instacart.shopper.data.batch.ISWarehouse>,
    primary_warehouse_locations: List<com.instacart.shopper.data.batch.ISWarehouseLocation>,
    all_potential_warehouse_locations: List<com.instacart.shopper.data.batch.ISWarehouseLocation>,
    show_locations_skip_row: Boolean,
    club_memberships: List<com.instacart.shopper.data.batch.ISClubMembership>?,
    order_benefit_eligible: Boolean?,
    can_opt_out: Boolean?,
    allow_back_navigation: Boolean,
    use_facial_matching: Boolean,
    batch_modifier: com.instacart.shopper.data.batch.ISBatch.BatchModifier?,
    should_generate_labels: Boolean?,
    label_generation_template: com.instacart.shopper.data.batch.ISBatch.LabelGenerationTemplate?,
    confetti_enabled: Boolean,
    task_types: List<String>?
  ): BatchDbo = BatchDbo(
    _id,
    assigned_at,
    batch_type,
    current_assignment_id,
    current_virtual_card,
    decline_buttons,
    edit_phone_available,
    done_at,
    pay_amount_cents,
    earnings,
    potential_pay_amount_cents,
    state,
    shopper_bringing_own_bags,
    skip_enabled,
    skip_reason,
    metrics,
    bulk_warehouse_assignment_eligible,
    batch_refunds_eligible,
    shopper,
    comes_with_db_record,
    should_use_reward_pts_for_refund,
    cpg_enabled,
    suggested_warehouse_location,
    custom_assignment_message,
    timer_started_at,
    decline_again_modal_enabled,
    warehouse,
    warehouse_location,
    warehouse_locations,
    workflow,
    zone,
    batch_actions_last_updated_at,
    click_and_collect_enabled,
    confirm_busy_pallet_capacity_modal_enabled,
    all_warehouses,
    primary_warehouse_locations,
    all_potential_warehouse_locations,
    show_locations_skip_row,
    club_memberships,
    order_benefit_eligible,
    can_opt_out,
    allow_back_navigation,
    use_facial_matching,
    batch_modifier,
    should_generate_labels,
    label_generation_template,
    confetti_enabled,
    task_types
  )
}
