/*
 * Turns the current cursor row into whatever object the supplied mapper builds. The values are
 * passed by position, so mapper must accept them in exactly this order and with these types.
 * Columns are read by 0-based index, and plain longs and strings pass through unchanged. A column
 * read with !! is treated as required and throws if the row holds NULL there, while the remaining
 * columns keep null. BatchDboInsertOrReplaceBinder uses the same adapters to encode these values.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * Reads one batch row from the cursor, decoding adapter-backed columns and turning
 * 0/1 integer columns into booleans, and hands all 48 values to the mapper.
 */
internal class BatchDboSelectMapper(
  private val mapper: FunctionN<Any?>,
  private val queries: BatchDboQueriesImpl
) : Function1<SqlCursor, Any?> {
  /**
   * Flags compare the stored integer with 1L, so 1 gives true, while 0 or any other number, such
   * as 2, gives false. The nullable flags at indexes 39, 40 and 44 use ?.let, which keeps NULL as
   * null rather than false. Required adapter columns call decode on a !!-asserted string. Optional
   * ones skip decode entirely when the column is NULL, so no adapter is ever asked to decode null.
   */
  public override fun invoke(cursor: SqlCursor): Any? = mapper.invoke(
    cursor.getLong(0)!!,
    cursor.getString(1)?.let { queries.database.BatchDboAdapter.assigned_atAdapter.decode(it) },
    queries.database.BatchDboAdapter.batch_typeAdapter.decode(
        cursor.getString(2)!!),
    cursor.getLong(3)!!,
    cursor.getString(4)?.let { queries.database.BatchDboAdapter.current_virtual_cardAdapter.decode(it) },
    queries.database.BatchDboAdapter.decline_buttonsAdapter.decode(
        cursor.getString(5)!!),
    cursor.getLong(6)!! == 1L,
    cursor.getString(7)?.let { queries.database.BatchDboAdapter.done_atAdapter.decode(it) },
    cursor.getLong(8),
    cursor.getString(9)?.let { queries.database.BatchDboAdapter.earningsAdapter.decode(it) },
    cursor.getLong(10),
    cursor.getLong(11)!!,
    cursor.getLong(12)!! == 1L,
    cursor.getLong(13)!! == 1L,
    cursor.getString(14),
    cursor.getString(15)?.let { queries.database.BatchDboAdapter.metricsAdapter.decode(it) },
    cursor.getLong(16)!! == 1L,
    cursor.getLong(17)!! == 1L,
    cursor.getString(18)?.let { queries.database.BatchDboAdapter.shopperAdapter.decode(it) },
    cursor.getLong(19)!! == 1L,
    cursor.getLong(20)!! == 1L,
    cursor.getLong(21)!! == 1L,
    cursor.getString(22)?.let { queries.database.BatchDboAdapter.suggested_warehouse_locationAdapter.decode(it) },
    cursor.getString(23),
    cursor.getString(24)?.let { queries.database.BatchDboAdapter.timer_started_atAdapter.decode(it) },
    cursor.getLong(25)!! == 1L,
    cursor.getString(26)?.let { queries.database.BatchDboAdapter.warehouseAdapter.decode(it) },
    cursor.getString(27)?.let { queries.database.BatchDboAdapter.warehouse_locationAdapter.decode(it) },
    queries.database.BatchDboAdapter.warehouse_locationsAdapter.decode(
        cursor.getString(28)!!),
    queries.database.BatchDboAdapter.workflowAdapter.decode(cursor.getString(29)!!),
    cursor.getString(30)?.let { queries.database.BatchDboAdapter.zoneAdapter.decode(it) },
    cursor.getLong(31)!!,
    cursor.getLong(32)!! == 1L,
    cursor.getLong(33)!! == 1L,
    queries.database.BatchDboAdapter.all_warehousesAdapter.decode(
        cursor.getString(34)!!),
    queries.database.BatchDboAdapter.primary_warehouse_locationsAdapter.decode(
        cursor.getString(35)!!),
    queries.database.BatchDboAdapter.all_potential_warehouse_locationsAdapter.decode(
        cursor.getString(36)!!),
    cursor.getLong(37)!! == 1L,
    cursor.getString(38)?.let { queries.database.BatchDboAdapter.club_membershipsAdapter.decode(it) },
    cursor.getLong(39)?.let { it == 1L },
    cursor.getLong(40)?.let { it == 1L },
    cursor.getLong(41)!! == 1L,
    cursor.getLong(42)!! == 1L,
    cursor.getString(43)?.let { queries.database.BatchDboAdapter.batch_modifierAdapter.decode(it) },
    cursor.getLong(44)?.let { it == 1L },
    cursor.getString(45)?.let { queries.database.BatchDboAdapter.label_generation_templateAdapter.decode(it) },
    cursor.getLong(46)!! == 1L,
    cursor.getString(47)?.let { queries.database.BatchDboAdapter.task_typesAdapter.decode(it) }
  )
}
