/*
 * Carries an order delivery id and a batch id as a proto3 message, and converts it to and from
 * protobuf bytes through the companion ADAPTER. ADAPTER reads and writes the ids under tags 1 and
 * 2. It keeps any unrecognized fields in unknownFields, so a decode followed by an encode does not
 * drop them. equals, hashCode and toString cover the ids and those bytes, and copy derives a
 * changed instance.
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

class GetCheckoutStatusRequest(
   @field:WireField(
     tag = 1,
     adapter = "com.squareup.wire.ProtoAdapter#INT64",
     label = WireField.Label.OMIT_IDENTITY,
     jsonName = "orderDeliveryId",
     schemaIndex = 0
   )
   val order_delivery_id: Long = 0L,
   @field:WireField(
     tag = 2,
     adapter = "com.squareup.wire.ProtoAdapter#INT64",
     label = WireField.Label.OMIT_IDENTITY,
     jsonName = "batchId",
     schemaIndex = 1
   )
   val batch_id: Long = 0L,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCheckoutStatusRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing {
    // Always throws, so instances have to come from the constructor, copy or decoding.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCheckoutStatusRequest) return false
    // Unknown bytes count toward equality, so two requests with the same ids but different unread
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a hash that truly
    // comes out as 0 is recomputed on each call; with unknown-bytes hash h and ids 5 and 7 the
    // result is (h*37 + 5)*37 + 7.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are printed even when 0, although the size and encode paths skip zeros.
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetCheckoutStatusRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields
  ): GetCheckoutStatusRequest = GetCheckoutStatusRequest(order_delivery_id, batch_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetCheckoutStatusRequest> = object :
        ProtoAdapter<GetCheckoutStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCheckoutStatusRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetCheckoutStatusRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      override fun encodedSize(value: GetCheckoutStatusRequest): Int {
        var size = value.unknownFields.size
        // A zero id is not written at all and adds nothing; an id of 300 adds one tag byte plus a
        // two-byte varint, 3 bytes in total, and any negative id takes a ten-byte varint.
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetCheckoutStatusRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the calls run in the opposite order
      // to the forward encode to give the same layout: tag 1, then tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetCheckoutStatusRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): GetCheckoutStatusRequest {
        var order_delivery_id: Long = 0L
        var batch_id: Long = 0L
        // An id tag seen more than once keeps its last value, and tags other than 1 and 2 are
        // gathered into the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCheckoutStatusRequest(
          order_delivery_id = order_delivery_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; both ids pass through unchanged.
      override fun redact(value: GetCheckoutStatusRequest): GetCheckoutStatusRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
