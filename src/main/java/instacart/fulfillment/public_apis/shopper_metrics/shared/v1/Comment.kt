/*
 * Defines an immutable proto3 message with a title, a text and an IDSIcons icon, plus the
 * ProtoAdapter that sizes, writes, parses and redacts it. An empty string and IDS_ICONS_UNKNOWN
 * are never written, and decode restores them when a tag is absent. Unrecognized tags and unknown
 * icon numbers are kept in unknownFields and written back after the known fields, so a round trip
 * keeps data this build cannot interpret.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons

import okio.ByteString

public class Comment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val text: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Comment, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; new values come from the constructor or copy.
   */
  @Deprecated("Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Parameters default to the current values, so copy(text = "x") replaces only the text and keeps
   * title, icon and unknownFields.
   */
  public fun copy(
    title: String = this.title,
    text: String = this.text,
    icon: IDSIcons = this.icon,
    unknownFields: ByteString = this.unknownFields,
  ): Comment = Comment(title, text, icon, unknownFields)

  /**
   * Compares unknownFields as well, so messages that differ only in retained unknown bytes are
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Comment) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (text != other.text) return false
    if (icon != other.icon) return false
    return true
  }

  /**
   * Lazily computed and cached in the inherited hashCode field; a true hash of 0 is simply
   * recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + icon.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All three fields always print, even when empty; title and text go through sanitize before
   * joining.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """text=${sanitize(text)}"""
    result += """icon=$icon"""
    return result.joinToString(prefix = "Comment{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Comment> = object : ProtoAdapter<Comment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Comment::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Comment", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/comment.proto"
    ) {
      public override fun encodedSize(`value`: Comment): Int {
        var size = value.unknownFields.size
        // Each check matches one in encode, so Comment() with no unknown bytes sizes to 0.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size +=
            IDSIcons.ADAPTER.encodedSizeWithTag(3, value.icon)
        return size
      }

      // Known fields go out in tag order 1 to 3, followed by the unknown bytes as they were read.
      public override fun encode(writer: ProtoWriter, `value`: Comment) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 3,
            value.icon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so this order (unknown bytes, then tags 3, 2, 1)
      // produces the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Comment) {
        writer.writeBytes(value.unknownFields)
        if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 3,
            value.icon)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Defaults are preset so missing tags keep them; if a tag repeats, its last value wins.
      public override fun decode(reader: ProtoReader): Comment {
        var title: String = ""
        var text: String = ""
        var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            // An icon number not in IDSIcons is kept as a varint unknown field rather than failing
            // the decode, and icon stays at its earlier value.
            3 -> try {
              icon = IDSIcons.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Comment(
          title = title,
          text = text,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; title, text and icon are returned as they were.
      public override fun redact(`value`: Comment): Comment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
