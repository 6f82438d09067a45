/*
 * Stores and reads cycle-count rows in the CycleCountDbo table through a SqlDelight driver,
 * turning each column to and from domain types with the adapters held on the database object.
 * Reads return Query objects that register their listeners in the selectItem or getAll list. Each
 * write (insert, purge, removeAll, udpateItemState) runs one statement and then notifies both
 * lists, so observers of either read re-run. Both reads decode the columns of SELECT * by position
 * 0 to 9, so they depend on the table's column order.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.CycleCountDbo
import com.instacart.shopper.data.wms.InventoryItem
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.instacart.shopper.data.wms.cycle_count.AuditReason
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class CycleCountDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listener list for selectItem queries; CopyOnWriteArrayList lets listeners be added or removed
   * while a notification is iterating it.
   */
  val selectItem: MutableList<Query<*>> = CopyOnWriteArrayList()

  val getAll: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Returns every row sorted by order_index. Columns 1, 2 and 5 are decoded only when non-null.
   * The columns read with !! throw if the stored value is null.
   */
  public fun getAll(): Query<CycleCountDbo> = Query(1267121048, getAll, driver, "CycleCountDbo.sq", "getAll", """
  |SELECT * FROM CycleCountDbo
  |ORDER BY order_index
  """.trimMargin()) { cursor ->
    CycleCountDbo(
      cursor.getLong(0)!!,
      cursor.getString(1)?.let { database.CycleCountDboAdapter.productAdapter.decode(it as String) },
      cursor.getString(2)?.let { database.CycleCountDboAdapter.locationAdapter.decode(it as String) },
      database.CycleCountDboAdapter.stateAdapter.decode(cursor.getString(3)!!),
      database.CycleCountDboAdapter.created_atAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)?.let { database.CycleCountDboAdapter.inventory_itemAdapter.decode(it as String) },
      cursor.getDouble(6)!!,
      database.CycleCountDboAdapter.item_expiration_datesAdapter.decode(cursor.getString(7)!!),
      database.CycleCountDboAdapter.audit_reasonAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!!
    )
  }

  /**
   * Binds id as given, including null. created_at is not in the column list, so its value comes
   * from whatever the table definition supplies.
   */
  public fun insert(
    id: Long?,
    product: ProductDetails?,
    location: ProductLocation?,
    state: CycleCountItem.State,
    inventoryItem: InventoryItem?,
    quantity: Double,
    itemExpirationDates: List<Date>,
    auditReason: AuditReason,
    orderIndex: Long
  ) {
    val integer = 1332696038
    driver.execute(integer, """
    |INSERT INTO CycleCountDbo(
    |  id,
    |  product,
    |  location,
    |  state,
    |  inventory_item,
    |  quantity,
    |  item_expiration_dates,
    |  audit_reason,
    |  order_index
    |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 9) {
      bindLong(1, id)
      bindString(2, product?.let { database.CycleCountDboAdapter.productAdapter.encode(it) })
      bindString(3, location?.let { database.CycleCountDboAdapter.locationAdapter.encode(it) })
      bindString(4, database.CycleCountDboAdapter.stateAdapter.encode(state))
      bindString(5, inventoryItem?.let { database.CycleCountDboAdapter.inventory_itemAdapter.encode(it) })
      bindDouble(6, quantity)
      bindString(7, database.CycleCountDboAdapter.item_expiration_datesAdapter.encode(itemExpirationDates))
      bindString(8, database.CycleCountDboAdapter.audit_reasonAdapter.encode(auditReason))
      bindLong(9, orderIndex)
    }
    // Notifies both lists because a new row can change getAll's results and the result of a
    // selectItem for its id.
    notifyQueries(1332696038, { database.cycleCountDboQueries.selectItem + database.cycleCountDboQueries.getAll })
  }

  /**
   * Encodes createdAt with the same adapter used when reading. Rows strictly earlier than it are
   * deleted, and a row with an equal created_at is kept.
   */
  public fun purge(createdAt: Date) {
    val integer = -1058716194
    driver.execute(integer, """
    |DELETE FROM CycleCountDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, database.CycleCountDboAdapter.created_atAdapter.encode(createdAt))
    }
    notifyQueries(-1058716194, { database.cycleCountDboQueries.selectItem + database.cycleCountDboQueries.getAll })
  }

  /**
   * Clears the whole table. There are no placeholders, so the parameter count is 0 and no binder
   * is passed.
   */
  public fun removeAll() {
    val integer = 1336888880
    driver.execute(integer, """DELETE FROM CycleCountDbo""", 0)
    notifyQueries(1336888880, { database.cycleCountDboQueries.selectItem + database.cycleCountDboQueries.getAll })
  }

  /**
   * Yields no row when the id does not match. The mapping repeats getAll's column by column, so a
   * column change must be made in both places.
   */
  public fun selectItem(id: Long): SelectItemQuery<CycleCountDbo> = SelectItemQuery(id) { cursor ->
    CycleCountDbo(
      cursor.getLong(0)!!,
      cursor.getString(1)?.let { database.CycleCountDboAdapter.productAdapter.decode(it as String) },
      cursor.getString(2)?.let { database.CycleCountDboAdapter.locationAdapter.decode(it as String) },
      database.CycleCountDboAdapter.stateAdapter.decode(cursor.getString(3)!!),
      database.CycleCountDboAdapter.created_atAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)?.let { database.CycleCountDboAdapter.inventory_itemAdapter.decode(it as String) },
      cursor.getDouble(6)!!,
      database.CycleCountDboAdapter.item_expiration_datesAdapter.decode(cursor.getString(7)!!),
      database.CycleCountDboAdapter.audit_reasonAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!!
    )
  }

  /**
   * Changes only the state column of the matching row. An unknown id updates nothing, but
   * listeners are still notified.
   */
  public fun udpateItemState(state: CycleCountItem.State, id: Long) {
    val integer = 823022208
    driver.execute(integer, """
    |UPDATE CycleCountDbo
    |SET state = ?
    |WHERE id = ?
    """.trimMargin(), 2) {
      bindString(1, database.CycleCountDboAdapter.stateAdapter.encode(state))
      bindLong(2, id)
    }
    notifyQueries(823022208, { database.cycleCountDboQueries.selectItem + database.cycleCountDboQueries.getAll })
  }

  /**
   * Keeps the id so that each execute call rebinds it. Passing selectItem to Query puts its
   * listeners in the list that writes notify.
   */
  public inner class SelectItemQuery<out T : Any>(
    private val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectItem, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(34568412, """
        |SELECT *
        |FROM CycleCountDbo
        |WHERE id = ?
        """.trimMargin(), 1) {
      bindLong(1, id)
    }

    /**
     * Fixed label naming the .sq file and query, not the bound id.
     */
    public override fun toString(): String = "CycleCountDbo.sq:selectItem"
  }
}
