/*
 * Holds a circular button's label text, optional icon and style, and turns it to and from protobuf
 * bytes through ADAPTER. Fields equal to their defaults (empty text, null icon,
 * BUTTON_TYPE_UNKNOWN) are left out when writing and restored when reading. Bytes for tags this
 * class does not know are kept in unknownFields, so they survive a decode and re-encode. Instances
 * are immutable: copy makes changed versions, and the hash is cached after its first computation.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class IDSCircleButton(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val icon: IDSIcon? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSCircleButton${'$'}ButtonType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val type: ButtonType = ButtonType.BUTTON_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSCircleButton, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use copy or the constructor to make changed values.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    text: String = this.text,
    icon: IDSIcon? = this.icon,
    type: ButtonType = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): IDSCircleButton = IDSCircleButton(text, icon, type, unknownFields)

  /**
   * unknownFields counts too, so two buttons with the same visible fields but different preserved
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSCircleButton) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (icon != other.icon) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The cached hash uses 0 to mean "not yet computed", so a value whose hash really is 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Text goes through sanitize and is listed even when empty, but icon appears only when
    // non-null.
    result += """text=${sanitize(text)}"""
    if (icon != null) result += """icon=$icon"""
    result += """type=$type"""
    return result.joinToString(prefix = "IDSCircleButton{", separator = ", ", postfix = "}")
  }

  enum class ButtonType(
    override val value: Int,
  ) : WireEnum {
    BUTTON_TYPE_UNKNOWN(0),
    BUTTON_TYPE_PRIMARY(1),
    BUTTON_TYPE_SECONDARY(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ButtonType> = object : EnumAdapter<ButtonType>(
          ButtonType::class,
          Syntax.PROTO_3,
          BUTTON_TYPE_UNKNOWN
      ) {
        // A null from fromValue makes the adapter reject the number, which decode below catches.
        override fun fromValue(`value`: Int): ButtonType? = ButtonType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ButtonType? = when (value) {
        0 -> BUTTON_TYPE_UNKNOWN
        1 -> BUTTON_TYPE_PRIMARY
        2 -> BUTTON_TYPE_SECONDARY
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IDSCircleButton> = object : ProtoAdapter<IDSCircleButton>(
        FieldEncoding.LENGTH_DELIMITED,
        IDSCircleButton::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSCircleButton",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/shared/design/v1/ids_circle_button.proto"
    ) {
      // Must skip exactly the same default fields as encode, or the declared length will not match
      // the bytes written. For example, a button with empty text, no icon and UNKNOWN type sizes
      // to just its unknownFields.
      override fun encodedSize(`value`: IDSCircleButton): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        size += IDSIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) size +=
            ButtonType.ADAPTER.encodedSizeWithTag(3, value.type)
        return size
      }

      // Writes tags in ascending order, 1 to 3, then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: IDSCircleButton) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) ButtonType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the steps run backwards (unknown bytes first,
      // tag 1 last) to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: IDSCircleButton) {
        writer.writeBytes(value.unknownFields)
        if (value.type != ButtonType.BUTTON_TYPE_UNKNOWN) ButtonType.ADAPTER.encodeWithTag(writer, 3,
            value.type)
        IDSIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // Each variable starts at its default, and a repeated tag simply overwrites it, so the last
      // occurrence wins.
      override fun decode(reader: ProtoReader): IDSCircleButton {
        var text: String = ""
        var icon: IDSIcon? = null
        var type: ButtonType = ButtonType.BUTTON_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> icon = IDSIcon.ADAPTER.decode(reader)
            3 -> try {
              type = ButtonType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number, such as 5, leaves type at BUTTON_TYPE_UNKNOWN and is
              // stored as a varint unknown field, so re-encoding writes 5 back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSCircleButton(
          text = text,
          icon = icon,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Keeps text and type as they are, redacts the nested icon with its own adapter, and drops
      // every preserved unknown byte.
      override fun redact(`value`: IDSCircleButton): IDSCircleButton = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
