/*
 * Models a proto3 request with no declared fields, so its only state is unknownFields, the bytes
 * of whatever tags a sender included. The companion ADAPTER writes those bytes back unchanged,
 * decodes by sending every tag to readUnknownField, and redacts by clearing them. Because of this,
 * equality, hashing and encoded size depend on those bytes alone.
 */
package instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * With the default empty ByteString, GetCustomerFeedbackStatsRequest() encodes to zero bytes.
 */
class GetCustomerFeedbackStatsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCustomerFeedbackStatsRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(unknownFields: ByteString = this.unknownFields): GetCustomerFeedbackStatsRequest
      = GetCustomerFeedbackStatsRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCustomerFeedbackStatsRequest) return false
    return unknownFields == other.unknownFields
  }

  /**
   * Computed fresh on each call from the same bytes that equals compares, so the two stay
   * consistent.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Fixed text that never shows the unknown bytes.
   */
  override fun toString(): String = "GetCustomerFeedbackStatsRequest{}"

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCustomerFeedbackStatsRequest> = object :
        ProtoAdapter<GetCustomerFeedbackStatsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCustomerFeedbackStatsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.GetCustomerFeedbackStatsRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/customer_feedback_stats/v1/customer_feedback_stats.proto"
    ) {
      // The size is just the unknown-byte count, so a default request reports 0.
      override fun encodedSize(value: GetCustomerFeedbackStatsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetCustomerFeedbackStatsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Only one write, so the reverse writer needs no reordering.
      override fun encode(writer: ReverseProtoWriter, value: GetCustomerFeedbackStatsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetCustomerFeedbackStatsRequest {
        // Every tag counts as unknown, and its bytes are collected to be carried into the result.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetCustomerFeedbackStatsRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the bytes makes the result equal to a default instance.
      override fun redact(value: GetCustomerFeedbackStatsRequest): GetCustomerFeedbackStatsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

}
