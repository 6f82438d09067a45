/*
 * Stores, per order item, the list of chosen attribute preference values encoded into one string
 * column, plus a creation time used for pruning. insertOrReplace writes the row for an order item,
 * selectByOrderItemId reads it back through a SelectByOrderItemIdQuery, and purge deletes rows
 * created before a cutoff. Each write notifies the queries kept in selectByOrderItemId so that
 * live observers re-execute.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.PickedPreferencesDbo
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

public class PickedPreferencesDboQueriesImpl(
  public val database: ISSqlDelightDbImpl,
  public val driver: SqlDriver,
) : TransacterImpl(driver) {
  public val selectByOrderItemId: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * created_at is not bound here, so the row gets whatever value the table definition supplies for
   * it.
   */
  public fun insertOrReplace(orderItemId: Long?, selectedPreferenceValues: List<ItemAttributePreferenceValue>) {
        driver.execute(-299839704, """
    |INSERT OR REPLACE INTO PickedPreferencesDbo(
    |    orderItemId,
    |    selectedPreferenceValues
    |) VALUES (?, ?)
    """.trimMargin(), 2) {
      bindLong(1, orderItemId)
      bindString(2, database.PickedPreferencesDboAdapter.selectedPreferenceValuesAdapter.encode(selectedPreferenceValues))
    }
    notifyQueries(-299839704) { database.pickedPreferencesDboQueries.selectByOrderItemId }
  }

  public fun selectByOrderItemId(orderItemId: Long): Query<PickedPreferencesDbo> =
      SelectByOrderItemIdQuery(orderItemId) { cursor ->
    PickedPreferencesDbo(
      cursor.getLong(0)!!,
      database.PickedPreferencesDboAdapter.selectedPreferenceValuesAdapter.decode(cursor.getString(1)!!),
      database.PickedPreferencesDboAdapter.created_atAdapter.decode(cursor.getLong(2)!!)
    )
  }

  /**
   * Removes rows whose created_at is strictly earlier than the cutoff; a row stamped exactly at
   * the cutoff stays. The cutoff is encoded with the same adapter that decodes created_at on read,
   * so both sides of the comparison use one encoding.
   */
  public fun purge(created_at: Date) {
        driver.execute(655175483, """
    |DELETE FROM PickedPreferencesDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
      bindLong(1, database.PickedPreferencesDboAdapter.created_atAdapter.encode(created_at))
    }
    notifyQueries(655175483) { database.pickedPreferencesDboQueries.selectByOrderItemId }
  }

  public inner class SelectByOrderItemIdQuery<out T : Any>(
    public val orderItemId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectByOrderItemId, mapper) {
    /**
     * Runs on each execution, including re-runs after a notify, and binds the orderItemId captured
     * when the query was built.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1009635993, """
    |SELECT *
    |FROM PickedPreferencesDbo
    |WHERE orderItemId = ?
    """.trimMargin(), 1) {
      bindLong(1, orderItemId)
    }

    public override fun toString(): String = "PickedPreferencesDbo.sq:selectByOrderItemId"
  }

  /**
   * When invoked, returns the selectByOrderItemId query list, in the same form as the lambdas
   * passed to notifyQueries.
   */
  private class DeleteByOrderItemIdQueryList(
    private val impl: PickedPreferencesDboQueriesImpl,
  ) : Function0<List<Query<*>>> {
    public override fun invoke(): List<Query<*>> = impl.database.pickedPreferencesDboQueries.selectByOrderItemId
  }
}
