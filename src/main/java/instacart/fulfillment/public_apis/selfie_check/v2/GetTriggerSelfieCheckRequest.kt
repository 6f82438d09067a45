/*
 * Holds a request with one string, report_id (tag 1), plus any unknown fields, and a Wire adapter
 * for proto3 encoding. The empty string is the default: both encoders skip it and the decoder
 * falls back to it when tag 1 is missing, so "" and an absent field read back the same. equals,
 * hashCode and copy all cover both report_id and unknownFields.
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
import okio.ByteString

class GetTriggerSelfieCheckRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reportId",
    schemaIndex = 0
  )
  val report_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTriggerSelfieCheckRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTriggerSelfieCheckRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (report_id != other.report_id) return false
    return true
  }

  /**
   * The hash is cached in the superclass's hashCode field, and 0 means "not computed yet", so a
   * hash that really is 0 is worked out again on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in by multiplying the running value by 37 and adding the field's
      // hash.
      result = result * 37 + report_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // report_id is passed through sanitize before being joined into the output.
    result += """report_id=${sanitize(report_id)}"""
    return result.joinToString(prefix = "GetTriggerSelfieCheckRequest{", separator = ", ", postfix = "}")
  }

  fun copy(report_id: String = this.report_id, unknownFields: ByteString = this.unknownFields):
      GetTriggerSelfieCheckRequest = GetTriggerSelfieCheckRequest(report_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetTriggerSelfieCheckRequest> = object :
        ProtoAdapter<GetTriggerSelfieCheckRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTriggerSelfieCheckRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v2.GetTriggerSelfieCheckRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v2/selfie_check.proto"
    ) {
      override fun encodedSize(`value`: GetTriggerSelfieCheckRequest): Int {
        var size = value.unknownFields.size
        // Proto3 omits the default, so only a non-empty report_id adds bytes; for "abc" that is 1
        // tag byte + 1 length byte + 3 content bytes = 5.
        if (value.report_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.report_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetTriggerSelfieCheckRequest) {
        // The forward writer emits known fields first, then the unknown bytes after them.
        if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.report_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // the forward encoder; the bytes come out identical: field 1, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: GetTriggerSelfieCheckRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.report_id)
      }

      override fun decode(reader: ProtoReader): GetTriggerSelfieCheckRequest {
        // Stays "" when tag 1 is absent; if tag 1 appears more than once, the last value read
        // wins.
        var report_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> report_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTriggerSelfieCheckRequest(
          report_id = report_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; report_id is kept as is.
      override fun redact(`value`: GetTriggerSelfieCheckRequest): GetTriggerSelfieCheckRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
