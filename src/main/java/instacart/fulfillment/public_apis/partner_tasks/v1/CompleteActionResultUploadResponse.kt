/*
 * Models a proto3 message whose only field is an optional nested PartnerActionResult at tag 1, and
 * keeps any bytes with unrecognized tags so that a round trip does not lose them. The companion
 * ADAPTER does all the wire work: encodedSize and both encode overloads write the same fields,
 * decode rebuilds an instance, and redact strips it. Equality and hashing cover both the result
 * and the retained unknown bytes.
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

class CompleteActionResultUploadResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val result: PartnerActionResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompleteActionResultUploadResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so build instances with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteActionResultUploadResponse) return false
    // Unknown bytes take part in equality, so two responses with equal results but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, and 0 means "not yet computed"; a message
    // whose hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A missing result adds 0, so an empty message hashes to the hash of its unknown bytes.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null result is left out, so an empty response prints as
    // "CompleteActionResultUploadResponse{}".
    if (this.result != null) result += """result=${this.result}"""
    return result.joinToString(prefix = "CompleteActionResultUploadResponse{", separator = ", ", postfix = "}")
  }

  fun copy(result: PartnerActionResult? = this.result, unknownFields: ByteString = this.unknownFields):
      CompleteActionResultUploadResponse = CompleteActionResultUploadResponse(result, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompleteActionResultUploadResponse> = object : ProtoAdapter<CompleteActionResultUploadResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompleteActionResultUploadResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.CompleteActionResultUploadResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(value: CompleteActionResultUploadResponse): Int {
        var size = value.unknownFields.size
        // Tag 1 costs nothing when result is null; the unknown bytes are counted as they are.
        if (value.result != null) size += PartnerActionResult.ADAPTER.encodedSizeWithTag(1, value.result)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CompleteActionResultUploadResponse) {
        if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 1, value.result)
        // Unknown bytes go after the known field, so re-encoding moves them to the end of the
        // message.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CompleteActionResultUploadResponse) {
        // The reverse writer fills its buffer from the end, so the steps run in mirror order and
        // produce the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.result != null) PartnerActionResult.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): CompleteActionResultUploadResponse {
        var result: PartnerActionResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 entry is assigned, replacing what came before, so if the tag appears
            // twice the later value is kept.
            1 -> result = PartnerActionResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompleteActionResultUploadResponse(
          result = result,
          unknownFields = unknownFields
        )
      }

      // Recursively redacts the nested result and discards all unknown bytes.
      override fun redact(value: CompleteActionResultUploadResponse): CompleteActionResultUploadResponse = value.copy(
        result = value.result?.let(PartnerActionResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
