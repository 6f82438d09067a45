/*
 * Carries an order delivery id for a request to skip a checkout code scan, and turns it into
 * protobuf bytes and back through the companion ADAPTER. A value built by the constructor, copy or
 * decode is immutable. Tags other than 1 are kept as raw bytes in unknownFields and written back
 * out after the id. An id of 0 is the proto3 default and is left out of the encoding, so after a
 * round trip it cannot be told apart from an absent id.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class SkipCheckoutCodeScanRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SkipCheckoutCodeScanRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to get a changed value.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SkipCheckoutCodeScanRequest) return false
    // Two requests with the same id but different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; 0 means not computed yet.
    var result = hashCode
    // A hash that works out to 0 is recomputed on each call, because 0 also marks a hash not yet
    // computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode xors the high 32 bits into the low 32, so an id of 1 contributes 1, and so
      // does an id of (1 shl 32) + 0 xor'd down (1 shl 32 gives 1 as well).
      result = result * 37 + order_delivery_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "SkipCheckoutCodeScanRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): SkipCheckoutCodeScanRequest = SkipCheckoutCodeScanRequest(order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SkipCheckoutCodeScanRequest> = object :
        ProtoAdapter<SkipCheckoutCodeScanRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SkipCheckoutCodeScanRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.SkipCheckoutCodeScanRequest", 
      Syntax.PROTO_3, 
      null,
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_tracking_card_service.proto"
    ) {
      override fun encodedSize(value: SkipCheckoutCodeScanRequest): Int {
        var size = value.unknownFields.size
        // Example: id 300 is a 2-byte varint plus 1 tag byte, 3 in all. A negative id is
        // sign-extended to a 10-byte varint, 11 in all.
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SkipCheckoutCodeScanRequest) {
        // Skipped when the id is 0, matching the size check above; the unknown bytes follow the
        // id.
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer builds its output back to
      // front, so they still land after the id.
      override fun encode(writer: ReverseProtoWriter, value: SkipCheckoutCodeScanRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): SkipCheckoutCodeScanRequest {
        var order_delivery_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites, so the last id read wins; every other tag is kept raw.
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SkipCheckoutCodeScanRequest(
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the id is kept.
      override fun redact(value: SkipCheckoutCodeScanRequest): SkipCheckoutCodeScanRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
