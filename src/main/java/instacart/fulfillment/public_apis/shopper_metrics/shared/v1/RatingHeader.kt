/*
 * Defines an immutable protobuf message with an optional image, title and subtitle, together with
 * the Wire adapter that sizes, writes, reads and redacts it. The companion ADAPTER is passed to
 * the Message superclass, so instances serialize through it, and encodedSize must agree byte for
 * byte with what encode writes. Decoding collects tags 1 to 3 into locals and keeps every other
 * tag as unknownFields, so a decode-then-encode round trip keeps fields this class does not know.
 * Equality and hashing include unknownFields as well as the three fields.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * A header containing an image, title, and subtitle.
 */
@Deprecated("RatingHeader is deprecated.") 
class RatingHeader(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val image: IDSImage? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val subtitle: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatingHeader, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance instead of mutating this one; any argument left out keeps its current
   * value, including unknownFields.
   */
  fun copy(
    image: IDSImage? = this.image,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    unknownFields: ByteString = this.unknownFields,
  ): RatingHeader = RatingHeader(image = image, title = title, subtitle = subtitle, unknownFields = unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatingHeader) return false
    // Two headers with the same image, title and subtitle but different unrecognized bytes are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (image != other.image) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * header whose hash truly comes out as 0 is recomputed on every call; each step multiplies by 37
   * and adds the next field, with a null field adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and unknownFields are never shown, so a header with no fields prints
   * as RatingHeader{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (image != null) result += """image=$image"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    return result.joinToString(prefix = "RatingHeader{", separator = ", ", postfix = "}")
  }

  /**
   * Builders are only available in a javaInterop build.
   */
  @Deprecated(message =
        "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws; use copy to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; " +
    "see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RatingHeader> = object : ProtoAdapter<RatingHeader>(
      FieldEncoding.LENGTH_DELIMITED, 
      RatingHeader::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.RatingHeader", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      // Each present field adds its tag, its length prefix and its body; a null field adds
      // nothing, matching encode, which writes nothing for it.
      override fun encodedSize(value: RatingHeader): Int {
        var size = value.unknownFields.size
        if (value.image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(1, value.image)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RatingHeader) {
        if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.image)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        // Unknown bytes kept from decoding are appended after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run in reverse
      // (unknown bytes, then tags 3, 2, 1) to give the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: RatingHeader) {
        writer.writeBytes(value.unknownFields)
        if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.image)
      }

      override fun decode(reader: ProtoReader): RatingHeader {
        var image: IDSImage? = null
        var title: IDSText? = null
        var subtitle: IDSText? = null
        // forEachTag visits every field in the input and returns the bytes of the tags passed to
        // readUnknownField; if tag 1, 2 or 3 appears twice, the later value replaces the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image = IDSImage.ADAPTER.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> subtitle = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RatingHeader(
          image = image,
          title = title,
          subtitle = subtitle,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted through its own adapter, and unknownFields is cleared, so
      // the result holds only the three known fields.
      override fun redact(value: RatingHeader): RatingHeader = value.copy(
        image = value.image?.let(IDSImage.ADAPTER::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
