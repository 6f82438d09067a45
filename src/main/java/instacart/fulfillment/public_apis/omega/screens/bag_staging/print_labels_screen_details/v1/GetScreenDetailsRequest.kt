/*
 * Holds a request that carries two 64-bit ids, a batch id and an order delivery id, and pairs it
 * with a Wire proto3 adapter that turns it into protobuf bytes and back. A field equal to 0 is
 * never written, so after decoding a zero id and a missing id look the same. Tags the adapter does
 * not know are kept in unknownFields and written again after the known fields, so they survive a
 * decode and encode round trip. The hash is worked out once and cached on the Message base.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * Both ids default to 0L, the proto3 identity value, which the OMIT_IDENTITY label leaves off the
 * wire.
 */
class GetScreenDetailsRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = OMIT_IDENTITY,
      jsonName = "batchId", schemaIndex = 0)
  val batch_id: Long = 0L,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = OMIT_IDENTITY,
      jsonName = "orderDeliveryId", schemaIndex = 1)
  val order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so instances are built only through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is part of equality, so two requests with the same ids but different kept
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached value of 0 means "not computed yet", so a hash that really comes out as 0 is worked
    // out again on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, with unknown bytes hashing to h, batch_id 5 and order_delivery_id 7, the
      // result is h*1369 + 5*37 + 7 = h*1369 + 192, and Int overflow wraps silently.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are printed even when they are 0, and unknown bytes are never printed.
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.print_labels_screen_details.v1.GetScreenDetailsRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/print_labels_screen_details/v1/print_labels_screen_details.proto"
    ) {
      override fun encodedSize(value: GetScreenDetailsRequest): Int {
        // The size has to match what encode writes, so zero ids are skipped here under the same
        // test.
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
        // The reverse writer fills its buffer from the end, so the steps run in reverse: unknown
        // bytes first, then tag 2, then tag 1. The bytes come out in the same order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        // If a tag occurs more than once, the last value read wins. Unknown tags are gathered into
        // the returned ByteString.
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
        )
      }

      // Only the unknown bytes are dropped, and both ids are kept as they are.
      override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
