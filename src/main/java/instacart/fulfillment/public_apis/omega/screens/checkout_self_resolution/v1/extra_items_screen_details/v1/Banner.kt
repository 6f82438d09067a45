/*
 * An immutable proto3 message that holds a banner's title text, composite description, leading
 * icon and background color, along with any field bytes it did not recognise. The companion
 * ADAPTER does all conversion to and from the wire. decode gathers each tag into locals and then
 * builds one instance. encode and encodedSize apply the same skip rules, so null messages and the
 * default color cost no bytes. equals and hashCode cover unknownFields as well. The hash is cached
 * on the instance once computed. redact passes each nested message through its own adapter and
 * drops the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

public class Banner(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val description: CompositeText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    jsonName = "leadingIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val leading_icon: IDSIcon? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    jsonName = "backgroundColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Banner, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws. To change a field, use copy to build a new instance instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is part of equality. Two banners with the same visible fields are unequal if
   * they kept different unrecognised bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Banner) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (leading_icon != other.leading_icon) return false
    if (background_color != other.background_color) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cache field comes from Message, and 0 means "not yet computed". A hash that really works
    // out to 0 is simply recomputed on each call. Each null field adds 0 before the next multiply
    // by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (leading_icon?.hashCode() ?: 0)
      result = result * 37 + background_color.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null message fields are left out of the output. background_color cannot be null, so it is
   * always printed, including IDS_COLOR_UNKNOWN.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    if (leading_icon != null) result += """leading_icon=$leading_icon"""
    result += """background_color=$background_color"""
    return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
  }

  /**
   * Retained unknownFields carry over unless the caller replaces them. That keeps unrecognised
   * data intact when a single field is edited.
   */
  public fun copy(
    title: IDSText? = this.title,
    description: CompositeText? = this.description,
    leading_icon: IDSIcon? = this.leading_icon,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): Banner = Banner(title, description, leading_icon, background_color, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field rather than through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
      FieldEncoding.LENGTH_DELIMITED, 
      Banner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.Banner", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/extra_items_screen_details/v1/self_resolution_extra_items_screen_details_service.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a length prefix written for this
      // message would not match its body. The count starts from the raw size of the retained
      // unknown bytes.
      public override fun encodedSize(`value`: Banner): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.description)
        if (value.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(3, value.leading_icon)
        // IDS_COLOR_UNKNOWN is the proto3 default and is never written. A decoder that finds no
        // tag 4 falls back to that same value, so omitting it loses nothing.
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(4, value.background_color)
        return size
      }

      // The forward writer emits fields in ascending tag order and then appends the unknown bytes
      // verbatim.
      public override fun `encode`(writer: ProtoWriter, `value`: Banner) {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.leading_icon)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 4, value.background_color)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Issuing the calls in the opposite order
      // therefore yields the same byte layout as the forward encode.
      public override fun `encode`(writer: ReverseProtoWriter, `value`: Banner) {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 4, value.background_color)
        if (value.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.leading_icon)
        if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): Banner {
        var title: IDSText? = null
        var description: CompositeText? = null
        var leading_icon: IDSIcon? = null
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        // forEachTag visits every field in the input and returns the bytes of any tags handed to
        // the unknown-field calls. If a tag appears twice, the later value overwrites the earlier
        // one in its local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = IDSText.ADAPTER.decode(reader)
            2 -> description = CompositeText.ADAPTER.decode(reader)
            3 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
            // An enum number that IDSColor does not know raises EnumConstantNotFoundException. The
            // raw number is then kept as a varint unknown field under tag 4, and background_color
            // stays at its default. Because of this, re-encoding still writes the number back out
            // through unknownFields.
            4 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Banner(
          title = title,
          description = description,
          leading_icon = leading_icon,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // background_color passes through unchanged. Each nested message that is present is redacted
      // by its own adapter, and every retained unknown field is discarded.
      public override fun redact(`value`: Banner): Banner = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(CompositeText.ADAPTER::redact),
        leading_icon = value.leading_icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
