/*
 * Defines a protobuf message pairing an optional icon with a background color, plus the adapter
 * that sizes, encodes, decodes and redacts it. Fields at their identity value (a null icon, or the
 * color IDS_COLOR_UNKNOWN) are never written, so decoding such bytes gives back those same
 * defaults. Any bytes the decoder does not recognise are kept in unknownFields and written out
 * again on encode.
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

import okio.ByteString

/** A tag used to display an icon. */
class IconTag(
  /** The icon that is being displayed. */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val icon: IDSIcon? = null,

  /** The background color of the tag. */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundColor",
    schemaIndex = 1,
  )
  val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IconTag, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must build changed instances through copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    icon: IDSIcon? = this.icon,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields,
  ): IconTag = IconTag(icon, background_color, unknownFields)

  /**
   * Two tags are equal only when their preserved unknown bytes also match, not just the two
   * declared fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IconTag) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (background_color != other.background_color) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with zero meaning "not yet computed"; a
    // hash that really works out to zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null icon adds 0, so with icon null the result is unknownHash * 37 * 37 + colorHash.
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + background_color.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (icon != null) result += """icon=$icon"""
    result += """background_color=$background_color"""
    return result.joinToString(", ", "IconTag{", "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IconTag> = object : ProtoAdapter<IconTag>(
      FieldEncoding.LENGTH_DELIMITED, 
      IconTag::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IconTag", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/icon_tag.proto"
    ) {
      // Must count exactly what encode writes, so it skips the same identity values that encode
      // skips.
      override fun encodedSize(value: IconTag): Int {
        var size = value.unknownFields.size
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(2, value.background_color)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IconTag) {
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in opposite order here and
      // the output still reads field 1, then field 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: IconTag) {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      override fun decode(reader: ProtoReader): IconTag {
        var icon: IDSIcon? = null
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        // Any tag other than 1 or 2 is collected, and forEachTag returns those bytes as the
        // message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            // A color number with no matching IDSColor constant leaves background_color at its
            // default, but the raw number is stored as an unknown varint so re-encoding keeps it.
            2 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IconTag(
          icon = icon,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and redacts the icon through its own adapter, while
      // background_color is kept unchanged.
      override fun redact(value: IconTag): IconTag = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
