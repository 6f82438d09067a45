/*
 * Holds a response with a boolean flag, a report_id string, an optional CheckDetails message and
 * an optional Instant expiry, plus unknown fields, and a Wire adapter for them. The scalars are
 * omitted on the wire at their defaults (false, ""), and the message fields are omitted when null.
 * The decoder starts from the same defaults, so an absent field reads back as its default.
 * CheckDetails is sized, written, read and redacted through its own ADAPTER, and the expiry
 * through Wire's INSTANT adapter.
 */
package instacart.fulfillment.public_apis.selfie_check.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.selfie_check.v1.CheckDetails
import java.time.Instant
import okio.ByteString

/**
 * The nullable fields have presence: null means absent, while an empty CheckDetails is still
 * written with its tag and a zero length and decodes back as non-null.
 */
class GetTriggerSelfieCheckResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "selfieCheckRequired",
    schemaIndex = 0
  )
  val selfie_check_required: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reportId",
    schemaIndex = 1
  )
  val report_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.selfie_check.v1.CheckDetails#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "checkDetails",
    schemaIndex = 2
  )
  val check_details: CheckDetails? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expiresAt",
    schemaIndex = 3
  )
  val expires_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTriggerSelfieCheckResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTriggerSelfieCheckResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (selfie_check_required != other.selfie_check_required) return false
    if (report_id != other.report_id) return false
    if (check_details != other.check_details) return false
    if (expires_at != other.expires_at) return false
    return true
  }

  override fun hashCode(): Int {
    // Same caching as the other messages: 0 in super.hashCode means "not computed", so a true hash
    // of 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + selfie_check_required.hashCode()
      result = result * 37 + report_id.hashCode()
      // A null nested value contributes 0 before the next multiply by 37.
      result = result * 37 + (check_details?.hashCode() ?: 0)
      result = result * 37 + (expires_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The flag and report_id are always listed, even at their defaults; the nullable fields appear
   * only when set.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """selfie_check_required=$selfie_check_required"""
    result += """report_id=${sanitize(report_id)}"""
    if (check_details != null) result += """check_details=$check_details"""
    if (expires_at != null) result += """expires_at=$expires_at"""
    return result.joinToString(prefix = "GetTriggerSelfieCheckResponse{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    selfie_check_required: Boolean = this.selfie_check_required,
    report_id: String = this.report_id,
    check_details: CheckDetails? = this.check_details,
    expires_at: Instant? = this.expires_at,
    unknownFields: ByteString = this.unknownFields
  ): GetTriggerSelfieCheckResponse = GetTriggerSelfieCheckResponse(selfie_check_required,
      report_id, check_details, expires_at, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetTriggerSelfieCheckResponse> = object :
        ProtoAdapter<GetTriggerSelfieCheckResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTriggerSelfieCheckResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v2.GetTriggerSelfieCheckResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v2/selfie_check.proto"
    ) {
      override fun encodedSize(`value`: GetTriggerSelfieCheckResponse): Int {
        var size = value.unknownFields.size
        // false is skipped; true costs 2 bytes, 1 for the tag and 1 for the varint value.
        if (value.selfie_check_required != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(1, value.selfie_check_required)
        if (value.report_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.report_id)
        // The nested size counts the tag, the length prefix and the CheckDetails body as measured
        // by its own adapter.
        if (value.check_details != null) size +=
            CheckDetails.ADAPTER.encodedSizeWithTag(3, value.check_details)
        if (value.expires_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
            value.expires_at)
        return size
      }

      // Writes tags 1 to 4 in ascending order, skipping defaults and nulls, then appends the
      // unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: GetTriggerSelfieCheckResponse) {
        if (value.selfie_check_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.selfie_check_required)
        if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.report_id)
        if (value.check_details != null) CheckDetails.ADAPTER.encodeWithTag(writer, 3,
            value.check_details)
        if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.expires_at)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run from tag 4 down to 1 after the unknown bytes because the reverse writer
      // prepends; the bytes produced match the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: GetTriggerSelfieCheckResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
            value.expires_at)
        if (value.check_details != null) CheckDetails.ADAPTER.encodeWithTag(writer, 3,
            value.check_details)
        if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.report_id)
        if (value.selfie_check_required != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.selfie_check_required)
      }

      override fun decode(reader: ProtoReader): GetTriggerSelfieCheckResponse {
        var selfie_check_required: Boolean = false
        var report_id: String = ""
        var check_details: CheckDetails? = null
        var expires_at: Instant? = null
        // Each tag overwrites its variable, so a repeated tag keeps only its last occurrence; a
        // second tag 3 replaces the first CheckDetails rather than combining with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> selfie_check_required = ProtoAdapter.BOOL.decode(reader)
            2 -> report_id = ProtoAdapter.STRING.decode(reader)
            3 -> check_details = CheckDetails.ADAPTER.decode(reader)
            4 -> expires_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTriggerSelfieCheckResponse(
          selfie_check_required = selfie_check_required,
          report_id = report_id,
          check_details = check_details,
          expires_at = expires_at,
          unknownFields = unknownFields
        )
      }

      // The flag and report_id are kept unchanged. Non-null nested values go through their
      // adapters' own redact, and unknown fields are cleared.
      override fun redact(`value`: GetTriggerSelfieCheckResponse): GetTriggerSelfieCheckResponse =
          value.copy(
        check_details = value.check_details?.let(CheckDetails.ADAPTER::redact),
        expires_at = value.expires_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
