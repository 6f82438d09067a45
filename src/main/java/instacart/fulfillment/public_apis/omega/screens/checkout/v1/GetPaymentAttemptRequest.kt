/*
 * Wraps a single order delivery id as a proto3 request and maps it to and from protobuf bytes with
 * the companion ADAPTER. The id travels under tag 1 and is left off the wire when it is 0.
 * Unrecognized fields read during decode are kept in unknownFields and written back on encode.
 * equals, hashCode, toString and copy all work over the id and those unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class GetPaymentAttemptRequest(
   @field:WireField(
     tag = 1,
     adapter = "com.squareup.wire.ProtoAdapter#INT64",
     label = WireField.Label.OMIT_IDENTITY,
     jsonName = "orderDeliveryId",
     schemaIndex = 0
   )
   val order_delivery_id: Long = 0L,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPaymentAttemptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing {
    // Always throws, so new instances have to come from the constructor, copy or decoding.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentAttemptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A nonzero cached value in the base class is reused; with unknown-bytes hash h and id 9 the
    // hash is h*37 + 9.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when 0, so a default instance shows
    // GetPaymentAttemptRequest{order_delivery_id=0}.
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetPaymentAttemptRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(order_delivery_id: Long = this.order_delivery_id, unknownFields: ByteString =
      this.unknownFields): GetPaymentAttemptRequest = GetPaymentAttemptRequest(order_delivery_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetPaymentAttemptRequest> = object :
        ProtoAdapter<GetPaymentAttemptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPaymentAttemptRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_payment_attempt_service.proto"
    ) {
      override fun encodedSize(value: GetPaymentAttemptRequest): Int {
        var size = value.unknownFields.size
        // An id of 0 adds no bytes; an id of 1 adds 2 bytes, one for the tag and one for the
        // varint value.
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetPaymentAttemptRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetPaymentAttemptRequest) {
        // Unknown bytes go first here because the reverse writer fills from the end, so they still
        // land after the id, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): GetPaymentAttemptRequest {
        var order_delivery_id: Long = 0L
        // If tag 1 appears twice the later id wins; any other tag is kept in the unknown bytes
        // returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentAttemptRequest(
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // The id is not redacted; only the unknown bytes are dropped.
      override fun redact(value: GetPaymentAttemptRequest): GetPaymentAttemptRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
