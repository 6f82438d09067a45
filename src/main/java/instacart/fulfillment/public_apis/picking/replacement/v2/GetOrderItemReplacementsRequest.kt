/*
 * Carries only a list of 64-bit shopper order item ids as a proto3 message handled by Wire. The
 * ADAPTER writes the list as one packed field with tag 1 and keeps any unknown bytes, and decode
 * rebuilds the list in wire order. equals and hashCode combine the ids with the unknown bytes, and
 * redact clears only the unknown bytes, so the ids survive redaction.
 */
package instacart.fulfillment.public_apis.picking.replacement.v2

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

public class GetOrderItemReplacementsRequest(
  shopper_order_item_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrderItemReplacementsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * PACKED means all ids share one tag and one length prefix followed by their varints, instead of
   * carrying a tag per id.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "shopperOrderItemIds",
    label = WireField.Label.PACKED,
    schemaIndex = 0,
  )
  public val shopper_order_item_ids: List<Long> =
      immutableCopyOf("shopper_order_item_ids", shopper_order_item_ids)

  public fun copy(shopper_order_item_ids: List<Long> = this.shopper_order_item_ids,
      unknownFields: ByteString = this.unknownFields): GetOrderItemReplacementsRequest =
      GetOrderItemReplacementsRequest(shopper_order_item_ids, unknownFields)

  /**
   * Equal only when the unknown bytes match and the ids match in the same order, so [1, 2] and [2,
   * 1] are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderItemReplacementsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_ids != other.shopper_order_item_ids) return false
    return true
  }

  /**
   * Cached with 0 meaning not yet computed. The hash is the unknownFields hash times 37 plus the
   * list's hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_ids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopper_order_item_ids.isNotEmpty()) result +=
        """shopper_order_item_ids=$shopper_order_item_ids"""
    return result.joinToString(prefix = "GetOrderItemReplacementsRequest{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrderItemReplacementsRequest> = object :
        ProtoAdapter<GetOrderItemReplacementsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrderItemReplacementsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/replacement/v2/replacements.proto"
    ) {
      // An empty list adds nothing. For ids [7, 9], the packed field is one key byte, one length
      // byte holding 2 and one varint byte per id, which is 4 bytes plus any unknown bytes.
      override fun encodedSize(`value`: GetOrderItemReplacementsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.shopper_order_item_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetOrderItemReplacementsRequest) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.shopper_order_item_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the back, so the unknown bytes are written first and end up
      // after the ids.
      override fun encode(writer: ReverseProtoWriter, `value`: GetOrderItemReplacementsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.shopper_order_item_ids)
      }

      // Each time tag 1 is reported, one int64 is read and appended, so the ids keep their wire
      // order. The list stays null until then, and it becomes emptyList() if tag 1 never appears.
      override fun decode(reader: ProtoReader): GetOrderItemReplacementsRequest {
        var shopper_order_item_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (shopper_order_item_ids == null) {
                // The list grows as elements are actually read from the field
                shopper_order_item_ids = ArrayList()
              }
              shopper_order_item_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderItemReplacementsRequest(
          shopper_order_item_ids = shopper_order_item_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // The ids are left as they are; only the unknown bytes are removed.
      override fun redact(`value`: GetOrderItemReplacementsRequest): GetOrderItemReplacementsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
