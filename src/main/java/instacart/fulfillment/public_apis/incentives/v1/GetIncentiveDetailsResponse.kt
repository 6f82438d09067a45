/*
 * Carries one optional IncentiveDetails message as a reply and converts it to and from protobuf
 * binary form through the Wire library. The class holds the decoded value plus any unrecognized
 * bytes, and the companion ADAPTER does sizing, encoding, decoding and redaction. The nested field
 * is handled by IncentiveDetails.ADAPTER. Instances are immutable, so changed values come from
 * copy.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Under proto3 with OMIT_IDENTITY, a null incentive_details is not written at all, and an absent
 * field decodes back to null.
 */
class GetIncentiveDetailsResponse(
  @field:WireField(
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.IncentiveDetails#ADAPTER",
    jsonName = "incentiveDetails",
    schemaIndex = 0
  )
  val incentive_details: IncentiveDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetIncentiveDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError instead of returning a builder, so use copy to derive a changed
   * instance.
   */
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncentiveDetailsResponse) return false
    // Unknown fields count toward equality, so the same details with different unrecognized bytes
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (incentive_details != other.incentive_details) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the base-class field means the hash is not yet cached. A hash that works out to
    // exactly 0 is recomputed on every call. For example, an unknown-field hash of 2 and a details
    // hash of 5 give 2*37+5 = 79.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (incentive_details?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (incentive_details != null) result += """incentive_details=$incentive_details"""
    return result.joinToString(prefix = "GetIncentiveDetailsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(incentive_details: IncentiveDetails? = this.incentive_details, unknownFields: ByteString =
      this.unknownFields): GetIncentiveDetailsResponse = GetIncentiveDetailsResponse(incentive_details,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetIncentiveDetailsResponse> = object :
        ProtoAdapter<GetIncentiveDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIncentiveDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      override fun encodedSize(value: GetIncentiveDetailsResponse): Int {
        var size = value.unknownFields.size
        // Adds the tag, length prefix and nested body only when the field is set.
        if (value.incentive_details != null) size += IncentiveDetails.ADAPTER.encodedSizeWithTag(1, value.incentive_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetIncentiveDetailsResponse) {
        if (value.incentive_details != null) IncentiveDetails.ADAPTER.encodeWithTag(writer, 1, value.incentive_details)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetIncentiveDetailsResponse) {
        // The reverse writer fills its output back to front. Writing unknown fields first
        // therefore puts them after field 1, the same order the forward encoder produces.
        writer.writeBytes(value.unknownFields)
        if (value.incentive_details != null) IncentiveDetails.ADAPTER.encodeWithTag(writer, 1, value.incentive_details)
      }

      override fun decode(reader: ProtoReader): GetIncentiveDetailsResponse {
        var incentive_details: IncentiveDetails? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField. If tag 1 appears
        // twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> incentive_details = IncentiveDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIncentiveDetailsResponse(
          incentive_details = incentive_details,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes and runs a present nested message through its own redact, while a
      // null field stays null.
      override fun redact(value: GetIncentiveDetailsResponse): GetIncentiveDetailsResponse = value.copy (
        incentive_details = value.incentive_details?.let(IncentiveDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
