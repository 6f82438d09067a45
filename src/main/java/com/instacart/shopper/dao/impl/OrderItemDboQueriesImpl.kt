/*
 * Reads and writes OrderItemDbo rows through a SqlDriver. Object-valued columns are turned into
 * strings by the adapters on the database object, and turned back when rows are read. Each write
 * calls driver.execute and then notifyQueries with all five live-query lists, so any select query
 * with listeners re-runs after an insert, copy, delete or purge. Reads return Query objects whose
 * SQL runs only when executed. Each inner query class hands Query the list for its kind, which is
 * how the writes find it. All reads share one row mapper that expects the SELECT * column order.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.OrderItemDbo
import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.orderitem.BinAssignmentFlow
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISBalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ISRecentlyFoundItemInfo
import com.instacart.shopper.data.orderitem.MultiScanFlow
import com.instacart.shopper.data.orderitem.OrderAhead
import com.instacart.shopper.data.orderitem.OrderItemChangeFlow
import com.instacart.shopper.data.orderitem.PartialReplacementFlow
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.PreferencePickerFlow
import com.instacart.shopper.data.orderitem.ShelfVisualization
import com.instacart.shopper.data.orderitem.StockLevel
import com.instacart.shopper.data.orderitem.StoreViewFeatures
import com.instacart.shopper.data.orderitem.UnfoundFlow
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extending TransacterImpl lets callers group several of these writes in one transaction. Inside a
 * transaction, notifyQueries holds the refresh until commit instead of running it after each
 * statement.
 */
class OrderItemDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Holds the live select(id) queries that have listeners. Every write passes this list to
   * notifyQueries. The copy-on-write list lets listeners be added or removed while a notification
   * is iterating over it.
   */
  public val select: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Holds the live selectByCatalogOrderItemId queries. All five writes refresh them, even those
   * that never touch catalog_order_item_id.
   */
  public val selectByCatalogOrderItemId: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Holds the live selectByDeliveryIds queries. Each can have a different number of ids, but all
   * share this one list.
   */
  public val selectByDeliveryIds: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Holds the live selectByInFlightId queries, refreshed by every write along with the other four
   * lists.
   */
  public val selectByInFlightId: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Holds the live partial-replacement lookups, refreshed after every write like the other lists.
   */
  public val selectPartialReplacementByParentOrderItemId: MutableList<Query<*>> =
      CopyOnWriteArrayList()

  /**
   * Copies rows in one INSERT ... SELECT. Every row whose in_flight_id equals inFlight_id is read,
   * and a new row is written with the listed columns copied from it and the first placeholder as
   * its id.
   */
  public fun copyByInFlightId(inFlight_id: Long, new_in_flight_id: Long?) {
      // A non-null identifier lets the driver compile this statement once and reuse it on later
      // calls. The trailing 2 is the number of placeholders bound in the lambda.
      driver.execute(-324861213, """INSERT INTO OrderItemDbo(
  |  id,
  |  catalog_order_item_id,
  |  order_delivery_id,
  |  added_by_driver_id,
  |  item,
  |  ordered_quantity,
  |  ordered_weight,
  |  delivered_quantity,
  |  delivered_weight,
  |  picked_at,
  |  replacement_notes,
  |  replacement_policy,
  |  special_instructions,
  |  recently_found_item_info,
  |  status,
  |  picked_via,
  |  scans,
  |  order_item_changes,
  |  in_flight_id,
  |  unit_configurations,
  |  is_rx_item,
  |  order_ahead,
  |  item_replacement_allowed,
  |  skip_refund_customer_review,
  |  skip_replace_customer_review,
  |  certified_delivery_item,
  |  is_ebt_funded,
  |  added_by_customer_after_picking_started,
  |  has_oos_friction,
  |  should_pick,
  |  bypass_weight_input_enabled,
  |  is_esl_flash_available,
  |  retailer_balance_on_hand_qty,
  |  retailer_stock_level,
  |  is_deferred,
  |  balance_on_hand_prompt,
  |  unfound_flow,
  |  requires_item_image_match,
  |  nearby_item_images,
  |  shelf_visualization,
  |  order_item_change_flow,
  |  original_item_row,
  |  substitute_item_row,
  |  is_critical_item,
  |  synchronized_at,
  |  parent_order_item_id,
  |  is_partial_found,
  |  partial_replacement_flow,
  |  requires_sourced_imagery,
  |  preference_picker_flow,
  |  is_refund_not_allowed,
  |  validation_rules,
  |  store_view_features,
  |  substitute_validation_rules,
  |  bin_assignment_flow,
  |  bin_assignment,
  |  multi_scan_flow
  |  )
  |  SELECT ?,
  |    catalog_order_item_id,
  |    order_delivery_id,
  |    added_by_driver_id,
  |    item,
  |    ordered_quantity,
  |    ordered_weight,
  |    delivered_quantity,
  |    delivered_weight,
  |    picked_at,
  |    replacement_notes,
  |    replacement_policy,
  |    special_instructions,
  |    recently_found_item_info,
  |    status,
  |    picked_via,
  |    scans,
  |    order_item_changes,
  |    in_flight_id,
  |    unit_configurations,
  |    is_rx_item,
  |    order_ahead,
  |    item_replacement_allowed,
  |    skip_refund_customer_review,
  |    skip_replace_customer_review,
  |    certified_delivery_item,
  |    is_ebt_funded,
  |    added_by_customer_after_picking_started,
  |    has_oos_friction,
  |    should_pick,
  |    bypass_weight_input_enabled,
  |    is_esl_flash_available,
  |    retailer_balance_on_hand_qty,
  |    retailer_stock_level,
  |    is_deferred,
  |    balance_on_hand_prompt,
  |    unfound_flow,
  |    requires_item_image_match,
  |    nearby_item_images,
  |    shelf_visualization,
  |    order_item_change_flow,
  |    original_item_row,
  |    substitute_item_row,
  |    is_critical_item,
  |    synchronized_at,
  |    parent_order_item_id,
  |    is_partial_found,
  |    partial_replacement_flow,
  |    requires_sourced_imagery,
  |    preference_picker_flow,
  |    is_refund_not_allowed,
  |    validation_rules,
  |    store_view_features,
  |    substitute_validation_rules,
  |    bin_assignment_flow,
  |    bin_assignment,
  |    multi_scan_flow
  |    FROM OrderItemDbo WHERE in_flight_id = ?""".trimMargin(), 2) {
          // Placeholder 1 sits in the SELECT list, so it fills the id column of each inserted row.
          // A null new_in_flight_id binds SQL NULL there.
          bindLong(1, new_in_flight_id)
          // Placeholder 2 is the WHERE filter on the source rows. If no row matches, nothing is
          // inserted, but the notification below still runs.
          bindLong(2, inFlight_id)
      }
      // Within a transaction, notifyQueries uses this identifier to queue each refresh only once,
      // however many times the statement runs. The lambda collects all five lists, so every live
      // select on the table re-queries, not only the in-flight lookups.
      notifyQueries(-324861213) {
        database.orderItemDboQueries.select + database.orderItemDboQueries.selectByInFlightId +
            database.orderItemDboQueries.selectPartialReplacementByParentOrderItemId +
            database.orderItemDboQueries.selectByDeliveryIds +
            database.orderItemDboQueries.selectByCatalogOrderItemId
      }
    }

  public fun deleteByInFlightId(in_flight_id: Long) {
      driver.execute(-391804327, """DELETE FROM OrderItemDbo
          |WHERE id = ?""".trimMargin(), 1) {
          bindLong(1, in_flight_id)
      }
      // Notification follows the delete whether or not a row matched, so listeners re-query after
      // every call.
      notifyQueries(-391804327) {
        database.orderItemDboQueries.select + database.orderItemDboQueries.selectByInFlightId +
            database.orderItemDboQueries.selectPartialReplacementByParentOrderItemId +
            database.orderItemDboQueries.selectByDeliveryIds +
            database.orderItemDboQueries.selectByCatalogOrderItemId
      }
    }

  /**
   * Deletes rows belonging to the given deliveries. A row survives if its id is in
   * catalogOrderItemIds or its in_flight_id is in inFlightIds, because both NOT IN tests must hold
   * for the delete. Rows of other deliveries are never touched.
   */
  public fun deleteForDeliveries(
    orderDeliveryIds: Collection<Long?>,
    catalogOrderItemIds: Collection<Long?>,
    inFlightIds: Collection<Long?>,
  ) {
    // createArguments builds a parenthesised placeholder list of the given length; for example, a
    // count of 3 gives "(?, ?, ?)". The three strings are spliced straight into the SQL text
    // below.
    val orderDeliveryIdsIndexes = createArguments(count = orderDeliveryIds.size)
    val catalogOrderItemIdsIndexes = createArguments(count = catalogOrderItemIds.size)
    val inFlightIdsIndexes = createArguments(count = inFlightIds.size)
    // The identifier is null because the SQL text changes with the three collection sizes, so no
    // single cached statement fits. The parameter count is the sum of the sizes: 2 deliveries, 1
    // kept id and 3 in-flight ids give 6.
    driver.execute(null, """
    |DELETE FROM OrderItemDbo
    |WHERE order_delivery_id IN $orderDeliveryIdsIndexes
    |AND id NOT IN $catalogOrderItemIdsIndexes
    |AND in_flight_id NOT IN $inFlightIdsIndexes
    """.trimMargin(), orderDeliveryIds.size + catalogOrderItemIds.size + inFlightIds.size) {
          // One running index fills the placeholders in the order they appear in the SQL. In the
          // example above, delivery ids take positions 1 and 2, the kept id takes 3, and the
          // in-flight ids take 4 to 6. Reordering these loops would bind values to the wrong
          // clause.
          var index = 1
          orderDeliveryIds.forEach {
            bindLong(index, it)
            index++
          }
          catalogOrderItemIds.forEach {
            bindLong(index, it)
            index++
          }
          // Under SQL three-valued logic, a null in this collection or the previous one makes its
          // NOT IN test never true, so the statement deletes nothing. A null delivery id simply
          // matches no row.
          inFlightIds.forEach {
            bindLong(index, it)
            index++
          }
      }
      // This fixed identifier does not cache the statement, since execute received null. It only
      // lets a transaction queue this refresh once.
      notifyQueries(1802691273) {
        database.orderItemDboQueries.select + database.orderItemDboQueries.selectByInFlightId +
            database.orderItemDboQueries.selectPartialReplacementByParentOrderItemId +
            database.orderItemDboQueries.selectByDeliveryIds +
            database.orderItemDboQueries.selectByCatalogOrderItemId
      }
    }

  /**
   * Writes one full row with INSERT OR REPLACE, so a row that conflicts on a unique or primary key
   * is removed and this one is written in its place. Non-null flags are stored as 1 or 0 and
   * nullable flags as 1, 0 or NULL. Each object-valued field is encoded to a string by its
   * adapter, and null stays NULL.
   */
  public fun insertOrReplace(
    id: Long?,
    catalog_order_item_id: Long,
    order_delivery_id: Long,
    added_by_driver_id: Long,
    item: ISItem?,
    ordered_quantity: Double,
    ordered_weight: Double,
    delivered_quantity: Double?,
    delivered_weight: Double?,
    picked_at: Date?,
    replacement_notes: String?,
    replacement_policy: String?,
    special_instructions: String?,
    recently_found_item_info: ISRecentlyFoundItemInfo?,
    status: ISOrderItem.OrderItemStatus?,
    picked_via: ISOrderItem.OrderItemSetVia?,
    scans: List<ISOrderItemScan>?,
    order_item_changes: List<ISOrderItemChange>?,
    substitute: ISItem?,
    in_flight_id: Long,
    unit_configurations: List<ISUnitConfiguration>?,
    is_rx_item: Boolean?,
    order_ahead: OrderAhead?,
    item_replacement_allowed: Boolean,
    certified_delivery_item: Boolean,
    is_ebt_funded: Boolean,
    added_by_customer_after_picking_started: Boolean,
    skip_refund_customer_review: Boolean,
    skip_replace_customer_review: Boolean,
    has_oos_friction: Boolean,
    needs_id_verification: Boolean,
    should_pick: Boolean,
    bypass_weight_input_enabled: Boolean,
    is_esl_flash_available: Boolean,
    retailer_balance_on_hand_qty: Double?,
    retailer_stock_level: StockLevel?,
    is_deferred: Boolean?,
    balance_on_hand_prompt: ISBalanceOnHandPrompt?,
    unfound_flow: UnfoundFlow?,
    requires_item_image_match: Boolean,
    nearby_item_images: List<String>?,
    shelf_visualization: ShelfVisualization?,
    order_item_change_flow: OrderItemChangeFlow?,
    original_item_row: PickingItemRow?,
    substitute_item_row: PickingItemRow?,
    is_critical_item: Boolean,
    synchronized_at: Date?,
    parent_order_item_id: Long?,
    is_partial_found: Boolean,
    partial_replacement_flow: PartialReplacementFlow?,
    requires_sourced_imagery: Boolean,
    preference_picker_flow: PreferencePickerFlow?,
    is_refund_not_allowed: Boolean,
    validation_rules: List<HydraValidationRule>?,
    substitute_validation_rules: List<HydraValidationRule>?,
    store_view_features: StoreViewFeatures?,
    bin_assignment_flow: BinAssignmentFlow?,
    bin_assignment: BinAssignment?,
    multi_scan_flow: MultiScanFlow?,
  ) {
      // The column list, the VALUES placeholders, the count of 59 and the bind calls must stay
      // aligned position by position. Adding a column means changing all four in the same place,
      // or values land in the wrong columns.
      driver.execute(-1535028591,
          """INSERT OR REPLACE INTO OrderItemDbo(
  |  id,
  |  catalog_order_item_id,
  |  order_delivery_id,
  |  added_by_driver_id,
  |  item,
  |  ordered_quantity,
  |  ordered_weight,
  |  delivered_quantity,
  |  delivered_weight,
  |  picked_at,
  |  replacement_notes,
  |  replacement_policy,
  |  special_instructions,
  |  recently_found_item_info,
  |  status,
  |  picked_via,
  |  scans,
  |  order_item_changes,
  |  substitute,
  |  in_flight_id,
  |  unit_configurations,
  |  is_rx_item,
  |  order_ahead,
  |  item_replacement_allowed,
  |  certified_delivery_item,
  |  is_ebt_funded,
  |  added_by_customer_after_picking_started,
  |  skip_refund_customer_review,
  |  skip_replace_customer_review,
  |  has_oos_friction,
  |  needs_id_verification,
  |  should_pick,
  |  bypass_weight_input_enabled,
  |  is_esl_flash_available,
  |  retailer_balance_on_hand_qty,
  |  retailer_stock_level,
  |  is_deferred,
  |  balance_on_hand_prompt,
  |  unfound_flow,
  |  requires_item_image_match,
  |  nearby_item_images,
  |  shelf_visualization,
  |  order_item_change_flow,
  |  original_item_row,
  |  substitute_item_row,
  |  is_critical_item,
  |  synchronized_at,
  |  parent_order_item_id,
  |  is_partial_found,
  |  partial_replacement_flow,
  |  requires_sourced_imagery,
  |  preference_picker_flow,
  |  is_refund_not_allowed,
  |  validation_rules,
  |  substitute_validation_rules,
  |  store_view_features,
  |  bin_assignment_flow,
  |  bin_assignment,
  |  multi_scan_flow
  |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(),
          59) {
          // Bind positions are 1-based and follow the column list above. id may be null, in which
          // case NULL is bound.
          bindLong(1, id)
          bindLong(2, catalog_order_item_id)
          bindLong(3, order_delivery_id)
          bindLong(4, added_by_driver_id)
          // ?.let skips the adapter when the value is null, so NULL is bound and encode is never
          // called with null.
          bindString(5, item?.let(database.OrderItemDboAdapter.itemAdapter::encode))
          bindDouble(6, ordered_quantity)
          bindDouble(7, ordered_weight)
          bindDouble(8, delivered_quantity)
          bindDouble(9, delivered_weight)
          bindString(10, picked_at?.let(database.OrderItemDboAdapter.picked_atAdapter::encode))
          bindString(11, replacement_notes)
          bindString(12, replacement_policy)
          bindString(13, special_instructions)
          bindString(14,
              recently_found_item_info?.let(database.OrderItemDboAdapter.recently_found_item_infoAdapter::encode))
          bindString(15, status?.let(database.OrderItemDboAdapter.statusAdapter::encode))
          bindString(16, picked_via?.let(database.OrderItemDboAdapter.picked_viaAdapter::encode))
          bindString(17, scans?.let(database.OrderItemDboAdapter.scansAdapter::encode))
          bindString(18,
              order_item_changes?.let(database.OrderItemDboAdapter.order_item_changesAdapter::encode))
          bindString(19, substitute?.let(database.OrderItemDboAdapter.substituteAdapter::encode))
          bindLong(20, in_flight_id)
          bindString(21,
              unit_configurations?.let(database.OrderItemDboAdapter.unit_configurationsAdapter::encode))
          // A nullable Boolean keeps three states: true binds 1, false binds 0, and null binds
          // NULL. The mapper reads NULL back as null and any other value as value == 1.
          bindLong(22, is_rx_item?.let { if (it) 1L else 0L })
          bindString(23, order_ahead?.let(database.OrderItemDboAdapter.order_aheadAdapter::encode))
          // Non-null flags always bind 1 or 0. On read, any stored value other than 1 becomes
          // false.
          bindLong(24, if (item_replacement_allowed) 1L else 0L)
          bindLong(25, if (certified_delivery_item) 1L else 0L)
          bindLong(26, if (is_ebt_funded) 1L else 0L)
          bindLong(27, if (added_by_customer_after_picking_started) 1L else 0L)
          bindLong(28, if (skip_refund_customer_review) 1L else 0L)
          bindLong(29, if (skip_replace_customer_review) 1L else 0L)
          bindLong(30, if (has_oos_friction) 1L else 0L)
          bindLong(31, if (needs_id_verification) 1L else 0L)
          bindLong(32, if (should_pick) 1L else 0L)
          bindLong(33, if (bypass_weight_input_enabled) 1L else 0L)
          bindLong(34, if (is_esl_flash_available) 1L else 0L)
          // This quantity is bound as a REAL with no adapter, and null binds NULL.
          bindDouble(35, retailer_balance_on_hand_qty)
          bindString(36,
              retailer_stock_level?.let(database.OrderItemDboAdapter.retailer_stock_levelAdapter::encode))
          // Uses the same three-state 1/0/NULL encoding as is_rx_item.
          bindLong(37, is_deferred?.let { if (it) 1L else 0L })
          bindString(38,
              balance_on_hand_prompt?.let(database.OrderItemDboAdapter.balance_on_hand_promptAdapter::encode))
          bindString(39, unfound_flow?.let(database.OrderItemDboAdapter.unfound_flowAdapter::encode))
          bindLong(40, if (requires_item_image_match) 1L else 0L)
          bindString(41,
              nearby_item_images?.let(database.OrderItemDboAdapter.nearby_item_imagesAdapter::encode))
          bindString(42,
              shelf_visualization?.let(database.OrderItemDboAdapter.shelf_visualizationAdapter::encode))
          bindString(43,
              order_item_change_flow?.let(database.OrderItemDboAdapter.order_item_change_flowAdapter::encode))
          bindString(44,
              original_item_row?.let(database.OrderItemDboAdapter.original_item_rowAdapter::encode))
          bindString(45,
              substitute_item_row?.let(database.OrderItemDboAdapter.substitute_item_rowAdapter::encode))
          bindLong(46, if (is_critical_item) 1L else 0L)
          bindString(47, synchronized_at?.let(database.OrderItemDboAdapter.synchronized_atAdapter::encode))
          bindLong(48, parent_order_item_id)
          bindLong(49, if (is_partial_found) 1L else 0L)
          bindString(50,
              partial_replacement_flow?.let(database.OrderItemDboAdapter.partial_replacement_flowAdapter::encode))
          bindLong(51, if (requires_sourced_imagery) 1L else 0L)
          bindString(52,
              preference_picker_flow?.let(database.OrderItemDboAdapter.preference_picker_flowAdapter::encode))
          bindLong(53, if (is_refund_not_allowed) 1L else 0L)
          bindString(54,
              validation_rules?.let(database.OrderItemDboAdapter.validation_rulesAdapter::encode))
          bindString(55,
              substitute_validation_rules?.let(database.OrderItemDboAdapter.substitute_validation_rulesAdapter::encode))
          bindString(56, store_view_features?.let(database.OrderItemDboAdapter.store_view_featuresAdapter::encode))
          bindString(57,
              bin_assignment_flow?.let(database.OrderItemDboAdapter.bin_assignment_flowAdapter::encode))
          bindString(58, bin_assignment?.let(database.OrderItemDboAdapter.bin_assignmentAdapter::encode))
          bindString(59, multi_scan_flow?.let(database.OrderItemDboAdapter.multi_scan_flowAdapter::encode))
      }
      // The refresh follows the write. Inside a transaction it is queued under this identifier
      // until commit.
      notifyQueries(-1535028591) {
        database.orderItemDboQueries.select + database.orderItemDboQueries.selectByInFlightId +
            database.orderItemDboQueries.selectPartialReplacementByParentOrderItemId +
            database.orderItemDboQueries.selectByDeliveryIds +
            database.orderItemDboQueries.selectByCatalogOrderItemId
      }
    }

  /**
   * Deletes rows whose created_at is strictly below the argument. A cutoff of 1000 removes a row
   * stored with 999 and keeps one with 1000. Rows with a NULL created_at never satisfy the
   * comparison, so they are kept.
   */
  public fun purge(created_at: Long) {
      // The cutoff goes into a placeholder rather than the SQL text, so one cached statement
      // serves every call.
      driver.execute(642658788, """DELETE FROM OrderItemDbo
          |WHERE created_at < ?""".trimMargin(), 1) {
          bindLong(1, created_at)
      }
      // Purging refreshes every live select, because any of them may have returned a row that was
      // just removed.
      notifyQueries(642658788) {
        database.orderItemDboQueries.select + database.orderItemDboQueries.selectByInFlightId +
            database.orderItemDboQueries.selectPartialReplacementByParentOrderItemId +
            database.orderItemDboQueries.selectByDeliveryIds +
            database.orderItemDboQueries.selectByCatalogOrderItemId
      }
    }

  /**
   * Builds the query without running it; execute happens when results are requested. Each returned
   * row goes through mapOrderItemDbo.
   */
  public fun select(id: Long): Query<OrderItemDbo> = SelectQuery(id) { cursor ->
    mapOrderItemDbo(cursor)
  }

  /**
   * Returns a lazy query over catalog_order_item_id that maps rows with the same shared mapper as
   * every other read.
   */
  public fun selectByCatalogOrderItemId(catalog_order_item_id: Long):
      SelectByCatalogOrderItemIdQuery<OrderItemDbo> =
      SelectByCatalogOrderItemIdQuery(catalog_order_item_id) { cursor -> mapOrderItemDbo(cursor) }

  /**
   * The list is kept inside the query, and its size sets the placeholder count each time the query
   * executes.
   */
  public fun selectByDeliveryIds(order_delivery_id: List<Long?>):
      SelectByDeliveryIdsQuery<OrderItemDbo> =
      SelectByDeliveryIdsQuery(order_delivery_id) { cursor -> mapOrderItemDbo(cursor) }

  /**
   * Returns a lazy query for all rows carrying this in_flight_id. It is refreshed by every write,
   * including copyByInFlightId.
   */
  public fun selectByInFlightId(in_flight_id: Long): SelectByInFlightIdQuery<OrderItemDbo> =
      SelectByInFlightIdQuery(in_flight_id) { cursor -> mapOrderItemDbo(cursor) }

  /**
   * The arguments are passed to the query class in the reverse of this method's order, because its
   * constructor takes parentOrderItemId first. Both are Long, so swapping them would still compile
   * but would query the wrong columns.
   */
  public fun selectPartialReplacementByParentOrderItemId(deliveryId: Long, parentOrderItemId: Long?):
      SelectPartialReplacementByParentOrderItemIdQuery<OrderItemDbo> =
      SelectPartialReplacementByParentOrderItemIdQuery(parentOrderItemId, deliveryId) { cursor ->
        mapOrderItemDbo(cursor)
      }

  // Builds an OrderItemDbo from a row read with SELECT *, decoding the adapted columns.
  private fun mapOrderItemDbo(cursor: SqlCursor): OrderItemDbo = OrderItemDbo(
    cursor.getLong(0)!!,
    cursor.getLong(1)!!,
    cursor.getLong(2)!!,
    cursor.getLong(3)!!,
    database.OrderItemDboAdapter.itemAdapter.decode(cursor.getString(4)!!),
    cursor.getDouble(5)!!,
    cursor.getDouble(6)!!,
    cursor.getDouble(7),
    cursor.getDouble(8),
    cursor.getString(9)?.let { database.OrderItemDboAdapter.picked_atAdapter.decode(it) },
    cursor.getString(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13)?.let { database.OrderItemDboAdapter.recently_found_item_infoAdapter.decode(it) },
    cursor.getString(14)?.let { database.OrderItemDboAdapter.statusAdapter.decode(it) },
    cursor.getString(15)?.let { database.OrderItemDboAdapter.picked_viaAdapter.decode(it) },
    database.OrderItemDboAdapter.scansAdapter.decode(cursor.getString(16)!!),
    database.OrderItemDboAdapter.order_item_changesAdapter.decode(cursor.getString(17)!!),
    cursor.getString(18)?.let { database.OrderItemDboAdapter.substituteAdapter.decode(it) },
    cursor.getLong(19)!!,
    cursor.getLong(20)!!,
    cursor.getString(21)?.let { database.OrderItemDboAdapter.unit_configurationsAdapter.decode(it) },
    cursor.getLong(22)?.let { it == 1L },
    cursor.getString(23)?.let { database.OrderItemDboAdapter.order_aheadAdapter.decode(it) },
    cursor.getLong(24)!! == 1L,
    cursor.getLong(25)!! == 1L,
    cursor.getLong(26)!! == 1L,
    cursor.getLong(27)!! == 1L,
    cursor.getLong(28)!! == 1L,
    cursor.getLong(29)!! == 1L,
    cursor.getLong(30)!! == 1L,
    cursor.getLong(31)!! == 1L,
    cursor.getLong(32)!! == 1L,
    cursor.getLong(33)!! == 1L,
    cursor.getLong(34)!! == 1L,
    cursor.getDouble(35),
    cursor.getString(36)?.let { database.OrderItemDboAdapter.retailer_stock_levelAdapter.decode(it) },
    cursor.getLong(37)?.let { it == 1L },
    cursor.getString(38)?.let { database.OrderItemDboAdapter.balance_on_hand_promptAdapter.decode(it) },
    cursor.getString(39)?.let { database.OrderItemDboAdapter.unfound_flowAdapter.decode(it) },
    cursor.getLong(40)!! == 1L,
    database.OrderItemDboAdapter.nearby_item_imagesAdapter.decode(cursor.getString(41)!!),
    cursor.getString(42)?.let { database.OrderItemDboAdapter.shelf_visualizationAdapter.decode(it) },
    cursor.getString(43)?.let { database.OrderItemDboAdapter.order_item_change_flowAdapter.decode(it) },
    cursor.getString(44)?.let { database.OrderItemDboAdapter.original_item_rowAdapter.decode(it) },
    cursor.getString(45)?.let { database.OrderItemDboAdapter.substitute_item_rowAdapter.decode(it) },
    cursor.getLong(46)!! == 1L,
    cursor.getString(47)?.let { database.OrderItemDboAdapter.synchronized_atAdapter.decode(it) },
    cursor.getLong(48),
    cursor.getLong(49)!! == 1L,
    cursor.getString(50)?.let { database.OrderItemDboAdapter.partial_replacement_flowAdapter.decode(it) },
    cursor.getLong(51)!! == 1L,
    cursor.getString(52)?.let { database.OrderItemDboAdapter.preference_picker_flowAdapter.decode(it) },
    cursor.getLong(53)!! == 1L,
    cursor.getString(54)?.let { database.OrderItemDboAdapter.validation_rulesAdapter.decode(it) },
    cursor.getString(55)?.let { database.OrderItemDboAdapter.store_view_featuresAdapter.decode(it) },
    cursor.getString(56)?.let { database.OrderItemDboAdapter.substitute_validation_rulesAdapter.decode(it) },
    cursor.getString(57)?.let { database.OrderItemDboAdapter.bin_assignment_flowAdapter.decode(it) },
    cursor.getString(58)?.let { database.OrderItemDboAdapter.bin_assignmentAdapter.decode(it) },
    cursor.getString(59)?.let { database.OrderItemDboAdapter.multi_scan_flowAdapter.decode(it) }
  )

  /**
   * Passing the select list to Query is what makes the writes' notifications reach this query's
   * listeners.
   */
  inner class SelectQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    // Runs again each time results are requested, including after a notification, so it always
    // reads the current table contents.
    public override fun execute(): SqlCursor = driver.executeQuery(-1481483549, """SELECT *
    |FROM OrderItemDbo
    |WHERE id = ?""".trimMargin(), 1) {
      bindLong(1, id)
    }

    // Returns a fixed label made of the .sq file and query name, without the bound values.
    public override fun toString(): String = "OrderItemDbo.sq:select"
  }

  /**
   * Registers with the selectByCatalogOrderItemId list so that writes refresh it.
   */
  inner class SelectByCatalogOrderItemIdQuery<out T : Any>(
    public val catalog_order_item_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByCatalogOrderItemId, mapper) {
    /**
     * The fixed identifier is possible because the SQL text never changes here, so the driver can
     * reuse the compiled statement.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(2131360477, """SELECT *
    |FROM OrderItemDbo
    |WHERE catalog_order_item_id = ?""".trimMargin(), 1) {
      bindLong(1, catalog_order_item_id)
    }

    public override fun toString(): String = "OrderItemDbo.sq:selectByCatalogOrderItemId"
  }

  /**
   * Registers with the selectByDeliveryIds list. The id list is kept and re-bound on each execute.
   */
  inner class SelectByDeliveryIdsQuery<out T : Any>(
    public val order_delivery_id: List<Long?>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByDeliveryIds, mapper) {
    /**
     * The identifier is null because the placeholder list depends on the list size; three ids, for
     * example, give "IN (?, ?, ?)". Different sizes produce different SQL, so caching by one
     * identifier would be wrong.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT *
    |FROM OrderItemDbo
    |WHERE order_delivery_id IN ${ createArguments(count = order_delivery_id.size) }
    """.trimMargin(), order_delivery_id.size) {
        // forEachIndexed turns 0-based list positions into 1-based bind indexes. A null entry
        // binds NULL, which equals nothing under IN, so it matches no row.
        order_delivery_id.forEachIndexed { index, order_delivery_id ->
              bindLong(index + 1, order_delivery_id)
          }
    }

    public override fun toString(): String = "OrderItemDbo.sq:selectByDeliveryIds"
  }

  /**
   * Registers with the selectByInFlightId list so that writes refresh it.
   */
  inner class SelectByInFlightIdQuery<out T : Any>(
    public val in_flight_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByInFlightId, mapper) {
    /**
     * The fixed SQL text allows a cached statement keyed by this identifier.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1730463786, """SELECT * FROM OrderItemDbo
    |WHERE in_flight_id = ?""".trimMargin(), 1) {
      bindLong(1, in_flight_id)
    }

    public override fun toString(): String = "OrderItemDbo.sq:selectByInFlightId"
  }

  /**
   * Registers with the partial-replacement list. Unlike the other lookups, it accepts a null key
   * and changes its SQL to match.
   */
  inner class SelectPartialReplacementByParentOrderItemIdQuery<out T : Any>(
    public val parentOrderItemId: Long?,
    public val deliveryId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectPartialReplacementByParentOrderItemId, mapper) {
    /**
     * The identifier is null because the operator depends on whether parentOrderItemId is null.
     * With null, the clause reads "IS ?" bound to NULL and matches rows with no parent; with 42 it
     * reads "= ?", because "= NULL" would match nothing. LIMIT 1 returns at most one row, and
     * without ORDER BY the choice among several matches is not fixed.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT *
    |FROM OrderItemDbo
    |WHERE parent_order_item_id ${ if (parentOrderItemId == null) "IS" else "=" } ?
    |  AND order_delivery_id = ?
    |LIMIT 1
    """.trimMargin(), 2) {
      // The bind order follows the SQL: the parent id fills placeholder 1 and the delivery id
      // fills placeholder 2.
      bindLong(1, parentOrderItemId)
      bindLong(2, deliveryId)
    }

    /**
     * Returns a fixed label that is the same whether the IS or = form of the SQL was used.
     */
    public override fun toString(): String = "OrderItemDbo.sq:selectPartialReplacementByParentOrderItemId"
  }
}
