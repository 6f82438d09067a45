/*
 * Defines a proto3 request message with one string field, carousel_type, and the companion ADAPTER
 * that turns it into protobuf bytes and back. Encoding skips the field when it is empty, and
 * decoding gives the empty default when the field is absent. Bytes for any tag other than 1 are
 * kept in unknownFields, so they survive a decode-then-encode round trip. equals and hashCode both
 * take unknownFields into account.
 */
package instacart.fulfillment.public_apis.educational_carousel.v1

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

class GetEducationalCarouselRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "carouselType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val carousel_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEducationalCarouselRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must come from the constructor or from copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEducationalCarouselRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (carousel_type != other.carousel_type) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a message whose
   * hash really comes out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + carousel_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """carousel_type=${sanitize(carousel_type)}"""
    return result.joinToString(prefix = "GetEducationalCarouselRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance, and unknownFields carry over unless a replacement is passed.
   */
  fun copy(carousel_type: String = this.carousel_type, unknownFields: ByteString = this.unknownFields): GetEducationalCarouselRequest = GetEducationalCarouselRequest(carousel_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEducationalCarouselRequest> = object : ProtoAdapter<GetEducationalCarouselRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEducationalCarouselRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.educational_carousel.v1.GetEducationalCarouselRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/educational_carousel/v1/educational_carousel.proto"
    ) {
      override fun encodedSize(value: GetEducationalCarouselRequest): Int {
        var size = value.unknownFields.size
        // For example, carousel_type "abc" adds 5 bytes: one key byte for tag 1 as
        // length-delimited, one length byte and three UTF-8 bytes.
        if (value.carousel_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.carousel_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEducationalCarouselRequest) {
        if (value.carousel_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.carousel_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order of
      // the forward encode, which yields the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetEducationalCarouselRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.carousel_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.carousel_type)
      }

      override fun decode(reader: ProtoReader): GetEducationalCarouselRequest {
        var carousel_type: String = ""
        // forEachTag loops until the message ends and returns the bytes collected by
        // readUnknownField; if tag 1 appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> carousel_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEducationalCarouselRequest(
          carousel_type = carousel_type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and carousel_type is kept as it is.
      override fun redact(value: GetEducationalCarouselRequest): GetEducationalCarouselRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
