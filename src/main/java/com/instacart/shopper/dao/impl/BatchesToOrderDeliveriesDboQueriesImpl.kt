/*
 * Stores and reads links between batches and order deliveries through a SQLDelight SqlDriver. The
 * two select methods return Query objects that register in the matching listener lists and re-run
 * their SQL on each execute. Each write method runs its statement and then calls notifyQueries
 * with the selectByBatchId and selectByOrderDeliveryId lists plus
 * batchDboQueries.selectByDeliveryIdM2M, so observers of those queries re-read. The two list-based
 * deletes build one placeholder per element and pass a null identifier, because their SQL text
 * changes with the list size.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.BatchesToOrderDeliveriesDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class BatchesToOrderDeliveriesDboQueriesImpl(
  @JvmField val database: ISSqlDelightDbImpl,
  @JvmField val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listener list passed to every SelectByBatchIdQuery; write methods hand it to notifyQueries so
   * those queries refresh.
   */
  @JvmField val selectByBatchId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  @JvmField val selectByOrderDeliveryId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Columns are read by index in SELECT * order: id, batch_id, order_delivery_id, created_at. The
   * !! throws if any column comes back NULL.
   */
  fun <T : Any> selectByBatchId(
    batch_id: Long,
    mapper: (
      id: Long,
      batch_id: Long,
      order_delivery_id: Long,
      created_at: Long
    ) -> T
  ): Query<T> = SelectByBatchIdQuery(batch_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * Maps each row straight into BatchesToOrderDeliveriesDbo through its constructor reference.
   */
  fun selectByBatchId(batch_id: Long): Query<BatchesToOrderDeliveriesDbo> =
      selectByBatchId(batch_id, ::BatchesToOrderDeliveriesDbo)

  fun selectByOrderDeliveryId(order_delivery_id: Long): Query<BatchesToOrderDeliveriesDbo> =
      selectByOrderDeliveryId(order_delivery_id, ::BatchesToOrderDeliveriesDbo)

  fun <T : Any> selectByOrderDeliveryId(order_delivery_id: Long, mapper: (
    id: Long,
    batch_id: Long,
    order_delivery_id: Long,
    created_at: Long
  ) -> T): Query<T> = SelectByOrderDeliveryIdQuery(order_delivery_id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * Deletes links for this driver's batches that are not in active_batch_ids. For example, ids [7,
   * 9] give "(?,?)" and three parameters: driver_id at 1, then 7 at 2 and 9 at 3. A null driver_id
   * binds NULL, and driver_id = NULL matches no row.
   */
  fun deleteAllExcept(driver_id: Long?, active_batch_ids: Collection<Long>) {
    val active_batch_ids_index = active_batch_ids.mapIndexed { index, _ -> "?" }.joinToString(prefix
        = "(", postfix = ")", separator = ",")
    driver.execute(null, """
    |DELETE FROM BatchesToOrderDeliveriesDbo WHERE batch_id IN (
    |  SELECT id FROM BatchDbo WHERE driver_id = ? AND id NOT IN $active_batch_ids_index
    |)
    """.trimMargin(), 1 + active_batch_ids.size) {
          bindLong(1, driver_id)
          active_batch_ids.forEachIndexed { index, active_batch_ids_ ->
            bindLong(2 + index, active_batch_ids_)
          }
        }
    // Every write notifies the same three listener lists, so any change here refreshes both local
    // selects and the batch lookup by delivery.
    notifyQueries(1400470678) {
      database.batchesToOrderDeliveriesDboQueries.selectByOrderDeliveryId +
          database.batchDboQueries.selectByDeliveryIdM2M +
          database.batchesToOrderDeliveriesDboQueries.selectByBatchId
    }
  }

  fun insertOrReplace(
    batch_id: Long,
    order_delivery_id: Long
  ) {
    // The subquery reuses the id of an existing row for the same batch and delivery.
    driver.execute(326731903, """
    |INSERT OR REPLACE INTO BatchesToOrderDeliveriesDbo(
    |  id,
    |  batch_id,
    |  order_delivery_id
    |) VALUES ((SELECT id FROM BatchesToOrderDeliveriesDbo WHERE batch_id = ? AND order_delivery_id = ?), ?, ?)""".trimMargin(), 4) {
          // Parameters 1 and 2 feed the id subquery and parameters 3 and 4 the inserted columns,
          // so each value is bound twice.
          bindLong(1, batch_id)
          bindLong(2, order_delivery_id)
          bindLong(3, batch_id)
          bindLong(4, order_delivery_id)
        }
    notifyQueries(326731903) {
      database.batchesToOrderDeliveriesDboQueries.selectByOrderDeliveryId +
          database.batchDboQueries.selectByDeliveryIdM2M +
          database.batchesToOrderDeliveriesDboQueries.selectByBatchId
    }
  }

  /**
   * Removes rows with created_at strictly below the cutoff; a row exactly at the cutoff is kept.
   */
  fun purge(created_at: Long) {
    driver.execute(-1178183342, """DELETE FROM BatchesToOrderDeliveriesDbo
          |WHERE created_at < ?""".trimMargin(), 1) {
          bindLong(1, created_at)
        }
    notifyQueries(-1178183342) {
      database.batchesToOrderDeliveriesDboQueries.selectByOrderDeliveryId +
          database.batchDboQueries.selectByDeliveryIdM2M +
          database.batchesToOrderDeliveriesDboQueries.selectByBatchId
    }
  }

  /**
   * Deletes only the single link for this batch and delivery; other links of either one stay.
   */
  fun removeDelivery(batch_id: Long, order_delivery_id: Long) {
    driver.execute(-170108975, """DELETE FROM BatchesToOrderDeliveriesDbo
          |WHERE batch_id = ?
          |AND order_delivery_id = ?""".trimMargin(), 2) {
          bindLong(1, batch_id)
          bindLong(2, order_delivery_id)
        }
    notifyQueries(-170108975) {
      database.batchesToOrderDeliveriesDboQueries.selectByOrderDeliveryId +
          database.batchDboQueries.selectByDeliveryIdM2M +
          database.batchesToOrderDeliveriesDboQueries.selectByBatchId
    }
  }

  /**
   * Keeps only the listed deliveries for one batch. For example, batch 3 with [4, 5] binds 3 at 1,
   * 4 at 2 and 5 at 3, and then a row for batch 3 with delivery 6 is deleted.
   */
  fun removeOrphanedDeliveries(batch_id: Long, order_delivery_id: ArrayList<Long>) {
    val order_delivery_ids_index = order_delivery_id.mapIndexed { index, _ -> "?" }.joinToString(prefix
        = "(", postfix = ")", separator = ",")
    driver.execute(null, """
    |DELETE FROM BatchesToOrderDeliveriesDbo
    |WHERE batch_id = ?
    |AND order_delivery_id NOT IN $order_delivery_ids_index
    """.trimMargin(), 1 + order_delivery_id.size) {
          bindLong(1, batch_id)
          order_delivery_id.forEachIndexed { index, order_delivery_ids_ ->
            bindLong(2 + index, order_delivery_ids_)
          }
        }
    notifyQueries(1230228918) {
      database.batchesToOrderDeliveriesDboQueries.selectByOrderDeliveryId +
          database.batchDboQueries.selectByDeliveryIdM2M +
          database.batchesToOrderDeliveriesDboQueries.selectByBatchId
    }
  }

  /**
   * Inner class so execute can use the outer driver; it registers listeners in selectByBatchId,
   * which write methods notify.
   */
  inner class SelectByBatchIdQuery<out T : Any>(
    public val batch_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByBatchId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(441307851, """
    |SELECT BatchesToOrderDeliveriesDbo.*
    |FROM BatchesToOrderDeliveriesDbo
    |WHERE batch_id = ?""".trimMargin(), 1) {
          bindLong(1, batch_id)
        }

    /**
     * Label for this query, shown in place of the SQL.
     */
    override fun toString(): String = "BatchesToOrderDeliveries.sq:selectByBatchId"
  }

  /**
   * Same pattern as SelectByBatchIdQuery, but it filters on order_delivery_id and registers in the
   * selectByOrderDeliveryId list.
   */
  inner class SelectByOrderDeliveryIdQuery<out T : Any>(
    public val order_delivery_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByOrderDeliveryId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(878161537, """
    |SELECT BatchesToOrderDeliveriesDbo.*
    |FROM BatchesToOrderDeliveriesDbo
    |WHERE order_delivery_id = ?""".trimMargin(), 1) {
          bindLong(1, order_delivery_id)
        }

    override fun toString(): String = "BatchesToOrderDeliveries.sq:selectByOrderDeliveryId"
  }
}
