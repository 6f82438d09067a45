/*
 * Defines a request message that carries one 64-bit delivery identifier, with the adapter that
 * measures, writes, reads and redacts it. A delivery_id of 0 is the proto3 default and is never
 * written, so such a request encodes as just its retained unknown bytes. On decode the identifier
 * is read from tag 1, and every other tag is kept as unknown bytes so that re-encoding passes it
 * through. Instances are immutable; copy makes changed versions, and the hash is computed once and
 * cached on the base message.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The identifier defaults to 0, which reads the same as a missing field, so this message cannot
 * tell apart a zero id and no id.
 */
public class GetUnattendedOrderDeliveryTransitionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "deliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUnattendedOrderDeliveryTransitionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUnattendedOrderDeliveryTransitionRequest) return false
    // Retained unknown bytes take part in equality, not just the identifier.
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that truly comes out as zero is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "delivery_id=$delivery_id"
    return result.joinToString(prefix = "GetUnattendedOrderDeliveryTransitionRequest{",
        separator = ", ", postfix = "}")
  }

  public fun copy(delivery_id: Long = this.delivery_id, unknownFields: ByteString =
      this.unknownFields): GetUnattendedOrderDeliveryTransitionRequest =
      GetUnattendedOrderDeliveryTransitionRequest(delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUnattendedOrderDeliveryTransitionRequest> = object :
        ProtoAdapter<GetUnattendedOrderDeliveryTransitionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUnattendedOrderDeliveryTransitionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.GetUnattendedOrderDeliveryTransitionRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      override fun encodedSize(`value`: GetUnattendedOrderDeliveryTransitionRequest): Int {
        var size = value.unknownFields.size
        // Worked size: delivery_id 300 costs 1 key byte plus 2 varint bytes, for 3; a negative id
        // costs 1 plus 10, because INT64 writes negatives as full-width varints.
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter,
          `value`: GetUnattendedOrderDeliveryTransitionRequest) {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        // Unknown bytes follow the identifier, so a decode and re-encode round trip keeps their
        // content.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: GetUnattendedOrderDeliveryTransitionRequest) {
        // The reverse writer fills its buffer from the end, so the unknown bytes are written first
        // to land after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      override fun decode(reader: ProtoReader): GetUnattendedOrderDeliveryTransitionRequest {
        var delivery_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, each read overwrites the last, so the final value in the input
            // wins.
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUnattendedOrderDeliveryTransitionRequest(
          delivery_id = delivery_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the identifier is kept, since it has no redaction
      // marking.
      override fun redact(`value`: GetUnattendedOrderDeliveryTransitionRequest):
          GetUnattendedOrderDeliveryTransitionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
