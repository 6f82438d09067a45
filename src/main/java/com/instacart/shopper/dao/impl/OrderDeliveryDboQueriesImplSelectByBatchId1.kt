/*
 * Maps the current row of a SqlCursor to an object by reading all 88 columns in index order and
 * handing them to the supplied mapper. Text and numeric columns are passed as read, and integer
 * columns that hold flags become Booleans. Text columns that hold structured values are decoded by
 * the matching adapter on queries.database.OrderDeliveryDboAdapter. The class holds only the
 * mapper and the queries object. It reads whatever row the cursor is on and never moves the
 * cursor, so the caller must advance it before each call.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

// Reads one OrderDeliveryDbo row column by column, decoding stored columns through the
// table's adapters, and passes all 88 values to the mapper.
internal class OrderDeliveryDboQueriesImplSelectByBatchId1(
  internal val mapper: FunctionN<Any>,
  internal val queries: OrderDeliveryDboQueriesImpl
) : Lambda<Any>(1), (SqlCursor) -> Any {
  /**
   * Flags are stored as integers and compared with `== 1L`, so 1 becomes true and any other
   * number, such as 0 or 2, becomes false. Columns read with !! must never be NULL; a NULL id,
   * batch id or flag throws NullPointerException. The nullable flag columns 53, 54, 76 and 83 use
   * ?.let instead, so NULL stays null rather than becoming false. The argument order must match,
   * index for index, the positions the mapper casts.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper.invoke(
      cursor.getLong(0)!!,
      cursor.getLong(1)!! == 1L,
      cursor.getString(2)?.let { queries.database.OrderDeliveryDboAdapter.addressAdapter.decode(it) },
      cursor.getLong(3)!! == 1L,
      cursor.getString(4),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)!! == 1L,
      cursor.getString(8)?.let { queries.database.OrderDeliveryDboAdapter.bagsAdapter.decode(it) },
      cursor.getLong(9)!!,
      cursor.getLong(10),
      cursor.getLong(11)!! == 1L,
      cursor.getString(12)?.let {
        // Adapters run only inside ?.let, so a NULL text column yields null and the adapter never
        // sees it.
        queries.database.OrderDeliveryDboAdapter.cancel_delivery_optionsAdapter.decode(it)
      },
      cursor.getLong(13)!! == 1L,
      cursor.getString(14)?.let { queries.database.OrderDeliveryDboAdapter.checkout_processAdapter.decode(it) },
      cursor.getString(15)?.let {
        queries.database.OrderDeliveryDboAdapter.checkout_tracking_cardsAdapter.decode(it)
      },
      cursor.getString(16),
      cursor.getLong(17)!!,
      cursor.getString(18)?.let { queries.database.OrderDeliveryDboAdapter.customer_orderAdapter.decode(it) },
      cursor.getString(19)?.let { queries.database.OrderDeliveryDboAdapter.delivered_atAdapter.decode(it) },
      cursor.getString(20),
      cursor.getString(21)?.let { queries.database.OrderDeliveryDboAdapter.delivery_typeAdapter.decode(it) },
      cursor.getString(22)?.let { queries.database.OrderDeliveryDboAdapter.due_atAdapter.decode(it) },
      cursor.getString(23)?.let {
        queries.database.OrderDeliveryDboAdapter.education_screen_mapAdapter.decode(it)
      },
      cursor.getLong(24),
      cursor.getLong(25)!! == 1L,
      cursor.getLong(26)!! == 1L,
      cursor.getString(27)?.let {
        // This value is decoded as nullable here, but a mapper such as
        // OrderDeliveryDboQueriesImplSelect2 forces it non-null. A NULL in this column therefore
        // fails in the mapper, not here.
        queries.database.OrderDeliveryDboAdapter.id_verification_configurationAdapter.decode(it)
      },
      cursor.getString(28),
      cursor.getLong(29)!! == 1L,
      cursor.getLong(30)!! == 1L,
      cursor.getString(31),
      cursor.getLong(32)!! == 1L,
      cursor.getString(33),
      cursor.getLong(34)!! == 1L,
      cursor.getLong(35)!! == 1L,
      cursor.getString(36)?.let {
        queries.database.OrderDeliveryDboAdapter.multiscan_configurationAdapter.decode(it)
      },
      cursor.getLong(37)!! == 1L,
      cursor.getLong(38)!! == 1L,
      cursor.getLong(39)!! == 1L,
      cursor.getLong(40),
      cursor.getLong(41)!!,
      cursor.getLong(42)!!,
      cursor.getString(43)?.let {
        queries.database.OrderDeliveryDboAdapter.payment_instructionsAdapter.decode(it)
      },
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
      cursor.getString(56)?.let {
        queries.database.OrderDeliveryDboAdapter.rx_picking_processAdapter.decode(it)
      },
      cursor.getString(57)?.let { queries.database.OrderDeliveryDboAdapter.sample_itemsAdapter.decode(it) },
      cursor.getString(58)?.let { queries.database.OrderDeliveryDboAdapter.shift_leadsAdapter.decode(it) },
      cursor.getString(59)?.let {
        queries.database.OrderDeliveryDboAdapter.shop_to_bag_configAdapter.decode(it)
      },
      cursor.getString(60),
      cursor.getLong(61)!! == 1L,
      cursor.getLong(62)!! == 1L,
      cursor.getDouble(63)!!,
      cursor.getString(64)?.let { queries.database.OrderDeliveryDboAdapter.userAdapter.decode(it) },
      cursor.getLong(65)!! == 1L,
      cursor.getString(66)?.let { queries.database.OrderDeliveryDboAdapter.window_starts_atAdapter.decode(it) },
      cursor.getString(67)?.let {
        // The time zone, like the dates in columns 19, 22 and 66, is decoded from text, so these
        // values depend on the string format each adapter expects.
        queries.database.OrderDeliveryDboAdapter.window_starts_at_time_zoneAdapter.decode(it)
      },
      cursor.getString(68)?.let { queries.database.OrderDeliveryDboAdapter.workflowAdapter.decode(it) },
      cursor.getString(69)?.let {
        queries.database.OrderDeliveryDboAdapter.retailer_modificationsAdapter.decode(it)
      },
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
      cursor.getString(82)?.let {
        // This is the last adapter-decoded column; columns 84 to 87 after it are passed on as raw
        // strings.
        queries.database.OrderDeliveryDboAdapter.item_restrictions_detailsAdapter.decode(it)
      },
      cursor.getLong(83)?.let { it == 1L },
      cursor.getString(84),
      cursor.getString(85),
      cursor.getString(86),
      cursor.getString(87)
  )
}
