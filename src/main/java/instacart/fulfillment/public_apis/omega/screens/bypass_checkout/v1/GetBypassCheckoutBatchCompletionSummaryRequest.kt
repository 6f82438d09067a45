/*
 * Carries a batch id and an order delivery id as a proto3 request message, and its companion
 * ADAPTER turns it into protobuf bytes and back. Encoding skips any field still equal to 0, and
 * decoding fills absent fields with 0, so an explicit 0 and a missing field look the same. Tags
 * the adapter does not recognise are kept in unknownFields and written back after the known
 * fields, so they survive a decode and re-encode. Instances are immutable, and changed values come
 * from copy because newBuilder always throws.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetBypassCheckoutBatchCompletionSummaryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBypassCheckoutBatchCompletionSummaryRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers who need a changed request must go through copy instead.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetBypassCheckoutBatchCompletionSummaryRequest =
      GetBypassCheckoutBatchCompletionSummaryRequest(batch_id, order_delivery_id, unknownFields)

  /**
   * Unknown field bytes count toward equality, so two requests with the same ids but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBypassCheckoutBatchCompletionSummaryRequest) return false
    if (unknownFields != other.unknownFields) return false
    return batch_id == other.batch_id && order_delivery_id == other.order_delivery_id
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Because
    // every field is immutable, the cached value stays valid once stored.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "batch_id=$batch_id"
    result += "order_delivery_id=$order_delivery_id"
    return result.joinToString(prefix = "GetBypassCheckoutBatchCompletionSummaryRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBypassCheckoutBatchCompletionSummaryRequest> = object :
        ProtoAdapter<GetBypassCheckoutBatchCompletionSummaryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBypassCheckoutBatchCompletionSummaryRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      override fun encodedSize(value: GetBypassCheckoutBatchCompletionSummaryRequest): Int {
        var size = value.unknownFields.size
        // Worked size: batch_id = 5 costs one tag byte plus one varint byte, 2 in all. A negative
        // id always takes the full 10-byte varint, giving 11. An id of 0 adds nothing, which
        // matches encode skipping it.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        return size
      }

      // Writes tag 1, then tag 2, then the preserved unknown bytes, so the known fields always
      // come first in the output.
      override fun encode(writer: ProtoWriter, value: GetBypassCheckoutBatchCompletionSummaryRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so the steps run opposite to
      // the forward encode and produce the same byte order.
      override fun encode(writer: ReverseProtoWriter, value: GetBypassCheckoutBatchCompletionSummaryRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetBypassCheckoutBatchCompletionSummaryRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        // forEachTag visits each tag in the input and returns whatever readUnknownField stashed.
        // If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBypassCheckoutBatchCompletionSummaryRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Neither id is marked as redacted, so redaction only strips the unknown field bytes and
      // keeps both ids.
      override fun redact(value: GetBypassCheckoutBatchCompletionSummaryRequest):
          GetBypassCheckoutBatchCompletionSummaryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
