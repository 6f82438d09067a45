/*
 * Decodes the current row of a selectByDeliveryIds result into 60 Kotlin values and passes them,
 * in column order, to the FunctionN it was built with. It returns that function's result
 * unchanged. Plain numeric and text columns are read straight from the cursor. Structured and date
 * columns are stored as text and turned into objects by per-column adapters reached through
 * impl.database.OrderItemDboAdapter. Integer columns 22, 24 to 34, 37, 40, 46, 49, 51 and 53
 * become Booleans. Only the current row is read and the cursor is never moved, so it must already
 * sit on a row.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.FunctionN

/**
 * Reads one selectByDeliveryIds row and hands its 60 decoded columns to [mapper].
 */
internal class SelectByDeliveryIdsCursorMapper(
    private val mapper: FunctionN<Any?>,
    private val impl: OrderItemDboQueriesImpl,
) : Function1<SqlCursor, Any?> {
  /**
   * Required columns use !!, so a SQL NULL in any of them throws NullPointerException before
   * mapper is called. That includes item at column 4, whose text goes to its adapter with no null
   * guard. Nullable columns go through ?.let, which skips the adapter and passes null on. A flag
   * is true only when the stored integer is exactly 1: 0, 2 or -1 all give false, and for the
   * nullable flags at 22 and 37 a NULL stays null. Arguments are evaluated left to right, so a
   * decode failure in one column stops the row before later columns are read.
   */
  public override fun invoke(cursor: SqlCursor): Any? = mapper(
    cursor.getLong(0)!!,
    cursor.getLong(1)!!,
    cursor.getLong(2)!!,
    cursor.getLong(3)!!,
    impl.database.OrderItemDboAdapter.itemAdapter.decode(cursor.getString(4)!!),
    cursor.getDouble(5)!!,
    cursor.getDouble(6)!!,
    cursor.getDouble(7),
    cursor.getDouble(8),
    cursor.getString(9)?.let { impl.database.OrderItemDboAdapter.picked_atAdapter.decode(it) },
    cursor.getString(10),
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13)?.let { impl.database.OrderItemDboAdapter.recently_found_item_infoAdapter.decode(it) },
    cursor.getString(14)?.let { impl.database.OrderItemDboAdapter.statusAdapter.decode(it) },
    cursor.getString(15)?.let { impl.database.OrderItemDboAdapter.picked_viaAdapter.decode(it) },
    cursor.getString(16)?.let { impl.database.OrderItemDboAdapter.scansAdapter.decode(it) },
    cursor.getString(17)?.let { impl.database.OrderItemDboAdapter.order_item_changesAdapter.decode(it) },
    cursor.getString(18)?.let { impl.database.OrderItemDboAdapter.substituteAdapter.decode(it) },
    cursor.getLong(19)!!,
    cursor.getLong(20)!!,
    cursor.getString(21)?.let { impl.database.OrderItemDboAdapter.unit_configurationsAdapter.decode(it) },
    cursor.getLong(22)?.let { it == 1L },
    cursor.getString(23)?.let { impl.database.OrderItemDboAdapter.order_aheadAdapter.decode(it) },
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
    cursor.getString(36)?.let { impl.database.OrderItemDboAdapter.retailer_stock_levelAdapter.decode(it) },
    cursor.getLong(37)?.let { it == 1L },
    cursor.getString(38)?.let { impl.database.OrderItemDboAdapter.balance_on_hand_promptAdapter.decode(it) },
    cursor.getString(39)?.let { impl.database.OrderItemDboAdapter.unfound_flowAdapter.decode(it) },
    cursor.getLong(40)!! == 1L,
    cursor.getString(41)?.let { impl.database.OrderItemDboAdapter.nearby_item_imagesAdapter.decode(it) },
    cursor.getString(42)?.let { impl.database.OrderItemDboAdapter.shelf_visualizationAdapter.decode(it) },
    cursor.getString(43)?.let { impl.database.OrderItemDboAdapter.order_item_change_flowAdapter.decode(it) },
    cursor.getString(44)?.let { impl.database.OrderItemDboAdapter.original_item_rowAdapter.decode(it) },
    cursor.getString(45)?.let { impl.database.OrderItemDboAdapter.substitute_item_rowAdapter.decode(it) },
    cursor.getLong(46)!! == 1L,
    cursor.getString(47)?.let { impl.database.OrderItemDboAdapter.synchronized_atAdapter.decode(it) },
    cursor.getLong(48),
    cursor.getLong(49)!! == 1L,
    cursor.getString(50)?.let { impl.database.OrderItemDboAdapter.partial_replacement_flowAdapter.decode(it) },
    cursor.getLong(51)!! == 1L,
    cursor.getString(52)?.let { impl.database.OrderItemDboAdapter.preference_picker_flowAdapter.decode(it) },
    cursor.getLong(53)!! == 1L,
    cursor.getString(54)?.let { impl.database.OrderItemDboAdapter.validation_rulesAdapter.decode(it) },
    cursor.getString(55)?.let { impl.database.OrderItemDboAdapter.store_view_featuresAdapter.decode(it) },
    cursor.getString(56)?.let { impl.database.OrderItemDboAdapter.substitute_validation_rulesAdapter.decode(it) },
    cursor.getString(57)?.let { impl.database.OrderItemDboAdapter.bin_assignment_flowAdapter.decode(it) },
    cursor.getString(58)?.let { impl.database.OrderItemDboAdapter.bin_assignmentAdapter.decode(it) },
    cursor.getString(59)?.let { impl.database.OrderItemDboAdapter.multi_scan_flowAdapter.decode(it) },
  )
}
