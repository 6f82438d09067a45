/*
 * Reads one result row from a SqlDelight cursor and feeds its 60 column values, in column order,
 * to the FunctionN it was given. Plain columns are read directly as Long, Double or String.
 * Adapter-backed columns are read as text and decoded through the adapters on
 * queries.database.OrderItemDboAdapter. The cursor must already be positioned on a row, and the
 * mapper must expect the values in the same order the columns are read here.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * Reads one row of the selectPartialReplacementByParentOrderItemId query, decodes the
 * adapter-backed columns and hands all 60 values to [mapper].
 */
private class SelectPartialReplacementCursorMapper(
  private val mapper: FunctionN<Any>,
  private val queries: OrderItemDboQueriesImpl) : Function1<SqlCursor, Any> {
  /**
   * Non-null columns are read with !!, so a NULL in any of them throws before the mapper runs.
   * Columns 4, 16, 17 and 41 are asserted the same way, so their adapters always receive text.
   * Nullable adapter columns are decoded only when text is present, so a NULL column becomes null
   * and is never passed to decode. Boolean flags are stored as integers and compared with 1L: 1
   * gives true, while 0 or any other value, such as 2, gives false. Columns 22 and 37 keep NULL as
   * null rather than false, and column 48 is passed on as a nullable Long without conversion.
   */
  override fun invoke(cursor: SqlCursor): Any {
    // Spreads 60 values into the mapper's vararg invoke, which rejects any other count. Adding or
    // removing a column here therefore needs the same change in the mapper, in the same position.
    return mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      queries.database.OrderItemDboAdapter.itemAdapter.decode(cursor.getString(4)!!),
      cursor.getDouble(5)!!,
      cursor.getDouble(6)!!,
      cursor.getDouble(7),
      cursor.getDouble(8),
      with(queries.database.OrderItemDboAdapter.picked_atAdapter){ cursor.getString(9)?.let { decode(it) } },
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      with(queries.database.OrderItemDboAdapter.recently_found_item_infoAdapter){ cursor.getString(13)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.statusAdapter){ cursor.getString(14)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.picked_viaAdapter){ cursor.getString(15)?.let { decode(it) } },
      queries.database.OrderItemDboAdapter.scansAdapter.decode(cursor.getString(16)!!),
      queries.database.OrderItemDboAdapter.order_item_changesAdapter.decode(cursor.getString(17)!!),
      with(queries.database.OrderItemDboAdapter.substituteAdapter){ cursor.getString(18)?.let { decode(it) } },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!,
      with(queries.database.OrderItemDboAdapter.unit_configurationsAdapter){ cursor.getString(21)?.let { decode(it) } },
      cursor.getLong(22)?.let { it == 1L },
      with(queries.database.OrderItemDboAdapter.order_aheadAdapter){ cursor.getString(23)?.let { decode(it) } },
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
      with(queries.database.OrderItemDboAdapter.retailer_stock_levelAdapter){ cursor.getString(36)?.let { decode(it) } },
      cursor.getLong(37)?.let { it == 1L },
      with(queries.database.OrderItemDboAdapter.balance_on_hand_promptAdapter){ cursor.getString(38)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.unfound_flowAdapter){ cursor.getString(39)?.let { decode(it) } },
      cursor.getLong(40)!! == 1L,
      queries.database.OrderItemDboAdapter.nearby_item_imagesAdapter.decode(cursor.getString(41)!!),
      with(queries.database.OrderItemDboAdapter.shelf_visualizationAdapter){ cursor.getString(42)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.order_item_change_flowAdapter){ cursor.getString(43)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.original_item_rowAdapter){ cursor.getString(44)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.substitute_item_rowAdapter){ cursor.getString(45)?.let { decode(it) } },
      cursor.getLong(46)!! == 1L,
      with(queries.database.OrderItemDboAdapter.synchronized_atAdapter){ cursor.getString(47)?.let { decode(it) } },
      cursor.getLong(48),
      cursor.getLong(49)!! == 1L,
      with(queries.database.OrderItemDboAdapter.partial_replacement_flowAdapter){ cursor.getString(50)?.let { decode(it) } },
      cursor.getLong(51)!! == 1L,
      with(queries.database.OrderItemDboAdapter.preference_picker_flowAdapter){ cursor.getString(52)?.let { decode(it) } },
      cursor.getLong(53)!! == 1L,
      with(queries.database.OrderItemDboAdapter.validation_rulesAdapter){ cursor.getString(54)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.store_view_featuresAdapter){ cursor.getString(55)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.substitute_validation_rulesAdapter){ cursor.getString(56)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.bin_assignment_flowAdapter){ cursor.getString(57)?.let { decode(it) } },
      with(queries.database.OrderItemDboAdapter.bin_assignmentAdapter){ cursor.getString(58)?.let { decode(it) } }
    ,
      with(queries.database.OrderItemDboAdapter.multi_scan_flowAdapter){ cursor.getString(59)?.let { decode(it) } })
  }
}
