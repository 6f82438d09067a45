/*
 * Holds a proto3 response whose only field is a repeated list of PreSignedUrlForPartUpload
 * entries, and provides the ProtoAdapter that sizes, encodes, decodes and redacts it. The
 * constructor stores an immutable copy of the list. equals, hashCode and toString cover that list
 * together with any unknown-field bytes preserved from decoding. The companion ADAPTER hands each
 * element to PreSignedUrlForPartUpload.ADAPTER under tag 1. Both encode paths put the
 * unknown-field bytes after field 1, so the forward and reverse writers emit the same byte order.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class CreatePreSignedUrlsForActionResultUploadResponse(
  pre_signed_urls_for_upload_parts: List<PreSignedUrlForPartUpload> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePreSignedUrlsForActionResultUploadResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PreSignedUrlForPartUpload#ADAPTER",
    jsonName = "preSignedUrlsForUploadParts",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copying at construction means that later changes to the caller's list cannot alter this
   * message. The field name is passed so the helper can refer to it by name.
   */
  public val pre_signed_urls_for_upload_parts: List<PreSignedUrlForPartUpload> =
      immutableCopyOf("pre_signed_urls_for_upload_parts", pre_signed_urls_for_upload_parts)

  public fun copy(pre_signed_urls_for_upload_parts: List<PreSignedUrlForPartUpload> =
      this.pre_signed_urls_for_upload_parts, unknownFields: ByteString = this.unknownFields):
      CreatePreSignedUrlsForActionResultUploadResponse =
      CreatePreSignedUrlsForActionResultUploadResponse(pre_signed_urls_for_upload_parts,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two responses with identical URL lists but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePreSignedUrlsForActionResultUploadResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (pre_signed_urls_for_upload_parts != other.pre_signed_urls_for_upload_parts) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means "not yet computed". A message
   * whose combined hash really is 0 is therefore recomputed on every call. The value is
   * unknownFields' hash times 37 plus the list's hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pre_signed_urls_for_upload_parts.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list is left out entirely, so an empty response prints as
   * CreatePreSignedUrlsForActionResultUploadResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (pre_signed_urls_for_upload_parts.isNotEmpty()) result +=
        """pre_signed_urls_for_upload_parts=$pre_signed_urls_for_upload_parts"""
    return result.joinToString(prefix = "CreatePreSignedUrlsForActionResultUploadResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build",
      level = DeprecationLevel.HIDDEN)
  /**
   * Always throws AssertionError. Use copy to derive modified instances.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePreSignedUrlsForActionResultUploadResponse> = object :
        ProtoAdapter<CreatePreSignedUrlsForActionResultUploadResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePreSignedUrlsForActionResultUploadResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.CreatePreSignedUrlsForActionResultUploadResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // The result must equal the byte count written by encode: the unknown bytes plus the tagged,
      // length-prefixed size of each list element.
      public override fun encodedSize(`value`: CreatePreSignedUrlsForActionResultUploadResponse): Int {
        var size = value.unknownFields.size
        size += PreSignedUrlForPartUpload.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pre_signed_urls_for_upload_parts)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreatePreSignedUrlsForActionResultUploadResponse): Unit {
        PreSignedUrlForPartUpload.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pre_signed_urls_for_upload_parts)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards. Writing unknownFields first
      // therefore places them after field 1, which matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: CreatePreSignedUrlsForActionResultUploadResponse): Unit {
        writer.writeBytes(value.unknownFields)
        PreSignedUrlForPartUpload.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pre_signed_urls_for_upload_parts)
      }

      public override fun decode(reader: ProtoReader): CreatePreSignedUrlsForActionResultUploadResponse {
        // Each tag-1 occurrence appends one element, so entries keep their wire order. Any other
        // tag is captured into the unknown-field bytes that forEachTag returns.
        val pre_signed_urls_for_upload_parts = mutableListOf<PreSignedUrlForPartUpload>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pre_signed_urls_for_upload_parts.add(PreSignedUrlForPartUpload.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)}
        }
        return CreatePreSignedUrlsForActionResultUploadResponse(
          pre_signed_urls_for_upload_parts = pre_signed_urls_for_upload_parts,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter. Unknown fields are dropped because their
      // contents cannot be inspected for sensitive data.
      public override fun redact(`value`: CreatePreSignedUrlsForActionResultUploadResponse): CreatePreSignedUrlsForActionResultUploadResponse = value.copy(
        pre_signed_urls_for_upload_parts =
            value.pre_signed_urls_for_upload_parts.redactElements(PreSignedUrlForPartUpload.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
