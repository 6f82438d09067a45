/*
 * Persists batch records in a SQLite table named BatchDbo through SQLDelight and reads them back
 * as BatchDbo objects. Each write method runs one SQL statement through the shared driver and then
 * calls notifyQueries with the three listener lists, so any live select, selectByDeliveryIdM2M or
 * selectRecent query re-runs against the new data. Reads build Query objects that hold their bind
 * arguments and only touch the database when executed, and all three map rows with the same
 * positional mapper. Complex values go to and from text columns through the adapters on
 * database.BatchDboAdapter. Booleans are stored as 0 or 1, and dates as epoch milliseconds.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchDbo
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
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extends TransacterImpl, so writes made inside a transaction defer their notifyQueries calls
 * until the transaction finishes.
 */
class BatchDboQueriesImpl(
  @JvmField val database: ISSqlDelightDbImpl,
  @JvmField val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Holds the live SelectQuery objects that have listeners attached. Writes pass this list to
   * notifyQueries. CopyOnWriteArrayList lets listeners register from other threads while a
   * notification is iterating the list.
   */
  @JvmField val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Listener list for SelectByDeliveryIdM2MQuery instances. It is notified by every write in this
   * class, but not by changes to the join table that the query reads.
   */
  @JvmField val selectByDeliveryIdM2M: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Listener list for SelectRecentQuery instances, notified on every write here.
   */
  @JvmField val selectRecent: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Deletes every batch row for this driver whose id is not in activeBatchIds. Rows belonging to
   * other drivers are untouched.
   */
  fun deleteAllExcept(driver_id: Long?, activeBatchIds: Collection<Long>) {
    // createArguments builds one placeholder per id. For example, ids [7, 9] give "(?, ?)", making
    // three parameters in total with driver_id first.
    val activeBatchIdsIndexes = createArguments(count = activeBatchIds.size)
    // The identifier is null because the SQL text changes with the number of ids, so no single
    // cached statement could serve every call.
    driver.execute(null, """DELETE FROM BatchDbo WHERE driver_id = ? AND id NOT IN $activeBatchIdsIndexes""", 1 +
        activeBatchIds.size) {
      // Binding a null driver_id makes "driver_id = ?" compare against NULL, which in SQL matches
      // no rows.
      bindLong(1, driver_id)
      // Ids start at index 2 because index 1 holds driver_id. With [7, 9], 7 is bound at 2 and 9
      // at 3.
      activeBatchIds.forEachIndexed { index, id ->
        bindLong(index + 2, id)
      }
    }
    // Re-runs every registered listener of all three select families, since the deleted ids are
    // not tracked per query.
    notifyQueries(684884257) {
      database.batchDboQueries.selectRecent + database.batchDboQueries.select +
          database.batchDboQueries.selectByDeliveryIdM2M
    }
  }

  /**
   * Writes a full batch row. SQLite's INSERT OR REPLACE removes any conflicting row and inserts a
   * fresh one. Columns this statement does not list, such as created_at, therefore take what the
   * table gives a new row rather than keeping their old values. That is why workflow needs the
   * COALESCE lookup to survive.
   */
  fun insertOrReplace(
    id: Long?,
    assigned_at: Date?,
    batch_type: ISBatchType,
    current_virtual_card: ISCard?,
    decline_buttons: List<BatchDeclineBtn>,
    demo: Boolean,
    done_at: Date?,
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
    timer_started_at: Date?,
    use_machine: Boolean,
    warehouse: ISWarehouse?,
    warehouse_location: ISWarehouseLocation?,
    warehouse_locations: List<ISWarehouseLocation>?,
    workflow: String,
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
    task_types: List<String>?,
    possible_cart_positions: List<Int>?
  ) {
    // If a row with this id already exists, its stored workflow is kept and the passed workflow is
    // used only for a new row. The id is bound twice, at 29 for the COALESCE lookup and at 1 for
    // the id column, which is why there are 49 parameters for 48 columns.
    driver.execute(
        null,
        """
      |INSERT OR REPLACE INTO BatchDbo(
      |  id,
      |  assigned_at,
      |  batch_type,
      |  current_virtual_card,
      |  decline_buttons,
      |  demo,
      |  done_at,
      |  driver_id,
      |  earnings,
      |  expiration_duration,
      |  goal_time,
      |  hide_decline_survey,
      |  is_partner_pick,
      |  machine_id,
      |  metrics,
      |  on_demand,
      |  require_suggested_warehouse_location,
      |  shopper,
      |  shopping_location_check,
      |  show_no_timer_orientation,
      |  silence_accept_timer,
      |  suggested_warehouse_location,
      |  support_dap,
      |  timer_started_at,
      |  use_machine,
      |  warehouse,
      |  warehouse_location,
      |  warehouse_locations,
      |  workflow,
      |  zone,
      |  zone_id,
      |  is_chat_allowed,
      |  bypass_use_single_barcode,
      |  all_warehouses,
      |  primary_warehouse_locations,
      |  all_potential_warehouse_locations,
      |  is_loud_mode,
      |  club_memberships,
      |  involves_running_customer,
      |  involves_running_driver,
      |  is_thin_from_assignment,
      |  hide_with_cause_reasons,
      |  batch_modifier,
      |  include_batch_id_on_bag_creation,
      |  label_generation_template,
      |  is_chat_hidden,
      |  task_types,
      |  possible_cart_positions
      |) VALUES (
      |  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,
      |  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,
      |  COALESCE((SELECT workflow FROM BatchDbo WHERE id = ?), ?),
      |  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?
      |)
    """.trimMargin(),
        49) {
      // A null id lets SQLite choose the row id, provided the id column is an integer primary key.
      bindLong(1, id)
      // Dates are stored as epoch milliseconds, and null dates become SQL NULL.
      bindLong(2, assigned_at?.time)
      // Each complex value is turned into text by its adapter. The ?.let passes a null straight
      // through as NULL instead of calling encode.
      bindString(3, batch_type?.let(database.BatchDboAdapter.batch_typeAdapter::encode))
      bindString(4, current_virtual_card?.let(database.BatchDboAdapter.current_virtual_cardAdapter::encode))
      bindString(5, decline_buttons?.let(database.BatchDboAdapter.decline_buttonsAdapter::encode))
      // asLong stores true as 1 and false as 0. mapBatchDbo reverses this with asBoolean.
      bindLong(6, demo.asLong())
      bindLong(7, done_at?.time)
      bindLong(8, driver_id)
      bindString(9, earnings?.let(database.BatchDboAdapter.earningsAdapter::encode))
      bindLong(10, expiration_duration)
      bindLong(11, goal_time)
      bindLong(12, hide_decline_survey.asLong())
      bindLong(13, is_partner_pick.asLong())
      bindString(14, machine_id)
      bindString(15, metrics?.let(database.BatchDboAdapter.metricsAdapter::encode))
      bindLong(16, on_demand.asLong())
      bindLong(17, require_suggested_warehouse_location.asLong())
      bindString(18, shopper?.let(database.BatchDboAdapter.shopperAdapter::encode))
      bindLong(19, shopping_location_check.asLong())
      bindLong(20, show_no_timer_orientation.asLong())
      bindLong(21, silence_accept_timer.asLong())
      bindString(22,
          suggested_warehouse_location?.let(database.BatchDboAdapter.suggested_warehouse_locationAdapter::encode))
      bindString(23, support_dap)
      bindLong(24, timer_started_at?.time)
      bindLong(25, use_machine.asLong())
      bindString(26, warehouse?.let(database.BatchDboAdapter.warehouseAdapter::encode))
      bindString(27, warehouse_location?.let(database.BatchDboAdapter.warehouse_locationAdapter::encode))
      bindString(28, warehouse_locations?.let(database.BatchDboAdapter.warehouse_locationsAdapter::encode))
      // This repeats the id for the COALESCE subquery. If no row has this id, or the id is null,
      // the subquery yields NULL and the workflow bound at 30 is used instead.
      bindLong(29, id)
      // Only used for a new row. To change the workflow of an existing row, use updateWorkflow.
      bindString(30, workflow)
      bindString(31, zone?.let(database.BatchDboAdapter.zoneAdapter::encode))
      bindLong(32, zone_id)
      bindLong(33, is_chat_allowed.asLong())
      bindLong(34, bypass_use_single_barcode.asLong())
      bindString(35, all_warehouses?.let(database.BatchDboAdapter.all_warehousesAdapter::encode))
      bindString(36,
          primary_warehouse_locations?.let(database.BatchDboAdapter.primary_warehouse_locationsAdapter::encode))
      bindString(37,
          all_potential_warehouse_locations?.let(database.BatchDboAdapter.all_potential_warehouse_locationsAdapter::encode))
      bindLong(38, is_loud_mode.asLong())
      bindString(39, club_memberships?.let(database.BatchDboAdapter.club_membershipsAdapter::encode))
      // This nullable Boolean keeps three states: 1, 0, or NULL when the value is absent.
      bindLong(40, involves_running_customer?.asLong())
      bindLong(41, involves_running_driver?.asLong())
      bindLong(42, is_thin_from_assignment.asLong())
      bindLong(43, hide_with_cause_reasons.asLong())
      bindString(44, batch_modifier?.let(database.BatchDboAdapter.batch_modifierAdapter::encode))
      bindLong(45, include_batch_id_on_bag_creation?.asLong())
      bindString(46,
          label_generation_template?.let(database.BatchDboAdapter.label_generation_templateAdapter::encode))
      bindLong(47, is_chat_hidden.asLong())
      bindString(48, task_types?.let(database.BatchDboAdapter.task_typesAdapter::encode))
      bindString(49, possible_cart_positions?.let(database.BatchDboAdapter.possible_cart_positionsAdapter::encode))
    }
    // Every select family is notified because the replaced row may appear in any of them.
    notifyQueries(-388854518) {
      database.batchDboQueries.selectRecent + database.batchDboQueries.select +
          database.batchDboQueries.selectByDeliveryIdM2M
    }
  }

  /**
   * Removes rows created strictly before the cutoff. A row whose created_at equals the cutoff is
   * neither purged here nor returned by selectRecent, which uses a strict greater-than.
   */
  fun purge(created_at: Long) {
    // Unlike deleteAllExcept and insertOrReplace, this fixed statement passes an identifier, so
    // the driver can reuse a prepared statement.
    driver.execute(-2120843363, """
    |DELETE FROM BatchDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, created_at)
    }
    // Reuses the statement's identifier as its notification key.
    notifyQueries(-2120843363) {
      database.batchDboQueries.selectRecent + database.batchDboQueries.select +
          database.batchDboQueries.selectByDeliveryIdM2M
    }
  }

  /**
   * The mapper reads columns by position from SELECT *, so the index order must match the table's
   * column order exactly.
   */
  fun select(id: Long): Query<BatchDbo> = SelectQuery(id) { cursor ->
    mapBatchDbo(cursor)
  }

  /**
   * Returns the batches linked to one order delivery through the BatchesToOrderDeliveriesDbo join
   * table.
   */
  fun selectByDeliveryIdM2M(order_delivery_id: Long): SelectByDeliveryIdM2MQuery<BatchDbo> =
      SelectByDeliveryIdM2MQuery(order_delivery_id) { cursor ->
    mapBatchDbo(cursor)
  }

  /**
   * Returns rows created strictly after the cutoff. It mirrors purge, so for a cutoff c, purge(c)
   * and selectRecent(c) never overlap.
   */
  fun selectRecent(created_at: Long): SelectRecentQuery<BatchDbo> = SelectRecentQuery(created_at) {
      cursor ->
    mapBatchDbo(cursor)
  }

  /**
   * Reads one SELECT * row of BatchDbo by position, in the table's column order (index 3 is
   * created_at and index 29 is workflow). Dates come back from epoch milliseconds and booleans from
   * 0 or 1, as insertOrReplace stores them.
   */
  private fun mapBatchDbo(cursor: SqlCursor): BatchDbo = BatchDbo(
    cursor.getLong(0)!!,
    cursor.getLong(1)?.let { Date(it) },
    database.BatchDboAdapter.batch_typeAdapter.decode(cursor.getString(2)!!),
    cursor.getLong(3)!!,
    cursor.getString(4)?.let { database.BatchDboAdapter.current_virtual_cardAdapter.decode(it) },
    database.BatchDboAdapter.decline_buttonsAdapter.decode(cursor.getString(5)!!),
    cursor.getLong(6)!!.asBoolean(),
    cursor.getLong(7)?.let { Date(it) },
    cursor.getLong(8),
    cursor.getString(9)?.let { database.BatchDboAdapter.earningsAdapter.decode(it) },
    cursor.getLong(10),
    cursor.getLong(11)!!,
    cursor.getLong(12)!!.asBoolean(),
    cursor.getLong(13)!!.asBoolean(),
    cursor.getString(14),
    cursor.getString(15)?.let { database.BatchDboAdapter.metricsAdapter.decode(it) },
    cursor.getLong(16)!!.asBoolean(),
    cursor.getLong(17)!!.asBoolean(),
    cursor.getString(18)?.let { database.BatchDboAdapter.shopperAdapter.decode(it) },
    cursor.getLong(19)!!.asBoolean(),
    cursor.getLong(20)!!.asBoolean(),
    cursor.getLong(21)!!.asBoolean(),
    cursor.getString(22)?.let { database.BatchDboAdapter.suggested_warehouse_locationAdapter.decode(it) },
    cursor.getString(23),
    cursor.getLong(24)?.let { Date(it) },
    cursor.getLong(25)!!.asBoolean(),
    cursor.getString(26)?.let { database.BatchDboAdapter.warehouseAdapter.decode(it) },
    cursor.getString(27)?.let { database.BatchDboAdapter.warehouse_locationAdapter.decode(it) },
    database.BatchDboAdapter.warehouse_locationsAdapter.decode(cursor.getString(28)!!),
    database.BatchDboAdapter.workflowAdapter.decode(cursor.getString(29)!!),
    cursor.getString(30)?.let { database.BatchDboAdapter.zoneAdapter.decode(it) },
    cursor.getLong(31)!!,
    cursor.getLong(32)!!.asBoolean(),
    cursor.getLong(33)!!.asBoolean(),
    database.BatchDboAdapter.all_warehousesAdapter.decode(cursor.getString(34)!!),
    database.BatchDboAdapter.primary_warehouse_locationsAdapter.decode(cursor.getString(35)!!),
    database.BatchDboAdapter.all_potential_warehouse_locationsAdapter.decode(cursor.getString(36)!!),
    cursor.getLong(37)!!.asBoolean(),
    cursor.getString(38)?.let { database.BatchDboAdapter.club_membershipsAdapter.decode(it) },
    cursor.getLong(39)?.asBoolean(),
    cursor.getLong(40)?.asBoolean(),
    cursor.getLong(41)!!.asBoolean(),
    cursor.getLong(42)!!.asBoolean(),
    cursor.getString(43)?.let { database.BatchDboAdapter.batch_modifierAdapter.decode(it) },
    cursor.getLong(44)?.asBoolean(),
    cursor.getString(45)?.let { database.BatchDboAdapter.label_generation_templateAdapter.decode(it) },
    cursor.getLong(46)!!.asBoolean(),
    cursor.getString(47)?.let { database.BatchDboAdapter.task_typesAdapter.decode(it) },
    cursor.getString(48)?.let { database.BatchDboAdapter.possible_cart_positionsAdapter.decode(it) }
  )

  /**
   * Sets goal_time on a single row. An unknown id updates nothing and raises no error, but
   * listeners are still notified.
   */
  fun updateGoalTime(goal_time: Long, id: Long) {
    driver.execute(960080311, """
    |UPDATE BatchDbo
    |SET goal_time = ?
    |WHERE id = ?
    """.trimMargin(), 2) {
      // The binding order follows the SQL text: the new value first, then the id in the WHERE
      // clause.
      bindLong(1, goal_time)
      bindLong(2, id)
    }
    notifyQueries(960080311) {
      database.batchDboQueries.selectRecent + database.batchDboQueries.select +
          database.batchDboQueries.selectByDeliveryIdM2M
    }
  }

  /**
   * Replaces only the stored warehouse_location and leaves every other column unchanged.
   */
  fun updateWarehouseLocation(warehouse_location: ISWarehouseLocation?, id: Long) {
    driver.execute(2046006337, """
    |UPDATE BatchDbo
    |SET warehouse_location = ?
    |WHERE id = ?
    """.trimMargin(), 2) {
      // A null location is stored as NULL. mapBatchDbo reads that back as null at index 27.
      bindString(1, warehouse_location?.let(database.BatchDboAdapter.warehouse_locationAdapter::encode))
      bindLong(2, id)
    }
    notifyQueries(2046006337) {
      database.batchDboQueries.selectRecent + database.batchDboQueries.select +
          database.batchDboQueries.selectByDeliveryIdM2M
    }
  }

  /**
   * This is the only method here that overwrites the workflow of an existing row, because
   * insertOrReplace keeps the stored one.
   */
  fun updateWorkflow(id: Long, workflow: ISWorkflow) {
    driver.execute(-733414154, """
    |UPDATE BatchDbo
    |SET workflow = ?
    |WHERE id = ?
    """.trimMargin(), 2) {
      // The workflow is encoded through workflowAdapter, the same adapter mapBatchDbo uses to
      // decode index 29.
      bindString(1, database.BatchDboAdapter.workflowAdapter.encode(workflow))
      bindLong(2, id)
    }
    notifyQueries(-733414154) {
      database.batchDboQueries.selectRecent + database.batchDboQueries.select +
          database.batchDboQueries.selectByDeliveryIdM2M
    }
  }

  /**
   * Lookup by primary key. Registering it in the select list is what lets writes re-run it through
   * notifyQueries.
   */
  inner class SelectQuery<out T : Any>(
    @JvmField val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    /**
     * The SQL runs only when the query is executed, not when it is built, so the id captured at
     * construction is the one bound.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1250704310, """
    |SELECT *
    |FROM BatchDbo
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    /**
     * This label identifies the query when it is printed or logged.
     */
    override fun toString(): kotlin.String = "BatchDbo.sq:select"
  }

  /**
   * Holds order_delivery_id so that each re-execution after a notification binds the same
   * delivery.
   */
  inner class SelectByDeliveryIdM2MQuery<out T : Any>(
    @JvmField val order_delivery_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByDeliveryIdM2M, mapper) {
    /**
     * The subquery gathers batch ids from the join table. A batch linked to the delivery more than
     * once still comes back once, because IN tests membership.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1068518424, """
    |SELECT *
    |FROM BatchDbo
    |WHERE id IN (
    |SELECT batch_id
    |FROM BatchesToOrderDeliveriesDbo
    |WHERE order_delivery_id = ?
    |)
    """.trimMargin(), 1) {
      bindLong(1, order_delivery_id)
    }

    override fun toString(): kotlin.String = "BatchDbo.sq:selectByDeliveryIdM2M"
  }

  /**
   * Holds the created_at cutoff, compared against the epoch values stored in created_at.
   */
  inner class SelectRecentQuery<out T : Any>(
    @JvmField val created_at: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectRecent, mapper) {
    /**
     * trimMargin strips only the continuation line that starts with "|". The first line carries no
     * margin, so it is kept as written.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1261889723, """SELECT * FROM BatchDbo
    |WHERE created_at > ?""".trimMargin(), 1) {
      bindLong(1, created_at)
    }

    /**
     * Label for the recent-rows query, matching the naming of the other two.
     */
    override fun toString(): kotlin.String = "BatchDbo.sq:selectRecent"
  }
}
