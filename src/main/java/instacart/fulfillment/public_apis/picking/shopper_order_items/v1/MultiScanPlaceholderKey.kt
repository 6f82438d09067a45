/*
 * Names the integer codes 0 to 4 as placeholder keys and maps codes back to keys. The ADAPTER
 * decodes through fromValue and uses code 0 as its default constant.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class MultiScanPlaceholderKey(
  override val value: Int
) : WireEnum {
  /**
   * Code 0 is the proto3 default, so an unset field of this type reads as this entry.
   */
  MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN(0),
  MULTI_SCAN_PLACEHOLDER_KEY_PICKED_AMOUNT(1),
  MULTI_SCAN_PLACEHOLDER_KEY_ORDERED_AMOUNT(2),
  MULTI_SCAN_PLACEHOLDER_KEY_AMOUNT_REMAINING(3),
  MULTI_SCAN_PLACEHOLDER_KEY_PACKAGE_NUMBER(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MultiScanPlaceholderKey> =
        object : EnumAdapter<MultiScanPlaceholderKey>(
      MultiScanPlaceholderKey::class, 
      Syntax.PROTO_3, 
      MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN
    ) {
      override fun fromValue(value: Int): MultiScanPlaceholderKey? = MultiScanPlaceholderKey.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): MultiScanPlaceholderKey? = when (value) {
      0 -> MULTI_SCAN_PLACEHOLDER_KEY_UNKNOWN
      1 -> MULTI_SCAN_PLACEHOLDER_KEY_PICKED_AMOUNT
      2 -> MULTI_SCAN_PLACEHOLDER_KEY_ORDERED_AMOUNT
      3 -> MULTI_SCAN_PLACEHOLDER_KEY_AMOUNT_REMAINING
      4 -> MULTI_SCAN_PLACEHOLDER_KEY_PACKAGE_NUMBER
      else -> null
    }
  }
}
