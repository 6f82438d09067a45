package com.instacart.shopper.dao.impl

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
import com.squareup.sqldelight.db.SqlCursor

// Reads one selectRecent row; boolean columns are stored as 0/1 and encoded columns are decoded through the adapters.
internal class SelectRecentMapper<T>(
  private val mapper: (
    id: Long,
    assigned_at: java.util.Date?,
    batch_type: ISBatchType,
    created_at: Long,
    current_virtual_card: ISCard?,
    decline_buttons: List<BatchDeclineBtn>,
    demo: Boolean,
    done_at: java.util.Date?,
    driver_id: Long?,
    earnings: ISBatchEarnings?,
    expiration_duration: Long?,
    goal_time: Long,
    hide_decline_survey: Boolean,
    is_partner_pick: Boolean,
    machine_id: String?,
    metrics: ISBatchMetrics?,
    on_demand: Boolean,
    require_suggested_warehouse_location: Boolean,
    shopper: ISDriver?,
    shopping_location_check: Boolean,
    show_no_timer_orientation: Boolean,
    silence_accept_timer: Boolean,
    suggested_warehouse_location: ISWarehouseLocation?,
    support_dap: String?,
    timer_started_at: java.util.Date?,
    use_machine: Boolean,
    warehouse: ISWarehouse?,
    warehouse_location: ISWarehouseLocation?,
    warehouse_locations: List<ISWarehouseLocation>,
    workflow: ISWorkflow,
    zone: ISZone?,
    zone_id: Long,
    is_chat_allowed: Boolean,
    bypass_use_single_barcode: Boolean,
    all_warehouses: List<ISWarehouse>,
    primary_warehouse_locations: List<ISWarehouseLocation>,
    all_potential_warehouse_locations: List<ISWarehouseLocation>,
    is_loud_mode: Boolean,
    club_memberships: List<ISClubMembership>?,
    involves_running_customer: Boolean?,
    involves_running_driver: Boolean?,
    is_thin_from_assignment: Boolean,
    hide_with_cause_reasons: Boolean,
    batch_modifier: ISBatch.BatchModifier?,
    include_batch_id_on_bag_creation: Boolean?,
    label_generation_template: ISBatch.LabelGenerationTemplate?,
    is_chat_hidden: Boolean,
    task_types: List<String>?
  ) -> T,
  private val `impl`: BatchDboQueriesImpl
) : Function1<SqlCursor, T> {
  // Columns are read by position 0 to 47, so this order must match both the selectRecent column
  // list and the mapper's parameter order. Moving one column shifts every value after it. Non-null
  // columns use !!, so a NULL there throws NullPointerException instead of producing a default.
  // This also holds for the list columns 5, 28 and 34 to 36: a NULL in them throws rather than
  // giving an empty list. Nullable encoded columns skip the adapter and pass null through. Boolean
  // columns count only exactly 1 as true. For example, column 6 holding 1 gives
  // demo true, while 0 or 2 gives false. Columns 39, 40 and 44 keep a NULL as null
  // instead of turning it into false, so "unknown" stays separate from "no". Columns 8 and 10 are
  // passed as nullable Longs with no conversion.
  public override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getLong(0)!!,
    cursor.getString(1)?.let { impl.database.BatchDboAdapter.assigned_atAdapter.decode(it) },
    impl.database.BatchDboAdapter.batch_typeAdapter.decode(cursor.getString(2)!!),
    cursor.getLong(3)!!,
    cursor.getString(4)?.let { impl.database.BatchDboAdapter.current_virtual_cardAdapter.decode(it) },
    impl.database.BatchDboAdapter.decline_buttonsAdapter.decode(cursor.getString(5)!!),
    cursor.getLong(6)!! == 1L,
    cursor.getString(7)?.let { impl.database.BatchDboAdapter.done_atAdapter.decode(it) },
    cursor.getLong(8),
    cursor.getString(9)?.let { impl.database.BatchDboAdapter.earningsAdapter.decode(it) },
    cursor.getLong(10),
    cursor.getLong(11)!!,
    cursor.getLong(12)!! == 1L,
    cursor.getLong(13)!! == 1L,
    cursor.getString(14),
    cursor.getString(15)?.let { impl.database.BatchDboAdapter.metricsAdapter.decode(it) },
    cursor.getLong(16)!! == 1L,
    cursor.getLong(17)!! == 1L,
    cursor.getString(18)?.let { impl.database.BatchDboAdapter.shopperAdapter.decode(it) },
    cursor.getLong(19)!! == 1L,
    cursor.getLong(20)!! == 1L,
    cursor.getLong(21)!! == 1L,
    cursor.getString(22)?.let { impl.database.BatchDboAdapter.suggested_warehouse_locationAdapter.decode(it) },
    cursor.getString(23),
    cursor.getString(24)?.let { impl.database.BatchDboAdapter.timer_started_atAdapter.decode(it) },
    cursor.getLong(25)!! == 1L,
    cursor.getString(26)?.let { impl.database.BatchDboAdapter.warehouseAdapter.decode(it) },
    cursor.getString(27)?.let { impl.database.BatchDboAdapter.warehouse_locationAdapter.decode(it) },
    impl.database.BatchDboAdapter.warehouse_locationsAdapter.decode(cursor.getString(28)!!),
    impl.database.BatchDboAdapter.workflowAdapter.decode(cursor.getString(29)!!),
    cursor.getString(30)?.let { impl.database.BatchDboAdapter.zoneAdapter.decode(it) },
    cursor.getLong(31)!!,
    cursor.getLong(32)!! == 1L,
    cursor.getLong(33)!! == 1L,
    impl.database.BatchDboAdapter.all_warehousesAdapter.decode(cursor.getString(34)!!),
    impl.database.BatchDboAdapter.primary_warehouse_locationsAdapter.decode(cursor.getString(35)!!),
    impl.database.BatchDboAdapter.all_potential_warehouse_locationsAdapter.decode(cursor.getString(36)!!),
    cursor.getLong(37)!! == 1L,
    cursor.getString(38)?.let { impl.database.BatchDboAdapter.club_membershipsAdapter.decode(it) },
    cursor.getLong(39)?.let { it == 1L },
    cursor.getLong(40)?.let { it == 1L },
    cursor.getLong(41)!! == 1L,
    cursor.getLong(42)!! == 1L,
    cursor.getString(43)?.let { impl.database.BatchDboAdapter.batch_modifierAdapter.decode(it) },
    cursor.getLong(44)?.let { it == 1L },
    cursor.getString(45)?.let { impl.database.BatchDboAdapter.label_generation_templateAdapter.decode(it) },
    cursor.getLong(46)!! == 1L,
    cursor.getString(47)?.let { impl.database.BatchDboAdapter.task_typesAdapter.decode(it) }
  )
}
