/*
 * Reads the current row of a SQLDelight cursor and hands its 88 column values, in column order, to
 * a caller-supplied FunctionN mapper that builds the result type T. Each column is read by index
 * with getLong, getString or getDouble. Integer flag columns become Boolean, and text columns with
 * a custom type are decoded through the matching adapter on
 * queries.database.OrderDeliveryDboAdapter. The cursor must already be positioned on a row,
 * because this class only reads it and never advances it. It holds only the mapper and the queries
 * object, so one instance can be reused for every row of a result.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor

import kotlin.jvm.functions.FunctionN

/**
 * Reads one selectByIds row from the cursor, decoding adapted columns, and passes
 * the 88 column values to [mapper].
 */
internal class SelectByIdsMapper<T : Any>(
  private val mapper: FunctionN<T>,
  private val queries: OrderDeliveryDboQueriesImpl
) : Function1<SqlCursor, T> {
  /**
   * A non-null column is read with !!, so SQL NULL there throws NullPointerException. A flag
   * column is true only when it holds exactly 1, so 0, 2 or -1 all give false. A nullable flag
   * maps NULL to null and other values the same way; for example, NULL at 53 gives null and 1
   * gives true. An adapter runs only on non-null text, so NULL skips decoding and yields null,
   * while malformed text fails inside the adapter. The indexes must match the query's select list,
   * because nothing here checks column names.
   */
  override fun invoke(cursor: SqlCursor): T = mapper.invoke(
    cursor.getLong(0)!! ,
    cursor.getLong(1)!! == 1L,
    cursor.getString(2)?.let { queries.database.OrderDeliveryDboAdapter.addressAdapter.decode(it) },
    cursor.getLong(3)!! == 1L,
    cursor.getString(4),
    cursor.getLong(5)!! == 1L,
    cursor.getLong(6)!! == 1L,
    cursor.getLong(7)!! == 1L,
    cursor.getString(8)?.let { queries.database.OrderDeliveryDboAdapter.bagsAdapter.decode(it) },
    cursor.getLong(9)!! ,
    cursor.getLong(10),
    cursor.getLong(11)!! == 1L,
    cursor.getString(12)?.let { queries.database.OrderDeliveryDboAdapter.cancel_delivery_optionsAdapter.decode(it) },
    cursor.getLong(13)!! == 1L,
    cursor.getString(14)?.let { queries.database.OrderDeliveryDboAdapter.checkout_processAdapter.decode(it) },
    cursor.getString(15)?.let { queries.database.OrderDeliveryDboAdapter.checkout_tracking_cardsAdapter.decode(it) },
    cursor.getString(16),
    cursor.getLong(17)!! ,
    cursor.getString(18)?.let { queries.database.OrderDeliveryDboAdapter.customer_orderAdapter.decode(it) },
    cursor.getString(19)?.let { queries.database.OrderDeliveryDboAdapter.delivered_atAdapter.decode(it) },
    cursor.getString(20),
    cursor.getString(21)?.let { queries.database.OrderDeliveryDboAdapter.delivery_typeAdapter.decode(it) },
    cursor.getString(22)?.let { queries.database.OrderDeliveryDboAdapter.due_atAdapter.decode(it) },
    cursor.getString(23)?.let { queries.database.OrderDeliveryDboAdapter.education_screen_mapAdapter.decode(it) },
    cursor.getLong(24),
    cursor.getLong(25)!! == 1L,
    cursor.getLong(26)!! == 1L,
    cursor.getString(27)?.let {
        // The decoded value may be null here, but a mapper such as SelectByBatchIdMapper, which
        // unwraps this position with !!, still rejects a row whose column is NULL.
        queries.database.OrderDeliveryDboAdapter.id_verification_configurationAdapter.decode(it) },
    cursor.getString(28),
    cursor.getLong(29)!! == 1L,
    cursor.getLong(30)!! == 1L,
    cursor.getString(31),
    cursor.getLong(32)!! == 1L,
    cursor.getString(33),
    cursor.getLong(34)!! == 1L,
    cursor.getLong(35)!! == 1L,
    cursor.getString(36)?.let { queries.database.OrderDeliveryDboAdapter.multiscan_configurationAdapter.decode(it) },
    cursor.getLong(37)!! == 1L,
    cursor.getLong(38)!! == 1L,
    cursor.getLong(39)!! == 1L,
    cursor.getLong(40),
    cursor.getLong(41)!! ,
    cursor.getLong(42)!! ,
    cursor.getString(43)?.let { queries.database.OrderDeliveryDboAdapter.payment_instructionsAdapter.decode(it) },
    cursor.getString(44)?.let { queries.database.OrderDeliveryDboAdapter.pickerAdapter.decode(it) },
    cursor.getString(45),
    cursor.getString(46)?.let { queries.database.OrderDeliveryDboAdapter.pos_receiptsAdapter.decode(it) },
    cursor.getString(47)?.let { queries.database.OrderDeliveryDboAdapter.propertiesAdapter.decode(it) },
    cursor.getString(48),
    cursor.getString(49),
    cursor.getLong(50)!! == 1L,
    cursor.getLong(51)!! == 1L,
    cursor.getString(52)?.let { queries.database.OrderDeliveryDboAdapter.restrictionsAdapter.decode(it) },
    cursor.getLong(53)?.let { it == 1L },
    cursor.getLong(54)?.let { it == 1L },
    cursor.getString(55),
    cursor.getString(56)?.let { queries.database.OrderDeliveryDboAdapter.rx_picking_processAdapter.decode(it) },
    cursor.getString(57)?.let { queries.database.OrderDeliveryDboAdapter.sample_itemsAdapter.decode(it) },
    cursor.getString(58)?.let { queries.database.OrderDeliveryDboAdapter.shift_leadsAdapter.decode(it) },
    cursor.getString(59)?.let { queries.database.OrderDeliveryDboAdapter.shop_to_bag_configAdapter.decode(it) },
    cursor.getString(60),
    cursor.getLong(61)!! == 1L,
    cursor.getLong(62)!! == 1L,
    cursor.getDouble(63)!! ,
    cursor.getString(64)?.let { queries.database.OrderDeliveryDboAdapter.userAdapter.decode(it) },
    cursor.getLong(65)!! == 1L,
    cursor.getString(66)?.let { queries.database.OrderDeliveryDboAdapter.window_starts_atAdapter.decode(it) },
    cursor.getString(67)?.let { queries.database.OrderDeliveryDboAdapter.window_starts_at_time_zoneAdapter.decode(it) },
    cursor.getString(68)?.let { queries.database.OrderDeliveryDboAdapter.workflowAdapter.decode(it) },
    cursor.getString(69)?.let { queries.database.OrderDeliveryDboAdapter.retailer_modificationsAdapter.decode(it) },
    cursor.getString(70),
    cursor.getLong(71)!! == 1L,
    cursor.getLong(72)!! == 1L,
    cursor.getLong(73)!! == 1L,
    cursor.getDouble(74),
    cursor.getString(75)?.let { queries.database.OrderDeliveryDboAdapter.order_splitsAdapter.decode(it) },
    cursor.getLong(76)?.let { it == 1L },
    cursor.getLong(77)!! == 1L,
    cursor.getLong(78),
    cursor.getString(79),
    cursor.getString(80),
    cursor.getString(81)?.let { queries.database.OrderDeliveryDboAdapter.beans_api_dataAdapter.decode(it) },
    cursor.getString(82)?.let { queries.database.OrderDeliveryDboAdapter.item_restrictions_detailsAdapter.decode(it) },
    cursor.getLong(83)?.let { it == 1L },
    cursor.getString(84),
    cursor.getString(85),
    cursor.getString(86),
    cursor.getString(87)
  )
}
