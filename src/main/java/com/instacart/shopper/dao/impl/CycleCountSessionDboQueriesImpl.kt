/*
 * Runs the SQL for the CycleCountSessionDbo table through a SqlDriver: a by-id lookup, an upsert,
 * a validation-state update and a purge. Complex columns are stored as text and created_at as a
 * long, each converted by its adapter on database.CycleCountSessionDboAdapter, so reads must
 * decode with the same adapters that writes encode with. Every write ends with notifyQueries on
 * the selectById list, so live SelectByIdQuery instances re-run.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.CycleCountSessionDbo
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.data.wms.cycle_count.RemovedItem
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

public class CycleCountSessionDboQueriesImpl(
  public val database: ISSqlDelightDbImpl,
  public val driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Holds the live SelectByIdQuery objects, since each passes this list to its Query base. Every
   * write hands it to notifyQueries, and the copy-on-write list lets listeners change while a
   * notification walks it.
   */
  public val selectById: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Reads columns by position, so indices 0 to 6 must follow the table's SELECT * order. id,
   * created_at and validation_state are forced non-null with !!, while the three text columns are
   * decoded only when present and otherwise reach the mapper as null.
   */
  private fun <T : Any> selectById(id: Long, mapper: (
    id: Long,
    cycle_count_item: CycleCountItem?,
    quantity: Double?,
    removed_items: List<RemovedItem>?,
    expiration_dates: List<Date>?,
    created_at: Date,
    validation_state: ItemLocationValidationState
  ) -> T): SelectByIdQuery<T> = SelectByIdQuery(id) { cursor ->
      mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)?.let { database.CycleCountSessionDboAdapter.cycle_count_itemAdapter.decode(it) },
      cursor.getDouble(2),
      cursor.getString(3)?.let { database.CycleCountSessionDboAdapter.removed_itemsAdapter.decode(it) },
      cursor.getString(4)?.let { database.CycleCountSessionDboAdapter.expiration_datesAdapter.decode(it) },
      database.CycleCountSessionDboAdapter.created_atAdapter.decode(cursor.getLong(5)!!),
      database.CycleCountSessionDboAdapter.validation_stateAdapter.decode(cursor.getString(6)!!))
  }

  public fun selectById(id: Long): SelectByIdQuery<CycleCountSessionDbo> = selectById(id) { id_,
      cycle_count_item, quantity, removed_items, expiration_dates, created_at, validation_state ->
    CycleCountSessionDbo(
      id_,
      cycle_count_item,
      quantity,
      removed_items,
      expiration_dates,
      created_at,
      validation_state
    )
  }

  /**
   * Inner so it can reach the outer driver and selectById list; it keeps its id to rebind on every
   * execute.
   */
  public inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectById, mapper) {
    /**
     * The fixed identifier lets the driver reuse the prepared statement, and the single
     * placeholder takes the id.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(
      identifier = -160648503,
      sql = """
      |SELECT *
      |FROM CycleCountSessionDbo
      |WHERE id = ?
      """.trimMargin(),
      parameters = 1,
    ) {
      bindLong(1, id)
    }

    public override fun toString(): String = "CycleCountSessionDbo.sq:selectById"
  }

  public fun updateValidationState(id: Long,
      validation_state: ItemLocationValidationState): Unit {
    driver.execute(
      identifier = 493203668,
      sql = """
      |UPDATE CycleCountSessionDbo
      |SET validation_state = ?
      |WHERE id = ?
      """.trimMargin(),
      parameters = 2,
    ) {
    // State is stored as the text the validation_state adapter produces, which selectById decodes
    // with the same adapter.
    bindString(1, database.CycleCountSessionDboAdapter.validation_stateAdapter.encode(validation_state)) 
    bindLong(2, id)
    }
    notifyQueries(493203668) { database.cycleCountSessionDboQueries.selectById }
  }

  /**
   * Deletes the sessions created strictly before createdAt. created_at holds epoch seconds, so
   * the cutoff goes through the same created_at adapter.
   */
  public fun purge(createdAt: Date) {
    driver.execute(-1355281017, """
    |DELETE FROM CycleCountSessionDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, database.CycleCountSessionDboAdapter.created_atAdapter.encode(createdAt))
    }
    // Only selectById listeners are notified; a re-run for a deleted id finds no row.
    notifyQueries(-1355281017) { database.cycleCountSessionDboQueries.selectById }
  }

  /**
   * INSERT OR REPLACE inserts, or replaces the row whose key conflicts. created_at is absent from
   * the column list, so its value does not come from this call.
   */
  public fun upsert(
    id: Long?,
    cycle_count_item: CycleCountItem?,
    quantity: Double?,
    removed_items: List<RemovedItem>?,
    expiration_dates: List<Date>?,
    validation_state: ItemLocationValidationState,
  ): Unit {
    driver.execute(
      identifier = 1189989002,
      sql = """
      |INSERT OR REPLACE INTO CycleCountSessionDbo(
      |  id,
      |  cycle_count_item,
      |  quantity,
      |  removed_items,
      |  expiration_dates,
      |  validation_state
      |) VALUES (?, ?, ?, ?, ?, ?)
      """.trimMargin(),
      parameters = 6,
    ) {
    // A null id is bound as SQL NULL, and each optional field below is adapter-encoded only when
    // non-null, otherwise bound as NULL.
    bindLong(1, id) 
    bindString(2, cycle_count_item?.let { database.CycleCountSessionDboAdapter.cycle_count_itemAdapter.encode(it) }) 
    bindDouble(3, quantity) 
    bindString(4, removed_items?.let { database.CycleCountSessionDboAdapter.removed_itemsAdapter.encode(it) }) 
    bindString(5, expiration_dates?.let { database.CycleCountSessionDboAdapter.expiration_datesAdapter.encode(it) }) 
    bindString(6, database.CycleCountSessionDboAdapter.validation_stateAdapter.encode(validation_state))
    }
    // A selectById query for this id re-reads the inserted or replaced row.
    notifyQueries(1189989002) { database.cycleCountSessionDboQueries.selectById }
  }
}
