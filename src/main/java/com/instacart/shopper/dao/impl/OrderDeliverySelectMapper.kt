/*
 * Turns one row of a SQLDelight cursor into whatever object the supplied mapper builds. It reads
 * columns 0 through 87 in order and passes them to the mapper as 88 positional arguments. Plain
 * integer and text columns pass straight through, and integer flag columns become Booleans. Text
 * columns that have a matching adapter on impl's database OrderDeliveryDboAdapter are decoded into
 * typed values first. The argument order must match both the query's column order and the mapper's
 * parameter order, since nothing here checks names or types.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * mapper receives every column value in one positional vararg call, so its arity and parameter
 * types must line up with the 88 values built in invoke. impl is held only to reach the database's
 * column adapters, which are looked up again on each row rather than cached here.
 */
internal class OrderDeliverySelectMapper(
  private val mapper: FunctionN<Any?>,
  private val impl: OrderDeliveryDboQueriesImpl
) : Function1<SqlCursor, Any?> {
  /**
   * Each column follows one of three null rules. A !! read, as on columns 0, 8 or 63, throws
   * NullPointerException when the row holds NULL, so those columns must never be NULL in the
   * query. A ?.let read, as on columns 2 or 12, skips the adapter and passes null through. Flags
   * use == 1L: a stored 1 gives true, while 0 or any other number gives false. The nullable flags
   * 53, 54, 76 and 83 keep NULL as null instead. Columns 10, 24, 40, 74 and 78 pass nullable
   * numbers through unchanged.
   */
  override fun invoke(cursor: SqlCursor): Any? = mapper.invoke(
  cursor.getLong(0)!!,
  cursor.getLong(1)!! == 1L,
  cursor.getString(2)?.let { impl.database.OrderDeliveryDboAdapter.addressAdapter.decode(it) },
  cursor.getLong(3)!! == 1L,
  cursor.getString(4),
  cursor.getLong(5)!! == 1L,
  cursor.getLong(6)!! == 1L,
  cursor.getLong(7)!! == 1L,
  impl.database.OrderDeliveryDboAdapter.bagsAdapter.decode(cursor.getString(8)!!),
  cursor.getLong(9)!!,
  cursor.getLong(10),
  cursor.getLong(11)!! == 1L,
  cursor.getString(12)?.let { impl.database.OrderDeliveryDboAdapter.cancel_delivery_optionsAdapter.decode(it) },
  cursor.getLong(13)!! == 1L,
  cursor.getString(14)?.let { impl.database.OrderDeliveryDboAdapter.checkout_processAdapter.decode(it) },
  cursor.getString(15)?.let { impl.database.OrderDeliveryDboAdapter.checkout_tracking_cardsAdapter.decode(it) },
  cursor.getString(16),
  cursor.getLong(17)!!,
  cursor.getString(18)?.let { impl.database.OrderDeliveryDboAdapter.customer_orderAdapter.decode(it) },
  cursor.getString(19)?.let { impl.database.OrderDeliveryDboAdapter.delivered_atAdapter.decode(it) },
  cursor.getString(20),
  cursor.getString(21)?.let { impl.database.OrderDeliveryDboAdapter.delivery_typeAdapter.decode(it) },
  cursor.getString(22)?.let { impl.database.OrderDeliveryDboAdapter.due_atAdapter.decode(it) },
  cursor.getString(23)?.let { impl.database.OrderDeliveryDboAdapter.education_screen_mapAdapter.decode(it) },
  cursor.getLong(24),
  cursor.getLong(25)!! == 1L,
  cursor.getLong(26)!! == 1L,
  impl.database.OrderDeliveryDboAdapter.id_verification_configurationAdapter.decode(cursor.getString(27)!!),
  cursor.getString(28),
  cursor.getLong(29)!! == 1L,
  cursor.getLong(30)!! == 1L,
  cursor.getString(31),
  cursor.getLong(32)!! == 1L,
  cursor.getString(33),
  cursor.getLong(34)!! == 1L,
  cursor.getLong(35)!! == 1L,
  impl.database.OrderDeliveryDboAdapter.multiscan_configurationAdapter.decode(cursor.getString(36)!!),
  cursor.getLong(37)!! == 1L,
  cursor.getLong(38)!! == 1L,
  cursor.getLong(39)!! == 1L,
  cursor.getLong(40),
  cursor.getLong(41)!!,
  cursor.getLong(42)!!,
  cursor.getString(43)?.let { impl.database.OrderDeliveryDboAdapter.payment_instructionsAdapter.decode(it) },
  cursor.getString(44)?.let { impl.database.OrderDeliveryDboAdapter.pickerAdapter.decode(it) },
  cursor.getString(45),
  impl.database.OrderDeliveryDboAdapter.pos_receiptsAdapter.decode(cursor.getString(46)!!),
  cursor.getString(47)?.let { impl.database.OrderDeliveryDboAdapter.propertiesAdapter.decode(it) },
  cursor.getString(48),
  cursor.getString(49),
  cursor.getLong(50)!! == 1L,
  cursor.getLong(51)!! == 1L,
  cursor.getString(52)?.let { impl.database.OrderDeliveryDboAdapter.restrictionsAdapter.decode(it) },
  cursor.getLong(53)?.let { it == 1L },
  cursor.getLong(54)?.let { it == 1L },
  cursor.getString(55),
  cursor.getString(56)?.let { impl.database.OrderDeliveryDboAdapter.rx_picking_processAdapter.decode(it) },
  impl.database.OrderDeliveryDboAdapter.sample_itemsAdapter.decode(cursor.getString(57)!!),
  cursor.getString(58)?.let { impl.database.OrderDeliveryDboAdapter.shift_leadsAdapter.decode(it) },
  cursor.getString(59)?.let { impl.database.OrderDeliveryDboAdapter.shop_to_bag_configAdapter.decode(it) },
  cursor.getString(60),
  cursor.getLong(61)!! == 1L,
  cursor.getLong(62)!! == 1L,
  cursor.getDouble(63)!!,
  cursor.getString(64)?.let { impl.database.OrderDeliveryDboAdapter.userAdapter.decode(it) },
  cursor.getLong(65)!! == 1L,
  cursor.getString(66)?.let { impl.database.OrderDeliveryDboAdapter.window_starts_atAdapter.decode(it) },
  cursor.getString(67)?.let { impl.database.OrderDeliveryDboAdapter.window_starts_at_time_zoneAdapter.decode(it) },
  cursor.getString(68)?.let { impl.database.OrderDeliveryDboAdapter.workflowAdapter.decode(it) },
  cursor.getString(69)?.let { impl.database.OrderDeliveryDboAdapter.retailer_modificationsAdapter.decode(it) },
  cursor.getString(70),
  cursor.getLong(71)!! == 1L,
  cursor.getLong(72)!! == 1L,
  cursor.getLong(73)!! == 1L,
  cursor.getDouble(74),
  cursor.getString(75)?.let { impl.database.OrderDeliveryDboAdapter.order_splitsAdapter.decode(it) },
  cursor.getLong(76)?.let { it == 1L },
  cursor.getLong(77)!! == 1L,
  cursor.getLong(78),
  cursor.getString(79),
  cursor.getString(80),
  cursor.getString(81)?.let { impl.database.OrderDeliveryDboAdapter.beans_api_dataAdapter.decode(it) },
  cursor.getString(82)?.let { impl.database.OrderDeliveryDboAdapter.item_restrictions_detailsAdapter.decode(it) },
  cursor.getLong(83)?.let { it == 1L },
  cursor.getString(84),
  cursor.getString(85),
  cursor.getString(86),
  cursor.getString(87)
  )}
