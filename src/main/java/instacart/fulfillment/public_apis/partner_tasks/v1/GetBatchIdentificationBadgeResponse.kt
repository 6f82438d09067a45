/*
 * Wraps an optional IdentificationBadge as a proto3 message and hands the nested value's encoding,
 * decoding and redaction to IdentificationBadge.ADAPTER. A null badge means the field is absent:
 * nothing is written for it, toString leaves it out and the hash adds 0 for it. Decoding keeps
 * unrecognised tags in unknownFields, so they are written back unchanged after the badge.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetBatchIdentificationBadgeResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.IdentificationBadge#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "identificationBadge",
    schemaIndex = 0,
  )
  public val identification_badge: IdentificationBadge? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchIdentificationBadgeResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchIdentificationBadgeResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Badges are compared with their own equals, so equality is structural through the nested
    // message.
    if (identification_badge != other.identification_badge) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null badge adds 0, so a response with no badge and no unknown bytes hashes to the
      // unknown bytes' hash times 37.
      result = result * 37 + (identification_badge?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (identification_badge != null) result += """identification_badge=$identification_badge"""
    return result.joinToString(prefix = "GetBatchIdentificationBadgeResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(identification_badge: IdentificationBadge? = this.identification_badge,
      unknownFields: ByteString = this.unknownFields): GetBatchIdentificationBadgeResponse =
      GetBatchIdentificationBadgeResponse(identification_badge, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBatchIdentificationBadgeResponse> = object :
        ProtoAdapter<GetBatchIdentificationBadgeResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchIdentificationBadgeResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetBatchIdentificationBadgeResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(value: GetBatchIdentificationBadgeResponse): Int {
        var size = value.unknownFields.size
        // The nested size includes the key and the length prefix. A non-null badge with no fields
        // set therefore still costs 2 bytes, one key byte plus a zero length, while a null badge
        // costs none.
        if (value.identification_badge != null) size +=
            IdentificationBadge.ADAPTER.encodedSizeWithTag(1, value.identification_badge)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBatchIdentificationBadgeResponse) {
        // Unlike the scalar fields in the sibling messages, presence here is decided by null
        // rather than by a zero value, so an empty badge is still written.
        if (value.identification_badge != null) IdentificationBadge.ADAPTER.encodeWithTag(writer, 1,
            value.identification_badge)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer fills its buffer from the end,
      // so they land after the badge, as in the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetBatchIdentificationBadgeResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.identification_badge != null) IdentificationBadge.ADAPTER.encodeWithTag(writer, 1,
            value.identification_badge)
      }

      override fun decode(reader: ProtoReader): GetBatchIdentificationBadgeResponse {
        // Stays null when tag 1 never appears, and that null is what callers see for a missing
        // badge.
        var identification_badge: IdentificationBadge? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 replaces the previously decoded badge, so only the last one
            // is kept.
            1 -> identification_badge = IdentificationBadge.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchIdentificationBadgeResponse(
          identification_badge = identification_badge,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the badge through its own adapter and clears the unknown bytes; a
      // null badge stays null.
      override fun redact(value: GetBatchIdentificationBadgeResponse): GetBatchIdentificationBadgeResponse = value.copy(
        identification_badge = value.identification_badge?.let(IdentificationBadge.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
