/*
 * Immutable proto3 message for a call to action made of label text, an optional nested Action and
 * a ButtonType. Fields equal to their proto3 defaults (empty text, null action,
 * BUTTON_TYPE_UNKNOWN) are skipped when encoding and restored when decoding, so a default value
 * and an absent one cannot be told apart. The companion ADAPTER's size, forward-encode and
 * reverse-encode methods must all use the same skip conditions, and it hands the nested message to
 * Action.ADAPTER. Enum numbers that ButtonType does not know are kept as unknown fields rather
 * than lost.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Button is a call to action expressing some state and a desired next action.
 */
class Button(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val text: String = "",
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Action#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val action: Action? = null,
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.ButtonType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val type: ButtonType = ButtonType.BUTTON_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Button, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; copy is the way to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unspecified arguments keep this instance's values, including its unknown bytes.
   */
  fun copy(
    text: String = this.text,
    action: Action? = this.action,
    type: ButtonType = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Button = Button(text, action, type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Button) return false
    // Unknown bytes count toward equality; action is compared with Action's own equals.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (action != other.action) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, with zero meaning not yet computed; a null action contributes
    // 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Text and type are always printed, even at their defaults; action appears only when present.
    result += """text=${sanitize(text)}"""
    if (action != null) result += """action=$action"""
    result += """type=$type"""
    return result.joinToString(prefix = "Button{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Button> = object : ProtoAdapter<Button>(
      FieldEncoding.LENGTH_DELIMITED,
      Button::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Button",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
    ) {
      // Uses the same skip rules as encode, since a parent message writes this size as the length
      // prefix. Example: Button(text = "Go") gives one key byte, one length byte and two text
      // bytes, so 4.
      override fun encodedSize(value: Button): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) size +=
            ButtonType.ADAPTER.encodedSizeWithTag(3, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Button) {
        // OMIT_IDENTITY fields are written only when they differ from the default.
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) ButtonType.ADAPTER.encodeWithTag(writer,
            3, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // Back-to-front writer, so the field order is reversed to yield the same bytes as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Button) {
        writer.writeBytes(value.unknownFields)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) ButtonType.ADAPTER.encodeWithTag(writer,
            3, value.type)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      override fun decode(reader: ProtoReader): Button {
        var text: String = ""
        var action: Action? = null
        var type: ButtonType = ButtonType.BUTTON_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> action = Action.ADAPTER.decode(reader)
            // An unlisted number such as 5 makes the enum adapter throw; that number is then
            // stored as a varint unknown field under tag 3, type stays BUTTON_TYPE_UNKNOWN, and
            // re-encoding emits it again from unknownFields.
            3 -> try {
              type = ButtonType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Missing fields keep the defaults set above.
        return Button(
          text = text,
          action = action,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested Action through its own adapter, keeps text and type, and drops the
      // unknown bytes.
      override fun redact(value: Button): Button = value.copy(
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
