/*
 * Represents a button message that carries a text label, a ButtonType and an optional Action, with
 * its proto3 binary codec held in the companion ADAPTER. Encoding skips fields equal to their
 * defaults (empty text, BUTTON_TYPE_UNKNOWN, null action), and decoding restores those defaults
 * when a tag is absent. Bytes for tags the codec does not recognise travel in unknownFields, so a
 * decode followed by an encode keeps them. Instances are immutable: copy makes changed versions,
 * and redact strips unknown fields and redacts the nested action.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class IDSButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.ButtonType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: ButtonType = ButtonType.BUTTON_TYPE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSButton, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    text: String = this.text,
    type: ButtonType = this.type,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): IDSButton = IDSButton(text, type, action, unknownFields)

  /**
   * unknownFields take part in the comparison, so two buttons that differ only in unrecognised
   * bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSButton) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (type != other.type) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the Message base field, where 0 means not yet computed, so a hash
    // that really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Text passes through sanitize before printing, while action appears only when it is set.
    result += """text=${sanitize(text)}"""
    result += """type=$type"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "IDSButton{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSButton> = object : ProtoAdapter<IDSButton>(
      FieldEncoding.LENGTH_DELIMITED,
      IDSButton::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSButton",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shared/design/v1/ids_button.proto"
    ) {
      override fun encodedSize(`value`: IDSButton): Int {
        var size = value.unknownFields.size
        // Each term counts tag, length and payload: text "Go" adds 1 tag byte, 1 length byte and 2
        // data bytes, 4 in all.
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) {
          size += ButtonType.ADAPTER.encodedSizeWithTag(2, value.type)
        }
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(4, value.action)
        return size
      }

      // Fields go out in tag order 1, 2, 4, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: IDSButton) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) {
          ButtonType.ADAPTER.encodeWithTag(writer, 2, value.type)
        }
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 4, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so this runs in the opposite order to
      // produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: IDSButton) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 4, value.action)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) {
          ButtonType.ADAPTER.encodeWithTag(writer, 2, value.type)
        }
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): IDSButton {
        var text: String = ""
        var type: ButtonType = ButtonType.BUTTON_TYPE_UNKNOWN
        var action: Action? = null
        // Fields missing from the input keep the defaults above, a repeated tag overwrites so its
        // last occurrence wins, and unlisted tags such as 3 land in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            // type then stays BUTTON_TYPE_UNKNOWN while the raw number is kept for re-encoding.
            2 -> try {
              type = ButtonType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSButton(
          text = text,
          type = type,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Only action is redacted recursively; text and type are kept as they are, and all unknown
      // bytes are dropped.
      override fun redact(`value`: IDSButton): IDSButton = value.copy(
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
