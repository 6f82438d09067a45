/*
 * Returns the order items for one GetOrderItems call as an immutable proto3 message with a single
 * repeated field; the companion ADAPTER converts it to and from protobuf bytes. Each OrderItem is
 * encoded as its own tag-1 entry, and decoding appends entries in arrival order, so list order
 * survives a round trip. Bytes under any other tag are kept in unknownFields and written back
 * unchanged, and equality and hashing take them into account.
 */
package instacart.fulfillment.public_apis.order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GetOrderItemsResponse(
  order_items: List<OrderItem> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrderItemsResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.order_items.v1.OrderItem#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "orderItems",
    schemaIndex = 0,
  )
  /**
   * The empty default list is the wire form of "no items": no tag-1 entries are written, and none
   * are read back.
   */
  public val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

  public fun copy(order_items: List<OrderItem> = this.order_items, unknownFields: ByteString =
      this.unknownFields): GetOrderItemsResponse = GetOrderItemsResponse(order_items, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderItemsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_items != other.order_items) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in Message's hashCode field. A computed value of 0
    // looks the same as not yet computed, so it is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_items.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no items, the output is GetOrderItemsResponse{}.
    if (order_items.isNotEmpty()) result += """order_items=$order_items"""
    return result.joinToString(prefix = "GetOrderItemsResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOrderItemsResponse> = object :
        ProtoAdapter<GetOrderItemsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrderItemsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.order_items.v1.GetOrderItemsResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/order_items/v1/order_items.proto"
    ) {
      public override fun encodedSize(`value`: GetOrderItemsResponse): Int {
        var size = value.unknownFields.size
        // Each item counts its tag, its length prefix and its own encoded size; for example, two
        // items of 5 bytes each add 2 × (1 + 1 + 5) = 14.
        size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.order_items)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetOrderItemsResponse) {
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.order_items)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetOrderItemsResponse) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer builds from the end, so unknown bytes are written first here in order
        // to land after the items, matching the forward encode.
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.order_items)
      }

      public override fun decode(reader: ProtoReader): GetOrderItemsResponse {
        val order_items = mutableListOf<OrderItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 may appear any number of times, even interleaved with other tags, and each
            // occurrence decodes one more item.
            1 -> order_items.add(OrderItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderItemsResponse(
          order_items = order_items,
          unknownFields = unknownFields
        )
      }

      // Each item is redacted by OrderItem's own adapter, and unknownFields is dropped because its
      // content cannot be inspected.
      public override fun redact(`value`: GetOrderItemsResponse): GetOrderItemsResponse =
          value.copy(
        order_items = value.order_items.redactElements(OrderItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
