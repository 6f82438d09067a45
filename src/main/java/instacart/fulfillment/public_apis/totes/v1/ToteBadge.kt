/*
 * Holds a badge shown on a tote, an optional icon plus a text, as an immutable proto3 message, and
 * converts it to and from protobuf bytes through the ADAPTER in its companion. Decoding gathers
 * fields by tag into locals and then builds one instance. Encoding skips a null icon and empty
 * text, so a default badge encodes to only its unknown fields. Unknown fields read from the wire
 * are kept in unknownFields, written back out unchanged, and count in equality and hashing.
 */
package instacart.fulfillment.public_apis.totes.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/**
 * A badge to be displayed on a tote
 */
public class ToteBadge(
  /**
   * The icon to be displayed on the badge
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val icon: IDSIcon? = null,
  /**
   * The text to be displayed on the badge
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToteBadge, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are built with the constructor or changed with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToteBadge) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (text != other.text) return false
    return true
  }

  /**
   * The result is cached in the base class field, where 0 means not yet computed, so a hash that
   * works out to 0 is recomputed on every call; the 37 multiplier folds in the unknown fields, the
   * icon and the text, in that order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + text.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (icon != null) result += """icon=$icon"""
    // Text is always listed, even when empty, and passes through sanitize, while a null icon is
    // left out.
    result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "ToteBadge{", separator = ", ", postfix = "}")
  }

  public fun copy(
    icon: IDSIcon? = this.icon,
    text: String = this.text,
    unknownFields: ByteString = this.unknownFields,
  ): ToteBadge = ToteBadge(icon, text, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToteBadge> = object : ProtoAdapter<ToteBadge>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToteBadge::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.totes.v1.ToteBadge", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/totes/v1/tote_badge.proto"
    ) {
      // Counts only what encode writes. For text "ab" that is one tag byte, one length byte and
      // two data bytes, 4 in all, plus the size of the unknown fields.
      override fun encodedSize(`value`: ToteBadge): Int {
        var size = value.unknownFields.size
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ToteBadge) {
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so the unknown fields go first and tag 1 goes last, which gives the
      // same final byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ToteBadge) {
        writer.writeBytes(value.unknownFields)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      override fun decode(reader: ProtoReader): ToteBadge {
        var icon: IDSIcon? = null
        var text: String = ""
        // forEachTag returns the bytes of every tag not handled here, and these become the
        // message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToteBadge(
          icon = icon,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Keeps the text, redacts the icon through its own adapter, and drops the unknown fields.
      override fun redact(`value`: ToteBadge): ToteBadge = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
