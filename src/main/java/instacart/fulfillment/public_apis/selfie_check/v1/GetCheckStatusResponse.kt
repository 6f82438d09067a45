/*
 * Wraps an optional CheckDetails value for a status answer and serializes it through the companion
 * ADAPTER, which hands the nested message's own bytes to CheckDetails.ADAPTER. Absence is modelled
 * as null rather than a default instance, so a missing tag 1 decodes to null and a null value
 * writes nothing. Unrecognized tags are kept in unknownFields and written back on encode.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetCheckStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.selfie_check.v1.CheckDetails#ADAPTER",
    jsonName = "checkDetails",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val check_details: CheckDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCheckStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(check_details: CheckDetails? = this.check_details, unknownFields: ByteString =
      this.unknownFields): GetCheckStatusResponse = GetCheckStatusResponse(check_details, unknownFields)

  /**
   * Retained unknown bytes take part in equality, and check_details is compared through its own
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCheckStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (check_details != other.check_details) return false
    return true
  }

  /**
   * Cached in the base class field, with zero meaning not yet computed; a null check_details
   * contributes 0 to the unknownFields hash times 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (check_details?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A null check_details is left out entirely, so an empty response prints as
   * GetCheckStatusResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (check_details != null) result += """check_details=$check_details"""
    return result.joinToString(prefix = "GetCheckStatusResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCheckStatusResponse> = object :
        ProtoAdapter<GetCheckStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCheckStatusResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // Adds the key, length prefix and body of the nested message only when it is present; this
      // must stay in step with both encode methods.
      override fun encodedSize(value: GetCheckStatusResponse): Int {
        var size = value.unknownFields.size
        if (value.check_details != null) size += CheckDetails.ADAPTER.encodedSizeWithTag(1, value.check_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetCheckStatusResponse) {
        if (value.check_details != null) CheckDetails.ADAPTER.encodeWithTag(writer, 1, value.check_details)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front for the reverse writer, so the unknown bytes come first here and
      // land after tag 1 in the output.
      override fun encode(writer: ReverseProtoWriter, value: GetCheckStatusResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.check_details != null) CheckDetails.ADAPTER.encodeWithTag(writer, 1, value.check_details)
      }

      override fun decode(reader: ProtoReader): GetCheckStatusResponse {
        var check_details: CheckDetails? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the earlier value, so the last
            // occurrence wins rather than being merged.
            1 -> check_details = CheckDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCheckStatusResponse(
          check_details = check_details,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the nested message through its adapter's redact and drops the
      // unknown bytes; a null check_details stays null.
      override fun redact(value: GetCheckStatusResponse): GetCheckStatusResponse = value.copy(
        check_details = value.check_details?.let(CheckDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
