/*
 * Holds an icon choice and a tint color as one immutable proto3 message and carries the adapter
 * that converts it to and from bytes. Both fields default to their UNKNOWN constant, and the
 * adapter never writes a field that holds that default, so an absent field and an UNKNOWN field
 * look the same on the wire. Bytes the reader can't map to a field, or to a known enum number, are
 * kept in unknownFields. They are written back out on encode and are included in equality and
 * hashing.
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

class IDSIcon(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcons#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val tint: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSIcon, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance with the given fields replaced; unknownFields is carried over unless a
   * new value is passed.
   */
  public fun copy(
    icon: IDSIcons = this.icon,
    tint: IDSColor = this.tint,
    unknownFields: ByteString = this.unknownFields,
  ): IDSIcon = IDSIcon(icon, tint, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so copy is the way to derive a changed
   * message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared too, so two messages with the same icon and tint but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSIcon) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (tint != other.tint) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that truly
   * comes out as 0 is recomputed on every call. It is built as ((unknownFields * 37) + icon) * 37
   * + tint.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + tint.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints only icon and tint, giving a form like IDSIcon{icon=X, tint=Y}; unknown fields are left
   * out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """icon=$icon"""
    result += """tint=$tint"""
    return result.joinToString(prefix = "IDSIcon{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSIcon> = object : ProtoAdapter<IDSIcon>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSIcon::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSIcon", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_icon.proto"
    ) {
      // Counts the preserved unknown bytes plus tag and value for each field not at its default,
      // matching the skip rules in both encode methods. With both fields UNKNOWN and no unknown
      // bytes, the size is 0.
      public override fun encodedSize(`value`: IDSIcon): Int {
        var size = value.unknownFields.size
        if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) size += IDSIcons.ADAPTER.encodedSizeWithTag(1,
            value.icon)
        if (value.tint != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(2, value.tint)
        return size
      }

      // Writes tag 1, then tag 2, then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: IDSIcon) {
        if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1,
            value.icon)
        if (value.tint != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
            value.tint)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backward, so the steps run in the
      // opposite order to the forward encode: unknown bytes, then tag 2, then tag 1. Both encoders
      // therefore produce the same byte sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: IDSIcon) {
        writer.writeBytes(value.unknownFields)
        if (value.tint != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2,
            value.tint)
        if (value.icon != IDSIcons.IDS_ICONS_UNKNOWN) IDSIcons.ADAPTER.encodeWithTag(writer, 1,
            value.icon)
      }

      public override fun decode(reader: ProtoReader): IDSIcon {
        // Starting at the defaults means a tag missing from the input decodes as UNKNOWN.
        var icon: IDSIcons = IDSIcons.IDS_ICONS_UNKNOWN
        var tint: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no IDSIcons constant throws EnumConstantNotFoundException. It is
            // stored as a varint unknown field under tag 1, so icon keeps its prior value and the
            // raw number survives a re-encode.
            1 -> try {
              icon = IDSIcons.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              tint = IDSColor.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSIcon(
          icon = icon,
          tint = tint,
          unknownFields = unknownFields
        )
      }

      // Strips only the preserved unknown bytes; icon and tint are kept as they are.
      public override fun redact(`value`: IDSIcon): IDSIcon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
