/*
 * Fills the batch insert-or-replace statement from one set of column values: invoke walks the
 * constructor values in a fixed order and binds each one to its numbered parameter. Flags become
 * 1L or 0L. Lists and domain objects are turned into strings by the column adapters reached
 * through queries.database.BatchDboAdapter. Plain strings and longs are bound as they are. The
 * statement fixes the parameter order, so a value bound at the wrong index lands in another
 * column, and BatchDboSelectMapper decodes stored rows with the same adapters.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchEarnings
import com.instacart.shopper.data.batch.ISBatchMetrics
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISCard
import com.instacart.shopper.data.batch.ISClubMembership
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISZone
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.Date

/**
 * Binds the parameters of the batch insert-or-replace statement; nullable columns are
 * encoded through their adapters only when a value is present.
 */
internal class BatchDboInsertOrReplaceBinder(
    private val id: Long?,
    private val assigned_at: Date?,
    private val queries: BatchDboQueriesImpl,
    private val batch_type: ISBatchType,
    private val current_virtual_card: ISCard?,
    private val decline_buttons: List<BatchDeclineBtn>,
    private val demo: Boolean,
    private val done_at: Date?,
    private val driver_id: Long?,
    private val earnings: ISBatchEarnings?,
    private val expiration_duration: Long?,
    private val goal_time: Long,
    private val hide_decline_survey: Boolean,
    private val is_partner_pick: Boolean,
    private val machine_id: String?,
    private val metrics: ISBatchMetrics?,
    private val on_demand: Boolean,
    private val require_suggested_warehouse_location: Boolean,
    private val shopper: ISDriver?,
    private val shopping_location_check: Boolean,
    private val show_no_timer_orientation: Boolean,
    private val silence_accept_timer: Boolean,
    private val suggested_warehouse_location: ISWarehouseLocation?,
    private val support_dap: String?,
    private val timer_started_at: Date?,
    private val use_machine: Boolean,
    private val warehouse: ISWarehouse?,
    private val warehouse_location: ISWarehouseLocation?,
    private val warehouse_locations: List<ISWarehouseLocation>,
    private val workflow: String?,
    private val zone: ISZone?,
    private val zone_id: Long,
    private val is_chat_allowed: Boolean,
    private val bypass_use_single_barcode: Boolean,
    private val all_warehouses: List<ISWarehouse>,
    private val primary_warehouse_locations: List<ISWarehouseLocation>,
    private val all_potential_warehouse_locations: List<ISWarehouseLocation>,
    private val is_loud_mode: Boolean,
    private val club_memberships: List<ISClubMembership>?,
    private val involves_running_customer: Boolean?,
    private val involves_running_driver: Boolean?,
    private val is_thin_from_assignment: Boolean,
    private val hide_with_cause_reasons: Boolean,
    private val batch_modifier: ISBatch.BatchModifier?,
    private val include_batch_id_on_bag_creation: Boolean?,
    private val label_generation_template: ISBatch.LabelGenerationTemplate?,
    private val is_chat_hidden: Boolean,
    private val task_types: List<String>?
) : Function1<SqlPreparedStatement, Unit> {
  // Runs once per execution with the prepared statement. Bind indexes here start at 1, while the
  // cursor reads in BatchDboSelectMapper start at 0, so index numbers in the two files do not line
  // up directly.
  public override fun invoke(statement: SqlPreparedStatement) {
    // bindLong accepts a nullable Long, so when id is null the parameter is bound as SQL NULL
    // instead of a number.
    statement.bindLong(1, id)
    // Optional objects are encoded only when present: ?.let skips the adapter on null, so the
    // adapter never receives null and the parameter is bound as a null string. Every optional
    // adapter-backed value below follows the same pattern.
    statement.bindString(2, assigned_at?.let { queries.database.BatchDboAdapter.assigned_atAdapter.encode(it) })
    // batch_type is non-null, so its adapter always runs and this parameter is never NULL.
    statement.bindString(3,
        queries.database.BatchDboAdapter.batch_typeAdapter.encode(batch_type))
    statement.bindString(4, current_virtual_card?.let {
        queries.database.BatchDboAdapter.current_virtual_cardAdapter.encode(it) })
    // decline_buttons is a required list, and an empty list still goes through the adapter, so the
    // stored text for no buttons is whatever decline_buttonsAdapter produces.
    statement.bindString(5,
        queries.database.BatchDboAdapter.decline_buttonsAdapter.encode(decline_buttons))
    // SQLite has no boolean type, so flags are stored as integers, with true as 1L and false as
    // 0L. The select mapper tests only for equality with 1L, so these are the only two values that
    // read back as written.
    statement.bindLong(6, if (demo) 1L else 0L)
    statement.bindString(7, done_at?.let { queries.database.BatchDboAdapter.done_atAdapter.encode(it) })
    // Nullable longs such as driver_id and expiration_duration pass straight through, with null
    // bound as NULL.
    statement.bindLong(8, driver_id)
    statement.bindString(9, earnings?.let { queries.database.BatchDboAdapter.earningsAdapter.encode(it) })
    statement.bindLong(10, expiration_duration)
    statement.bindLong(11, goal_time)
    statement.bindLong(12, if (hide_decline_survey) 1L else 0L)
    statement.bindLong(13, if (is_partner_pick) 1L else 0L)
    // machine_id, like support_dap, is a plain nullable string bound without any adapter.
    statement.bindString(14, machine_id)
    statement.bindString(15, metrics?.let { queries.database.BatchDboAdapter.metricsAdapter.encode(it) })
    statement.bindLong(16, if (on_demand) 1L else 0L)
    statement.bindLong(17, if (require_suggested_warehouse_location) 1L else 0L)
    statement.bindString(18, shopper?.let { queries.database.BatchDboAdapter.shopperAdapter.encode(it) })
    statement.bindLong(19, if (shopping_location_check) 1L else 0L)
    statement.bindLong(20, if (show_no_timer_orientation) 1L else 0L)
    statement.bindLong(21, if (silence_accept_timer) 1L else 0L)
    statement.bindString(22, suggested_warehouse_location?.let {
        queries.database.BatchDboAdapter.suggested_warehouse_locationAdapter.encode(it) })
    statement.bindString(23, support_dap)
    statement.bindString(24, timer_started_at?.let {
        queries.database.BatchDboAdapter.timer_started_atAdapter.encode(it) })
    statement.bindLong(25, if (use_machine) 1L else 0L)
    statement.bindString(26, warehouse?.let { queries.database.BatchDboAdapter.warehouseAdapter.encode(it) })
    statement.bindString(27, warehouse_location?.let {
        queries.database.BatchDboAdapter.warehouse_locationAdapter.encode(it) })
    statement.bindString(28,
        queries.database.BatchDboAdapter.warehouse_locationsAdapter.encode(warehouse_locations))
    statement.bindLong(29, id)
    statement.bindString(30, workflow)
    statement.bindString(31, zone?.let { queries.database.BatchDboAdapter.zoneAdapter.encode(it) })
    // zone_id is required and bound even when zone is null, so this parameter always holds a
    // number while the zone parameter may be NULL.
    statement.bindLong(32, zone_id)
    statement.bindLong(33, if (is_chat_allowed) 1L else 0L)
    statement.bindLong(34, if (bypass_use_single_barcode) 1L else 0L)
    statement.bindString(35,
        queries.database.BatchDboAdapter.all_warehousesAdapter.encode(all_warehouses))
    statement.bindString(36,
        queries.database.BatchDboAdapter.primary_warehouse_locationsAdapter.encode(primary_warehouse_locations))
    statement.bindString(37, queries.database.BatchDboAdapter.all_potential_warehouse_locationsAdapter.encode(all_potential_warehouse_locations))
    statement.bindLong(38, if (is_loud_mode) 1L else 0L)
    // club_memberships is the only nullable list. Null is bound as NULL and stays distinct from an
    // empty list, which still goes through the adapter and is stored as encoded text.
    statement.bindString(39,
        club_memberships?.let { queries.database.BatchDboAdapter.club_membershipsAdapter.encode(it) })
    // Nullable flags map three ways: true to 1L, false to 0L and null to NULL. The mapper reads
    // them back with ?.let, so an unknown value stays null instead of becoming false.
    statement.bindLong(40, involves_running_customer?.let { if (it) 1L else 0L })
    statement.bindLong(41, involves_running_driver?.let { if (it) 1L else 0L })
    statement.bindLong(42, if (is_thin_from_assignment) 1L else 0L)
    statement.bindLong(43, if (hide_with_cause_reasons) 1L else 0L)
    statement.bindString(44, batch_modifier?.let {
        queries.database.BatchDboAdapter.batch_modifierAdapter.encode(it) })
    // Same three-way mapping as the running flags, keeping null for an unset value.
    statement.bindLong(45, include_batch_id_on_bag_creation?.let { if (it) 1L else 0L })
    statement.bindString(46, label_generation_template?.let {
        queries.database.BatchDboAdapter.label_generation_templateAdapter.encode(it) })
    statement.bindLong(47, if (is_chat_hidden) 1L else 0L)
    // task_types fills the last parameter, 48. A new column needs a constructor value and a bind
    // at the next index here, matching its position in the statement's parameter list.
    statement.bindString(48, task_types?.let {
        queries.database.BatchDboAdapter.task_typesAdapter.encode(it) })
  }
}
