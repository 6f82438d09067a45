/*
 * Holds an immutable proto3 message with an optional leading image, title and subtitle plus a
 * background color, and its companion ADAPTER that sizes, writes, reads and redacts it in protobuf
 * wire format. Encoding skips null sub-messages and the IDS_COLOR_UNKNOWN color, so default values
 * cost no bytes. Decoding starts from those same defaults, so an omitted field reads back as the
 * value it had. Tags the decoder does not recognise are kept as raw bytes in unknownFields and
 * written out again on encode, so they also take part in equals and hashCode.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Parameter defaults match the starting values the decoder uses, so a banner built with no
 * arguments encodes to zero bytes and decodes back equal to itself.
 */
public class CalloutBanner(
  leading_image: IDSImage? = null,
  title: IDSText? = null,
  subtitle: IDSText? = null,
  background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CalloutBanner, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means a field is written only when it differs from its identity value, which for
   * the three sub-message fields is null.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
    jsonName = "leadingImage",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val leading_image: IDSImage? = leading_image

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val title: IDSText? = title

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val subtitle: IDSText? = subtitle

  /**
   * Unlike the sub-messages this field is never null; its identity value is IDS_COLOR_UNKNOWN,
   * which is also what an unrecognised color number on the wire decodes to.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    jsonName = "backgroundColor",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val background_color: IDSColor = background_color

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; build instances with the constructor or change
   * them with copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalloutBanner) return false
    // Unknown bytes are compared first, so two banners with identical visible fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (leading_image != other.leading_image) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (background_color != other.background_color) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached hash of 0 means not yet computed; a message whose hash really is 0 just recomputes
    // it on each call. Null fields add 0, because Kotlin's hashCode on a null value returns 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + leading_image.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      result = result * 37 + background_color.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (leading_image != null) result += """leading_image=$leading_image"""
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    // The color is always printed, even at IDS_COLOR_UNKNOWN, while null sub-messages are left
    // out; unknownFields never appear in the text.
    result += """background_color=$background_color"""
    return result.joinToString(prefix = "CalloutBanner{", separator = ", ", postfix = "}")
  }

  public fun copy(
    leading_image: IDSImage? = this.leading_image,
    title: IDSText? = this.title,
    subtitle: IDSText? = this.subtitle,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): CalloutBanner = CalloutBanner(leading_image, title, subtitle, background_color, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalloutBanner> = object : ProtoAdapter<CalloutBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalloutBanner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.CalloutBanner", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/compliance/v1/callout_banner.proto"
    ) {
      // The skip conditions here must match encode exactly, because this size becomes the length
      // prefix when the banner is nested in another message.
      public override fun encodedSize(`value`: CalloutBanner): Int {
        var size = value.unknownFields.size
        if (value.leading_image != null) {
          size += IDSImage.ADAPTER.encodedSizeWithTag(1, value.leading_image)
        }
        if (value.title != null) {
          size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
        }
        if (value.subtitle != null) {
          size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
        }
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) {
          size += IDSColor.ADAPTER.encodedSizeWithTag(4, value.background_color)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CalloutBanner) {
        if (value.leading_image != null) {
          IDSImage.ADAPTER.encodeWithTag(writer, 
              1, value.leading_image)
        }
        if (value.title != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        }
        if (value.subtitle != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        }
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) {
          IDSColor.ADAPTER.encodeWithTag(writer, 4, value.background_color)
        }
        // Unrecognised fields go after all known fields, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in descending tag
      // order with unknownFields first; the resulting bytes follow the same order as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CalloutBanner) {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) {
          IDSColor.ADAPTER.encodeWithTag(writer, 4, value.background_color)
        }
        if (value.subtitle != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
        }
        if (value.title != null) {
          IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
        }
        if (value.leading_image != null) {
          IDSImage.ADAPTER.encodeWithTag(writer, 
              1, value.leading_image)
        }
      }

      public override fun decode(reader: ProtoReader): CalloutBanner {
        var leading_image: IDSImage? = null
        var title: IDSText? = null
        var subtitle: IDSText? = null
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        // forEachTag reads tags until the message ends and returns the bytes collected through
        // readUnknownField and addUnknownField. If a tag appears twice, the later value simply
        // replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> leading_image = IDSImage.ADAPTER.decode(reader)
            2 -> title = IDSText.ADAPTER.decode(reader)
            3 -> subtitle = IDSText.ADAPTER.decode(reader)
            // A color number with no matching enum constant is caught here and kept as a VARINT
            // unknown field with its raw number. The number then survives re-encoding, while
            // background_color stays IDS_COLOR_UNKNOWN.
            4 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CalloutBanner(
          leading_image = leading_image,
          title = title,
          subtitle = subtitle,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // Sub-messages are redacted by their own adapters and unknown bytes are dropped.
      // background_color is kept as it is.
      public override fun redact(`value`: CalloutBanner): CalloutBanner = value.copy(
        leading_image = value.leading_image?.let(IDSImage.ADAPTER::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
