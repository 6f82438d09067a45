/*
 * Holds a picking item's warning (an optional icon, optional text and a background color) as an
 * immutable proto3 message and converts it to and from protobuf bytes. The companion ADAPTER is
 * handed to the Message base class and handles sizing, forward and reverse encoding, decoding and
 * redaction, passing each nested field to the IDSIcon, IDSText or IDSColor adapter. Fields holding
 * their identity value (null, or IDS_COLOR_UNKNOWN for the color) are not written. Unrecognized
 * fields are kept as raw bytes in unknownFields, so they survive a decode and re-encode; copy is
 * the way to derive a changed instance.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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

import okio.ByteString

public class PickingItemWarningMessage(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val icon: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val text: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundColor",
    schemaIndex = 2,
  )
  public val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingItemWarningMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must build changed instances with copy instead of a
   * builder.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    icon: IDSIcon? = this.icon,
    text: IDSText? = this.text,
    background_color: IDSColor = this.background_color,
    unknownFields: ByteString = this.unknownFields
  ): PickingItemWarningMessage = PickingItemWarningMessage(icon, text, background_color,
      unknownFields)

  /**
   * Two messages with equal known fields but different retained unknownFields bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemWarningMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (text != other.text) return false
    if (background_color != other.background_color) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message, where 0 means not yet
   * computed, so a hash that happens to work out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + background_color.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null icon and text are left out, but background_color is always printed, even when it is
   * IDS_COLOR_UNKNOWN.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (icon != null) result += """icon=$icon"""
    if (text != null) result += """text=$text"""
    result += """background_color=$background_color"""
    return result.joinToString(prefix = "PickingItemWarningMessage{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingItemWarningMessage> = object :
        ProtoAdapter<PickingItemWarningMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemWarningMessage::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemWarningMessage",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The size must match exactly what encode writes, so it applies the same skip rules: null
      // messages and an IDS_COLOR_UNKNOWN color add nothing.
      override fun encodedSize(`value`: PickingItemWarningMessage): Int {
        var size = value.unknownFields.size
        if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size +=
            IDSColor.ADAPTER.encodedSizeWithTag(3, value.background_color)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PickingItemWarningMessage) {
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order:
      // unknown bytes first, then tags 3, 2, 1. The output ends up in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PickingItemWarningMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN)
            IDSColor.ADAPTER.encodeWithTag(writer, 3, value.background_color)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
        if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      override fun decode(reader: ProtoReader): PickingItemWarningMessage {
        var icon: IDSIcon? = null
        var text: IDSText? = null
        var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
        // forEachTag hands each field tag to the block and returns the bytes of every field the
        // block passed to the reader as unknown. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            2 -> text = IDSText.ADAPTER.decode(reader)
            // A color number with no IDSColor constant leaves background_color at
            // IDS_COLOR_UNKNOWN and is stored as an unknown varint under tag 3. For example, a
            // value of 999 is written back unchanged on the next encode.
            3 -> try {
              background_color = IDSColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingItemWarningMessage(
          icon = icon,
          text = text,
          background_color = background_color,
          unknownFields = unknownFields
        )
      }

      // Nested icon and text are redacted through their own adapters, unknown fields are dropped,
      // and background_color is kept as is.
      override fun redact(`value`: PickingItemWarningMessage): PickingItemWarningMessage =
          value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        text = value.text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable contract that Message instances carry.
     */
    private const val serialVersionUID: Long = 0L
  }
}
