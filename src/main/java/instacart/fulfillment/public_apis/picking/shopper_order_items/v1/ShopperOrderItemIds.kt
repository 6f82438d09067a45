/*
 * Holds a list of Long values, shopper_order_item_ids, as a proto3 message with a single repeated
 * field. The constructor stores an immutable copy of the given list, and copy goes back through
 * the constructor, so every instance keeps a list that callers cannot change. The companion
 * ADAPTER writes the values in packed form under tag 1, reads them back one element at a time and
 * keeps unrecognized tags in unknownFields.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

public class ShopperOrderItemIds(
  shopper_order_item_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperOrderItemIds, Nothing>(ADAPTER, unknownFields) {
  /**
   * Order and duplicates from the input are kept; an empty list is the proto3 default, and nothing
   * is written for it.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "shopperOrderItemIds",
    schemaIndex = 0
  )
  public val shopper_order_item_ids: List<Long> = immutableCopyOf("shopper_order_item_ids",
      shopper_order_item_ids)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality depends on order, so [1, 2] and [2, 1] differ, and unknown fields count as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperOrderItemIds) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_ids != other.shopper_order_item_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list is omitted, so an empty message prints ShopperOrderItemIds{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopper_order_item_ids.isNotEmpty()) result +=
        """shopper_order_item_ids=$shopper_order_item_ids"""
    return result.joinToString(prefix = "ShopperOrderItemIds{", separator = ", ", postfix = "}")
  }

  public fun copy(
    shopper_order_item_ids: List<Long> = this.shopper_order_item_ids,
    unknownFields: ByteString = this.unknownFields,
  ): ShopperOrderItemIds = ShopperOrderItemIds(shopper_order_item_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShopperOrderItemIds> = object : ProtoAdapter<ShopperOrderItemIds>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperOrderItemIds::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemIds", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/get_shopping_list_status.proto"
    ) {
      // Packed size is one tag byte, one length prefix and the varints; for ids [1, 300] that is 1
      // + 1 + 1 + 2 = 5 bytes, and an empty list adds 0.
      override fun encodedSize(`value`: ShopperOrderItemIds): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.shopper_order_item_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ShopperOrderItemIds) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.shopper_order_item_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the opposite order to the forward encode, because the reverse writer prepends,
      // so both produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ShopperOrderItemIds) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.shopper_order_item_ids)
      }

      override fun decode(reader: ProtoReader): ShopperOrderItemIds {
        val shopper_order_item_ids = mutableListOf<Long>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The reader yields tag 1 once per element whether the ids arrive packed or as
            // separate entries, so each call appends one id in wire order.
            1 -> shopper_order_item_ids.add(ProtoAdapter.INT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ShopperOrderItemIds(
          shopper_order_item_ids = shopper_order_item_ids,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; the ids are kept unchanged.
      override fun redact(`value`: ShopperOrderItemIds): ShopperOrderItemIds = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
