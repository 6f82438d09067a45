/*
 * Immutable proto3 message that carries a single 64-bit order delivery id, with a companion
 * adapter that sizes, writes and reads it. The adapter omits the id when it is zero, so a zero id
 * and an absent id decode to the same value. Tags the decoder does not recognise are kept in
 * unknownFields and written back out on encode. equals and hashCode both take unknownFields into
 * account, so two requests with the same id but different unknown bytes are not equal.
 */
package instacart.fulfillment.public_apis.delivery.order_items.v1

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
 * Request for GetScreenDetails
 */
public class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers derive modified instances through copy instead; calling this always throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cached slot inherited from Message, where 0 means not yet computed; a
    // message whose real hash is 0 is recomputed on every call.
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
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(order_delivery_id: Long = this.order_delivery_id, unknownFields: ByteString =
      this.unknownFields): GetScreenDetailsRequest = GetScreenDetailsRequest(order_delivery_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_items.v1.GetScreenDetailsRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_items/v1/order_items_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        // Under omit-identity, an id of 0L adds no bytes, so a default request with no unknown
        // fields has an encoded size of 0.
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run opposite to the forward
      // encode; writing unknownFields first leaves them after tag 1 in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var order_delivery_id: Long = 0
        // forEachTag visits each tag in the input and returns the bytes collected by
        // readUnknownField; if tag 1 occurs twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields; the id survives because the field carries no
      // redaction marker.
      public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
