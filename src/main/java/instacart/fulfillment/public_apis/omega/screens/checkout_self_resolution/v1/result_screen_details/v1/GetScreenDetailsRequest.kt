/*
 * Holds a protobuf request made of two 64-bit integers, batch_id (tag 1) and order_delivery_ids
 * (tag 2), plus any unrecognized fields kept as raw bytes. The companion ADAPTER does all the wire
 * work: encodedSize and both encode methods write only non-zero fields and then the saved unknown
 * bytes, and decode rebuilds the message from those tags. equals, hashCode and copy all take
 * unknownFields into account, so two requests with equal ids but different unknown bytes are not
 * equal.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  public val order_delivery_ids: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers change values with copy.
   */
  @Deprecated("Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet. A message
    // whose computed hash really is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With empty unknownFields and both ids 0, this gives (h * 37 + 0) * 37 + 0, where h is the
      // hash of the empty ByteString.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_ids=$order_delivery_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: Long = this.order_delivery_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.result_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/result_screen_details/v1/self_resolution_result_screen_details_service.proto"
    ) {
      public override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and is left off the wire. A message with both ids 0 and no
        // unknown fields has size 0.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_ids != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_ids != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run backwards: unknown bytes
      // first, then tag 2, then tag 1. This yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_ids != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_ids: Long = 0L
        // Tags missing from the input leave the ids at 0. If a tag repeats, the last value read
        // wins. Any other tag is collected into the ByteString returned here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_ids = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids,
          unknownFields = unknownFields
        )
      }

      // Both ids are kept as they are, and only the unknown fields are cleared.
      public override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
