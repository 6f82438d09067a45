/*
 * Stores and reads per-order-item replacement data in the OrderItemReplacementDbo table through a
 * SqlDriver. select returns a SelectQuery whose execute looks up rows by order_item_id and whose
 * mapper turns each cursor row into an OrderItemReplacementDbo. insertOrReplace and purge write
 * through the driver and then notify the select queries of
 * database.orderItemReplacementDboQueries, so listeners on those queries re-run. Booleans are
 * stored as 1L or 0L, and list columns are stored as strings encoded and decoded by the same
 * adapters in database.
 */
package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.OrderItemReplacementDbo
import com.instacart.shopper.data.orderitem.ReplacementItem
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

public class OrderItemReplacementDboQueriesImpl(
  public val `database`: ISSqlDelightDbImpl,
  public val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Every SelectQuery passes this list to Query as its registry; a CopyOnWriteArrayList lets
   * notification iterate it while listeners are added or removed.
   */
  public val `select`: MutableList<Query<*>> = CopyOnWriteArrayList()

  public fun select(order_item_id: Long): Query<OrderItemReplacementDbo> {
    val mapper: (
      order_item_id: Long,
      recommend_refund: Boolean,
      enforce_refund: Boolean,
      customer_replacement_item_preferences: List<String>,
      customer_selected_replacements: List<ReplacementItem>,
      high_confidence_replacements: List<ReplacementItem>,
      low_confidence_replacements: List<ReplacementItem>,
      created_at: Long
    ) -> OrderItemReplacementDbo = { order_item_id_, recommend_refund, enforce_refund,
      customer_replacement_item_preferences, customer_selected_replacements,
      high_confidence_replacements, low_confidence_replacements, created_at ->
      OrderItemReplacementDbo(
        order_item_id_,
        recommend_refund,
        enforce_refund,
        customer_replacement_item_preferences,
        customer_selected_replacements,
        high_confidence_replacements,
        low_confidence_replacements,
        created_at
      )
    }
    // Cursor indexes 0 to 7 depend on the column order of SELECT *, and each !! throws if that
    // column is NULL.
    return SelectQuery(order_item_id) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!! == 1L,
        cursor.getLong(2)!! == 1L,
        database.OrderItemReplacementDboAdapter.customer_replacement_item_preferencesAdapter.decode(cursor.getString(3)!!),
        database.OrderItemReplacementDboAdapter.customer_selected_replacementsAdapter.decode(cursor.getString(4)!!),
        database.OrderItemReplacementDboAdapter.high_confidence_replacementsAdapter.decode(cursor.getString(5)!!),
        database.OrderItemReplacementDboAdapter.low_confidence_replacementsAdapter.decode(cursor.getString(6)!!),
        cursor.getLong(7)!!
      )
    }
  }

  /**
   * INSERT OR REPLACE removes any existing row that conflicts on a unique key before inserting.
   * created_at is not in the column list, so this call never sets it.
   */
  public fun insertOrReplace(
    order_item_id: Long?,
    recommend_refund: Boolean,
    enforce_refund: Boolean,
    customer_replacement_item_preferences: List<String>,
    customer_selected_replacements: List<ReplacementItem>,
    high_confidence_replacements: List<ReplacementItem>,
    low_confidence_replacements: List<ReplacementItem>
  ) {
    driver.execute(1354443987,
        """
    |INSERT OR REPLACE INTO OrderItemReplacementDbo(
    |  order_item_id,
    |  recommend_refund,
    |  enforce_refund,
    |  customer_replacement_item_preferences,
    |  customer_selected_replacements,
    |  high_confidence_replacements,
    |  low_confidence_replacements
    |  ) VALUES (?, ?,?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
          // Bind indexes are 1-based and follow the order of the seven placeholders, and a null
          // order_item_id binds SQL NULL.
          bindLong(1, order_item_id)
          bindLong(2, if (recommend_refund) 1L else 0L)
          bindLong(3, if (enforce_refund) 1L else 0L)
          bindString(4, database.OrderItemReplacementDboAdapter.customer_replacement_item_preferencesAdapter.encode(customer_replacement_item_preferences))
          bindString(5, database.OrderItemReplacementDboAdapter.customer_selected_replacementsAdapter.encode(customer_selected_replacements))
          bindString(6, database.OrderItemReplacementDboAdapter.high_confidence_replacementsAdapter.encode(high_confidence_replacements))
          bindString(7, database.OrderItemReplacementDboAdapter.low_confidence_replacementsAdapter.encode(low_confidence_replacements))
        }
    // Runs after the write so that re-run queries see the new row.
    notifyQueries(1354443987, { database.orderItemReplacementDboQueries.select })
  }

  /**
   * The comparison is strict, so with a cutoff of 1000 a row at 999 is deleted and a row at
   * exactly 1000 is kept.
   */
  public fun purge(created_at: Long) {
    driver.execute(-937060698,
        """
    |DELETE FROM OrderItemReplacementDbo
    |WHERE created_at < ?
    """.trimMargin(), 1) {
          bindLong(1, created_at)
        }
    notifyQueries(-937060698, { database.orderItemReplacementDboQueries.select })
  }

  /**
   * Being inner, it uses the outer instance's driver and registers in its select list.
   */
  public inner class SelectQuery<out T : Any>(
    public val order_item_id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1086819937,
        """
    |SELECT *
    |FROM OrderItemReplacementDbo
    |WHERE order_item_id = ?
    """.trimMargin(), 1) {
          bindLong(1, order_item_id)
        }

    /**
     * Gives the query a fixed label naming its source and statement.
     */
    public override fun toString(): String = "OrderItemReplacementDbo.sq:select"
  }
}
