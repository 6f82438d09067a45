/*
 * Carries the single input of GetOrderItems, the order_delivery_id as a 64-bit integer, as an
 * immutable proto3 message; the companion ADAPTER converts it to and from bytes. The id is a
 * proto3 scalar with no presence: 0 is the default, it is never written, and it decodes back as 0
 * when tag 1 is absent, so a receiver cannot tell 0 from unset. Tags other than 1 are kept as raw
 * bytes in unknownFields and written back unchanged.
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
import okio.ByteString

/**
 * Request message for "GetOrderItems"
 */
public class GetOrderItemsRequest(
  order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrderItemsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * ID of order_deliveries
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Any Long is accepted, including negatives, which INT64 writes as a ten-byte varint.
   */
  public val order_delivery_id: Long = order_delivery_id

  public fun copy(order_delivery_id: Long = this.order_delivery_id, unknownFields: ByteString =
      this.unknownFields): GetOrderItemsRequest = GetOrderItemsRequest(order_delivery_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderItemsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when it is 0, so this output never comes out as empty braces.
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetOrderItemsRequest{", separator = ", ", postfix = "}")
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
    public val ADAPTER: ProtoAdapter<GetOrderItemsRequest> = object :
        ProtoAdapter<GetOrderItemsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrderItemsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.order_items.v1.GetOrderItemsRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/order_items/v1/order_items.proto"
    ) {
      public override fun encodedSize(`value`: GetOrderItemsRequest): Int {
        var size = value.unknownFields.size
        // For example, an id of 300 needs a one-byte tag plus a two-byte varint, adding 3 to the
        // size, while an id of 0 adds nothing.
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetOrderItemsRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetOrderItemsRequest) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go in first because this writer builds from the end; once the buffer is
        // read from the front, tag 1 precedes them just as in the forward encode.
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      public override fun decode(reader: ProtoReader): GetOrderItemsRequest {
        var order_delivery_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once the last value wins, and if it is missing the id
            // stays 0.
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderItemsRequest(
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the id is a plain number and is kept as is.
      public override fun redact(`value`: GetOrderItemsRequest): GetOrderItemsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
