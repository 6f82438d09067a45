/*
 * Eyebrow is an immutable proto3 message with an optional icon, an optional title and description,
 * and a background color; the icon is given either as an IDSIcon or as a URL string. The companion
 * ADAPTER converts instances to bytes and back. encodedSize, both encode overloads and decode all
 * handle the same five tags. decode ends by calling the constructor, so the one-of check in init
 * also guards parsed input. Equality, hashing, copy and redaction all work over the same field
 * list plus the unknownFields bytes kept from decoding.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class Eyebrow(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    oneofName = "icon_data",
    schemaIndex = 0,
  )
  @JvmField
  public val icon: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconUrl",
    oneofName = "icon_data",
    schemaIndex = 1,
  )
  @JvmField
  public val icon_url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val title: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val description: IDSText? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    jsonName = "backgroundColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Eyebrow, Nothing>(ADAPTER, unknownFields) {
  /**
   * icon and icon_url share the one-of icon_data, so setting both throws IllegalArgumentException,
   * whether they come from the constructor, from copy or from decode.
   */
  init {
    require(countNonNull(icon, icon_url) <= 1) {
      "At most one of icon, icon_url may be non-null"
    }
  }

  /**
   * Always throws; use copy to build a changed instance instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    icon: IDSIcon? = this.icon,
    icon_url: String? = this.icon_url,
    title: IDSText? = this.title,
    description: IDSText? = this.description,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): Eyebrow = Eyebrow(icon, icon_url, title, description, background_color, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Eyebrow) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (icon_url != other.icon_url) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (background_color != other.background_color) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
   * message whose hash works out to exactly 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (icon_url?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + background_color.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, but background_color is always printed, even when it is
   * IDS_COLOR_UNKNOWN; icon_url goes through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (icon != null) result += """icon=$icon"""
    if (icon_url != null) result += """icon_url=${sanitize(icon_url)}"""
    if (title != null) result += """title=$title"""
    if (description != null) result += """description=$description"""
    result += """background_color=$background_color"""
    return result.joinToString(prefix = "Eyebrow{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Eyebrow> = object :
        ProtoAdapter<Eyebrow>(
      FieldEncoding.LENGTH_DELIMITED, 
      Eyebrow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.Eyebrow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/eyebrow.proto"
    ) {
      // This must add up exactly what encode writes. title and description count only when
      // non-null, and background_color only when it is not IDS_COLOR_UNKNOWN. icon and icon_url
      // are handed to their adapters without a check here.
      override fun encodedSize(value: Eyebrow): Int {
        var size = value.unknownFields.size
        size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon_url)
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.title)
        if (value.description != null) size += IDSText.ADAPTER.encodedSizeWithTag(4, value.description)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(5, value.background_color)
        return size
      }

      // Writes tags in the order 3, 4, 5, 1, 2, followed by any unknown field bytes.
      override fun encode(writer: ProtoWriter, value: Eyebrow) {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.description)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.background_color)
        IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the calls run opposite to encode(ProtoWriter):
      // unknown fields first, then 2, 1, 5, 4, 3. The finished bytes match the layout of the
      // forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: Eyebrow) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon_url)
        IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.background_color)
        if (value.description != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.description)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
      }

      // Every field starts at its default, and a repeated tag overwrites the earlier value, so the
      // last occurrence wins. If the input carries both tag 1 and tag 2, both locals end up set
      // and the constructor's one-of check throws.
      override fun decode(reader: ProtoReader): Eyebrow {
        var tmp_icon: IDSIcon? = null
        var icon_url: String? = null
        var tmp_title: IDSText? = null
        var tmp_description: IDSText? = null
        var tmp_background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tmp_icon = IDSIcon.ADAPTER.decode(reader)
            2 -> icon_url = ProtoAdapter.STRING.decode(reader)
            3 -> tmp_title = IDSText.ADAPTER.decode(reader)
            4 -> tmp_description = IDSText.ADAPTER.decode(reader)
            // For example, an unrecognized number 99 on tag 5 leaves background_color at
            // IDS_COLOR_UNKNOWN, so encode skips tag 5 as a known field, but 99 is still written
            // back out through unknownFields.
            5 -> try {
              tmp_background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognized enum value is kept as an unknown field.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Eyebrow(
          icon = tmp_icon,
          icon_url = icon_url,
          title = tmp_title,
          description = tmp_description,
          background_color = tmp_background_color,
          unknownFields = unknownFields
        )
      }

      // Nested icon, title and description are redacted through their own adapters, and unknown
      // bytes are dropped; icon_url and background_color are kept unchanged.
      override fun redact(value: Eyebrow): Eyebrow = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        title = value.title?.let(IDSText.ADAPTER::redact),
        description = value.description?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
