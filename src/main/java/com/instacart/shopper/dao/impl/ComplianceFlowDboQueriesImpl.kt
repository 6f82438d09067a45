/*
 * Reads and writes the ComplianceFlowDbo table through a SqlDriver. Each select returns a lazy
 * Query whose execute runs the SQL. Its cursor lambda decodes the four columns through the
 * database's adapters and hands them to a caller mapper; the mapper-free overloads build
 * ComplianceFlowDbo. Queries register in one of three listener lists, and upsert and purge notify
 * all three after writing, so observers of any select re-run.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.dao.picking.ComplianceFlowEntity
import com.instacart.shopper.dao.picking.ComplianceFlowType
import com.instacart.shopper.data.ComplianceFlowDbo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class ComplianceFlowDboQueriesImpl(
  val database: ISSqlDelightDbImpl,
  val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Listener list handed to each SelectByTypeAndOrderItemIdQuery's Query constructor, where
   * notifyQueries can find it; copy-on-write iteration uses a snapshot, so listeners may change
   * during a notification.
   */
  internal val selectByTypeAndOrderItemId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  internal val selectByOrderItemId: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  internal val select: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  fun <T : Any> selectByTypeAndOrderItemId(originalOrderItemId: Long,
      complianceFlowType: ComplianceFlowType, mapper: (
      originalOrderItemId: Long,
      complianceFlowType: ComplianceFlowType,
      complianceFlow: ComplianceFlowEntity,
      createdAt: Date
  ) -> T): Query<T> = SelectByTypeAndOrderItemIdQuery(originalOrderItemId, complianceFlowType) {
    // Columns are read by position, so this relies on SELECT * returning originalOrderItemId,
    // complianceFlowType, complianceFlow and created_at in that order; created_at is stored as a
    // Long and decoded to a Date.
    mapper(
      it.getLong(0)!!,
      database.ComplianceFlowDboAdapter.complianceFlowTypeAdapter.decode(it.getString(1)!!),
      database.ComplianceFlowDboAdapter.complianceFlowAdapter.decode(it.getString(2)!!),
      database.ComplianceFlowDboAdapter.created_atAdapter.decode(it.getLong(3)!!)
        )
  }

  /**
   * Default overload that turns each row into a ComplianceFlowDbo.
   */
  fun selectByTypeAndOrderItemId(originalOrderItemId: Long,
      complianceFlowType: ComplianceFlowType) = selectByTypeAndOrderItemId(originalOrderItemId, complianceFlowType) {
      originalOrderItemId_, complianceFlowType_, complianceFlow, createdAt ->
    ComplianceFlowDbo(
        originalOrderItemId_, 
    complianceFlowType_, 
    complianceFlow, 
    createdAt
    )
  }

  /**
   * Same decoding as the overload above, but it filters only on the order item id, so it can yield
   * one row for each flow type.
   */
  fun <T : Any> selectByOrderItemId(originalOrderItemId: Long, mapper: (
      originalOrderItemId: Long,
      complianceFlowType: ComplianceFlowType,
      complianceFlow: ComplianceFlowEntity,
      createdAt: Date
  ) -> T): Query<T> = SelectByOrderItemIdQuery(originalOrderItemId) {
    mapper(
      it.getLong(0)!!,
      database.ComplianceFlowDboAdapter.complianceFlowTypeAdapter.decode(it.getString(1)!!),
      database.ComplianceFlowDboAdapter.complianceFlowAdapter.decode(it.getString(2)!!),
      database.ComplianceFlowDboAdapter.created_atAdapter.decode(it.getLong(3)!!)
        )
  }

  fun selectByOrderItemId(originalOrderItemId: Long) = selectByOrderItemId(originalOrderItemId) {
      originalOrderItemId_, complianceFlowType, complianceFlow, createdAt ->
    ComplianceFlowDbo(
        originalOrderItemId_, 
    complianceFlowType, 
    complianceFlow, 
    createdAt
    )
  }

  /**
   * Reads the whole table with no filter.
   */
  fun <T : Any> select(mapper: (
      originalOrderItemId: Long,
      complianceFlowType: ComplianceFlowType,
      complianceFlow: ComplianceFlowEntity,
      createdAt: Date
  ) -> T): Query<T> = SelectQuery() {
    mapper(
      it.getLong(0)!!,
      database.ComplianceFlowDboAdapter.complianceFlowTypeAdapter.decode(it.getString(1)!!),
      database.ComplianceFlowDboAdapter.complianceFlowAdapter.decode(it.getString(2)!!),
      database.ComplianceFlowDboAdapter.created_atAdapter.decode(it.getLong(3)!!)
        )
  }

  fun select()
      = select {
      originalOrderItemId_, complianceFlowType, complianceFlow, createdAt ->
    ComplianceFlowDbo(
        originalOrderItemId_, 
    complianceFlowType, 
    complianceFlow, 
    createdAt
    )
  }

  /**
   * INSERT OR REPLACE means that, on a conflict with a unique or primary key constraint, the old
   * row is deleted and this one is inserted. created_at is not bound, so its value depends on the
   * table definition.
   */
  fun upsert(
    originalOrderItemId: Long?,
    complianceFlowType: ComplianceFlowType,
    complianceFlow: ComplianceFlowEntity
  ) {
    driver.execute(-1637031236, """
        |INSERT OR REPLACE INTO ComplianceFlowDbo(
        |    originalOrderItemId,
        |    complianceFlowType,
        |    complianceFlow
        |) VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindLong(1, originalOrderItemId)
          bindString(2, database.ComplianceFlowDboAdapter.complianceFlowTypeAdapter.encode(complianceFlowType))
          bindString(3, database.ComplianceFlowDboAdapter.complianceFlowAdapter.encode(complianceFlow))
        }
    // Runs after the statement so listeners re-query the changed table. The lists are fetched
    // through database.complianceFlowDboQueries, which makes that instance's registered queries
    // the ones notified.
    notifyQueries(-1637031236, { database.complianceFlowDboQueries.select + database.complianceFlowDboQueries.selectByOrderItemId + database.complianceFlowDboQueries.selectByTypeAndOrderItemId })
  }

  /**
   * Deletes rows whose created_at is strictly earlier than the given date. A row created exactly
   * at that instant is kept, because the comparison is <.
   */
  fun purge(created_at: Date) {
    driver.execute(-1165655682, """
        |DELETE FROM ComplianceFlowDbo
        |WHERE created_at < ?
        """.trimMargin(), 1) {
          bindLong(1, database.ComplianceFlowDboAdapter.created_atAdapter.encode(created_at))
        }
    notifyQueries(-1165655682, { database.complianceFlowDboQueries.select + database.complianceFlowDboQueries.selectByOrderItemId + database.complianceFlowDboQueries.selectByTypeAndOrderItemId })
  }

  /**
   * Inner class, so execute can reach the outer driver and database. It binds the stored
   * parameters again on every execution.
   */
  private inner class SelectByTypeAndOrderItemIdQuery<out T : Any>(
    public val originalOrderItemId: Long,
    public val complianceFlowType: ComplianceFlowType,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByTypeAndOrderItemId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1025933535, """
        |SELECT *
        |FROM ComplianceFlowDbo
        |WHERE originalOrderItemId = ? AND complianceFlowType = ?
        """.trimMargin(), 2) {
          bindLong(1, originalOrderItemId)
          bindString(2, database.ComplianceFlowDboAdapter.complianceFlowTypeAdapter.encode(complianceFlowType))
        }

    /**
     * Label identifying this query, for example in logs.
     */
    override fun toString(): String = "ComplianceFlowDbo.sq:selectByTypeAndOrderItemId"
  }

  private inner class SelectByOrderItemIdQuery<out T : Any>(
    public val originalOrderItemId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByOrderItemId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(706442140, """
        |SELECT *
        |FROM ComplianceFlowDbo
        |WHERE originalOrderItemId = ?
        """.trimMargin(), 1) {
          bindLong(1, originalOrderItemId)
        }

    override fun toString(): String = "ComplianceFlowDbo.sq:selectByOrderItemId"
  }

  private inner class SelectQuery<out T : Any>(
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    /**
     * Has no parameters, so the binder lambda is omitted and the count is 0.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-987218868, """
        |SELECT *
        |FROM ComplianceFlowDbo
        """.trimMargin(), 0)

    override fun toString(): String = "ComplianceFlowDbo.sq:select"
  }
}
