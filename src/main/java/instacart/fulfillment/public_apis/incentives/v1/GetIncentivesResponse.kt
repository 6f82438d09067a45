/*
 * Carries one optional Incentives message as a reply and maps it to and from protobuf binary form
 * with the Wire library. The object keeps the decoded field and the bytes of unrecognized tags.
 * Its companion ADAPTER sizes, writes, reads and redacts, and it delegates the nested field to
 * Incentives.ADAPTER. New values come from copy, since fields are read-only.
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
 * OMIT_IDENTITY in proto3 means a null incentives field is skipped on output and reads back as
 * null when absent.
 */
class GetIncentivesResponse(
  @field:WireField(
    tag = 1,
    label = WireField.Label.OMIT_IDENTITY,
    adapter = "instacart.fulfillment.public_apis.incentives.v1.Incentives#ADAPTER",
    schemaIndex = 0
  )
  val incentives: Incentives? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetIncentivesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy rather than a builder.
   */
  @Deprecated("Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncentivesResponse) return false
    // Unknown bytes take part in equality alongside the single field.
    if (unknownFields != other.unknownFields) return false
    if (incentives != other.incentives) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Caches the hash in the base class, with 0 meaning not yet computed. For example, an
    // unknown-field hash of 3 and an incentives hash of 4 give 3*37+4 = 115.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (incentives?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is omitted, leaving GetIncentivesResponse{} for an empty reply.
    if (incentives != null) result += """incentives=$incentives"""
    return result.joinToString(prefix = "GetIncentivesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(incentives: Incentives? = this.incentives, unknownFields: ByteString = this.unknownFields):
      GetIncentivesResponse = GetIncentivesResponse(incentives, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetIncentivesResponse> = object :
        ProtoAdapter<GetIncentivesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIncentivesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.GetIncentivesResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      override fun encodedSize(value: GetIncentivesResponse): Int {
        var size = value.unknownFields.size
        // Counts the tag, length prefix and nested size only when incentives is present.
        if (value.incentives != null) size += Incentives.ADAPTER.encodedSizeWithTag(1, value.incentives)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetIncentivesResponse) {
        if (value.incentives != null) Incentives.ADAPTER.encodeWithTag(writer, 1, value.incentives)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetIncentivesResponse) {
        // Unknown bytes go in first because this writer builds output from the end, which places
        // them after field 1.
        writer.writeBytes(value.unknownFields)
        if (value.incentives != null) Incentives.ADAPTER.encodeWithTag(writer, 1, value.incentives)
      }

      override fun decode(reader: ProtoReader): GetIncentivesResponse {
        var incentives: Incentives? = null
        // Field 1 is decoded by the nested adapter, and any other tag is stored as unknown. A
        // second occurrence of tag 1 overwrites the first.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> incentives = Incentives.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIncentivesResponse(
          incentives = incentives,
          unknownFields = unknownFields
        )
      }

      // Removes unknown bytes and redacts a present Incentives value through its adapter.
      override fun redact(value: GetIncentivesResponse): GetIncentivesResponse = value.copy (
        incentives = value.incentives?.let(Incentives.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
