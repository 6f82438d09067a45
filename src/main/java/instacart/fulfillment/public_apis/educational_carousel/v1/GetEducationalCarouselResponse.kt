/*
 * Defines a proto3 response message with three optional nested messages (header, carousel and
 * footer) and the companion ADAPTER that reads and writes it in protobuf form. A field is null
 * when absent: encoding writes only the non-null fields, each through its nested type's own
 * ADAPTER under tags 1 to 3, and decoding leaves missing fields null. Unknown tags are kept in
 * unknownFields and written back after the known fields. redact and hashCode both call into the
 * nested values.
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

import instacart.fulfillment.public_apis.onboarding.shared.v1.Footer
import instacart.fulfillment.public_apis.onboarding.shared.v1.Header
import instacart.fulfillment.public_apis.shared.carousel.v1.Carousel

import okio.ByteString

class GetEducationalCarouselResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Header#ADAPTER",
    declaredName = "header",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val header_: Header? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.carousel.v1.Carousel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val carousel: Carousel? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Footer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val footer: Footer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEducationalCarouselResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must be built with the constructor or with copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Equality also requires identical unknownFields, so two responses with the same three fields
   * can still be unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEducationalCarouselResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (carousel != other.carousel) return false
    if (footer != other.footer) return false
    return true
  }

  /**
   * The hash is cached in the base class field with 0 as the not-yet-computed marker. Each null
   * field adds 0 before the next multiply by 37, so a response with all three fields null hashes
   * to the unknownFields hash scaled by 37 three times.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + (carousel?.hashCode() ?: 0)
      result = result * 37 + (footer?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, so an all-null response prints as
   * GetEducationalCarouselResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_ != null) result += """header_=$header_"""
    if (carousel != null) result += """carousel=$carousel"""
    if (footer != null) result += """footer=$footer"""
    return result.joinToString(prefix = "GetEducationalCarouselResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    header_: Header? = this.header_,
    carousel: Carousel? = this.carousel,
    footer: Footer? = this.footer,
    unknownFields: ByteString = this.unknownFields,
  ): GetEducationalCarouselResponse = GetEducationalCarouselResponse(header_, carousel, footer, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEducationalCarouselResponse> = object : ProtoAdapter<GetEducationalCarouselResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEducationalCarouselResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.educational_carousel.v1.GetEducationalCarouselResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/educational_carousel/v1/educational_carousel.proto"
    ) {
      override fun encodedSize(value: GetEducationalCarouselResponse): Int {
        var size = value.unknownFields.size
        if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(1, value.header_)
        // A nested message costs its key, a varint length and its body; a carousel whose body is
        // 300 bytes adds 1 + 2 + 300 = 303, since 300 needs two varint bytes.
        if (value.carousel != null) size += Carousel.ADAPTER.encodedSizeWithTag(2, value.carousel)
        if (value.footer != null) size += Footer.ADAPTER.encodedSizeWithTag(3, value.footer)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEducationalCarouselResponse) {
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
        if (value.carousel != null) Carousel.ADAPTER.encodeWithTag(writer, 2, value.carousel)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        // Unknown bytes go last, after the known fields in tag order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields are written first and then tags 3,
      // 2 and 1, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetEducationalCarouselResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        if (value.carousel != null) Carousel.ADAPTER.encodeWithTag(writer, 2, value.carousel)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
      }

      override fun decode(reader: ProtoReader): GetEducationalCarouselResponse {
        var header_: Header? = null
        var carousel: Carousel? = null
        var footer: Footer? = null
        // A tag seen twice replaces the earlier nested value instead of merging into it, and any
        // other tag is read into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_ = Header.ADAPTER.decode(reader)
            2 -> carousel = Carousel.ADAPTER.decode(reader)
            3 -> footer = Footer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEducationalCarouselResponse(
          header_ = header_,
          carousel = carousel,
          footer = footer,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message through its own adapter, leaves null fields null and
      // drops unknownFields.
      override fun redact(value: GetEducationalCarouselResponse): GetEducationalCarouselResponse = value.copy(
        header_ = value.header_?.let(Header.ADAPTER::redact),
        carousel = value.carousel?.let(Carousel.ADAPTER::redact),
        footer = value.footer?.let(Footer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
