/*
 * Maps a proto3 enum's integer wire values 0 through 12 to Kotlin constants in both directions.
 * Each entry carries its number, and the Wire adapter decodes through fromValue, so the adapter
 * and direct callers share one mapping.
 */
package instacart.fulfillment.public_apis.picking.items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ItemSearchIntent(
  override val value: Int
) : WireEnum {
  /**
   * Value 0 is also the adapter's identity value, the proto3 default for this field.
   */
  ITEM_SEARCH_INTENT_UNKNOWN(0),
  ITEM_SEARCH_INTENT_FOUND(1),
  ITEM_SEARCH_INTENT_ADD(2),
  ITEM_SEARCH_INTENT_REPLACE(3),
  ITEM_SEARCH_INTENT_REINVENTORY(4),
  ITEM_SEARCH_INTENT_BAG(5),
  ITEM_SEARCH_INTENT_CHECK(6),
  ITEM_SEARCH_INTENT_RECEIPT(7),
  ITEM_SEARCH_INTENT_INFINITY(8),
  ITEM_SEARCH_INTENT_CARDING(9),
  ITEM_SEARCH_INTENT_LICENSE(10),
  ITEM_SEARCH_INTENT_ITEM_RETRIEVAL(11),
  ITEM_SEARCH_INTENT_REPLACE_CHANGE_OPTION(12);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ItemSearchIntent> = object : EnumAdapter<ItemSearchIntent>(
      ItemSearchIntent::class, Syntax.PROTO_3, ITEM_SEARCH_INTENT_UNKNOWN) {
      // Delegating here keeps decoding in step with the table in fromValue.
      override fun fromValue(`value`: Int): ItemSearchIntent? = ItemSearchIntent.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ItemSearchIntent? = when (value) {
      0 -> ITEM_SEARCH_INTENT_UNKNOWN
      1 -> ITEM_SEARCH_INTENT_FOUND
      2 -> ITEM_SEARCH_INTENT_ADD
      3 -> ITEM_SEARCH_INTENT_REPLACE
      4 -> ITEM_SEARCH_INTENT_REINVENTORY
      5 -> ITEM_SEARCH_INTENT_BAG
      6 -> ITEM_SEARCH_INTENT_CHECK
      7 -> ITEM_SEARCH_INTENT_RECEIPT
      8 -> ITEM_SEARCH_INTENT_INFINITY
      9 -> ITEM_SEARCH_INTENT_CARDING
      10 -> ITEM_SEARCH_INTENT_LICENSE
      11 -> ITEM_SEARCH_INTENT_ITEM_RETRIEVAL
      12 -> ITEM_SEARCH_INTENT_REPLACE_CHANGE_OPTION
      else -> null
    }
  }
}
