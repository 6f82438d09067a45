/*
 * Holds the two 64-bit ids of a request as an immutable proto3 Wire message and converts it to and
 * from wire bytes through the companion ADAPTER. Encoding skips any id equal to 0, and decoding
 * turns an absent id back into 0, so 0 and "not set" cannot be told apart. Bytes under tags other
 * than 1 and 2 are kept in unknownFields and written back out after the known fields. equals,
 * hashCode and copy all take unknownFields into account, so two requests with the same ids but
 * different unknown bytes are not equal.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1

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
  batch_id: Long = 0L,
  order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = batch_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long = order_delivery_id

  /**
   * Always throws, so derive changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not computed yet". A message whose hash
    // really works out to 0 is therefore recomputed on every call, though the result stays
    // correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=${batch_id}"""
    result += """order_delivery_id=${order_delivery_id}"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.organize_items_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/organize_items_screen_details/v1/organize_items_screen_details.proto"
    ) {
      // Must count exactly what encode writes, field for field, because a length-delimited writer
      // relies on this size. That is why it uses the same zero checks as encode.
      override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
        // Writes tag 1, then tag 2, then the unknown bytes.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)}

      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
        // A ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
        // order: unknown bytes, then tag 2, then tag 1. The final layout is the same as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)}

      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        // Both ids start at 0, so a missing tag decodes as 0. If a tag appears twice, the later
        // value replaces the earlier one.
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        // forEachTag returns the bytes gathered by readUnknownField for every tag the when does
        // not match.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )}

      // Redaction only clears unknownFields, so both ids survive it unchanged.
      override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
