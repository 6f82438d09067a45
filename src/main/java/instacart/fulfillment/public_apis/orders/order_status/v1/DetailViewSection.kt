/*
 * Defines the integer codes 0 through 8 of a proto3 enum for the sections of a detail view, and
 * converts between those codes and constants in both directions. The adapter uses the unknown
 * constant as its default value and looks codes up through fromValue.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class DetailViewSection(override val value: Int) : WireEnum {
  DETAIL_VIEW_SECTION_UNKNOWN(0),
  DETAIL_VIEW_SECTION_BAG(1),
  DETAIL_VIEW_SECTION_CUSTOMER(2),
  DETAIL_VIEW_SECTION_ISSUE(3),
  DETAIL_VIEW_SECTION_INFO(4),
  DETAIL_VIEW_SECTION_SHOPPER(5),
  DETAIL_VIEW_SECTION_DRIVER(6),
  DETAIL_VIEW_SECTION_CANCEL_ORDER(7),
  DETAIL_VIEW_SECTION_GENERIC(8),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetailViewSection> = object : EnumAdapter<DetailViewSection>(
      DetailViewSection::class,
      Syntax.PROTO_3,
      DETAIL_VIEW_SECTION_UNKNOWN
    ) {
      override fun fromValue(value: Int): DetailViewSection? = DetailViewSection.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): DetailViewSection? = when (value) {
      0 -> DETAIL_VIEW_SECTION_UNKNOWN
      1 -> DETAIL_VIEW_SECTION_BAG
      2 -> DETAIL_VIEW_SECTION_CUSTOMER
      3 -> DETAIL_VIEW_SECTION_ISSUE
      4 -> DETAIL_VIEW_SECTION_INFO
      5 -> DETAIL_VIEW_SECTION_SHOPPER
      6 -> DETAIL_VIEW_SECTION_DRIVER
      7 -> DETAIL_VIEW_SECTION_CANCEL_ORDER
      8 -> DETAIL_VIEW_SECTION_GENERIC
      else -> null
    }
  }
}
