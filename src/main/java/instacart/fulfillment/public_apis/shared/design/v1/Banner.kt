/*
 * Holds a banner as an immutable proto3 message with a title, an optional subtitle and a style,
 * and its companion ADAPTER converts it to and from protobuf bytes. Encoding skips fields at their
 * defaults: an empty title, a null subtitle or the unknown style. Decoding restores those defaults
 * for absent tags. Tags the decoder does not recognise are kept in unknownFields, written back on
 * encode, and counted in equality and hashing.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN
import okio.ByteString

class Banner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
  )
  @JvmField
  val subtitle: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSServiceMessageStyle#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  val style: IDSServiceMessageStyle = IDS_SERVICE_MESSAGE_STYLE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Banner, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; to change a field, call copy, which keeps every other value including
   * unknownFields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Banner) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (style != other.style) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a banner whose hash
    // comes out as exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      result = result * 37 + style.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    result += """style=$style"""
    return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    subtitle: String? = this.subtitle,
    style: IDSServiceMessageStyle = this.style,
    unknownFields: ByteString = this.unknownFields,
  ): Banner = Banner(title, subtitle, style, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
      FieldEncoding.LENGTH_DELIMITED, 
      Banner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.Banner", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/banner.proto"
    ) {
      // Must apply the same skip rules as both encode methods, or the length prefix written for
      // this message will not match its bytes. Example: a title of "Hi" alone costs 4 bytes (one
      // key byte, one length byte and two characters). A non-null empty subtitle still counts,
      // since only null means absent there.
      public override fun encodedSize(`value`: Banner): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += STRING.encodedSizeWithTag(1, value.title)
        if (value.subtitle != null) size += STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
        if (value.style != IDS_SERVICE_MESSAGE_STYLE_UNKNOWN) size +=
            IDSServiceMessageStyle.ADAPTER.encodedSizeWithTag(3, value.style)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Banner): Unit {
        if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
        if (value.subtitle != null) STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        if (value.style != IDS_SERVICE_MESSAGE_STYLE_UNKNOWN)
            IDSServiceMessageStyle.ADAPTER.encodeWithTag(writer, 3, value.style)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so fields go in from last to first to give the same
      // bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Banner): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.style != IDS_SERVICE_MESSAGE_STYLE_UNKNOWN)
            IDSServiceMessageStyle.ADAPTER.encodeWithTag(writer, 3, value.style)
        if (value.subtitle != null) STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        if (value.title != "") STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): Banner {
        var title: String = ""
        var subtitle: String? = null
        var style: IDSServiceMessageStyle = IDS_SERVICE_MESSAGE_STYLE_UNKNOWN
        // Locals start at the defaults, so a missing tag keeps its default; if a tag repeats, the
        // later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = STRING.decode(reader)
            2 -> subtitle = STRING_VALUE.decode(reader)
            // A style number with no matching constant leaves style at
            // IDS_SERVICE_MESSAGE_STYLE_UNKNOWN and is kept as a varint unknown field under tag 3,
            // so re-encoding writes it back. For example, 9 decodes to UNKNOWN plus tag 3 = 9 in
            // unknownFields.
            3 -> try {
              style = IDSServiceMessageStyle.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Banner(
          title = title,
          subtitle = subtitle,
          style = style,
          unknownFields = unknownFields
        )
      }

      // Only the subtitle is passed through STRING_VALUE.redact; title and style are kept as they
      // are, and unknown fields are dropped.
      public override fun redact(`value`: Banner): Banner = value.copy(
        subtitle = value.subtitle?.let(STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
